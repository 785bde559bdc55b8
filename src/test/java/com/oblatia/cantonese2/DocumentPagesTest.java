/*
 * Checks that each document screen shows its title and loads the page configured on the test
 * server. assertPage expects a fixed layout: the content root's first child is the title TextView
 * and its second child is the WebView.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblatia.cantonese2.ui.activity.AgreementActivity;
import com.oblatia.cantonese2.ui.activity.RenewalActivity;
import com.oblatia.cantonese2.ui.activity.ServicerProtocolActivity;
import com.oblatia.cantonese2.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DocumentPagesTest extends ServerTest {

    private static void assertPage(Class<? extends Activity> type, Intent extras, String title, String page) {
        Activity activity = Robolectric.buildActivity(type, extras).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(title, ((TextView) root.getChildAt(0)).getText().toString());
        WebView web = (WebView) root.getChildAt(1);
        // The load is awaited instead of read at once. The expected address is the configured base
        // followed by the page name.
        waitFor(() -> ("https://example.com/cantonese2/" + page).equals(shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void documentPagesShowTitleAndLoadTheConfiguredPage() {
        // Each screen reads its title and config key under different extra names:
        // AgreementActivity uses title and keyword, ServicerProtocolActivity uses txtTitle, and
        // WebViewActivity uses title and configKey. RenewalActivity takes no extras and supplies
        // its own title.
        assertPage(AgreementActivity.class, new Intent().putExtra("title", "用户协议").putExtra("keyword", "app.protocol.url"),
                "用户协议", "protocol.html");
        assertPage(ServicerProtocolActivity.class, new Intent().putExtra("txtTitle", "会员服务协议"),
                "会员服务协议", "vip-protocol.html");
        assertPage(RenewalActivity.class, new Intent(), "自动续费协议", "renewal-protocol.html");
        assertPage(WebViewActivity.class, new Intent().putExtra("title", "隐私政策").putExtra("configKey", "app.privacy.url"),
                "隐私政策", "privacy.html");
    }
}
