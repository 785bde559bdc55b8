// Stand-in for the maker's H5 pay page (com.zsxf.framework): shows the pay page and answers unpaid (no result data).
package com.zsxf.framework.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

/**
 * Sets a cancelled result up front, then loads the intent's url in a titled WebView, with domain
 * as Referer when given; page() builds the layout BaseWebViewActivity shares.
 */
public class PayWebBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        WebView webView = new WebView(this);
        setContentView(page(this, getIntent().getStringExtra("title"), webView));
        String url = getIntent().getStringExtra("url");
        String domain = getIntent().getStringExtra("domain");
        if (url != null) {
            webView.loadUrl(url, domain == null ? Collections.emptyMap() : Collections.singletonMap("Referer", domain));
        }
    }

    static View page(Context context, String title, WebView webView) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setPadding(32, 32, 32, 32);
        root.addView(titleView);
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }
}
