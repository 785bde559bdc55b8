/*
 * Exercises the settings screen: the cache size display and clearing, the recommendation switch
 * stored in preferences, the version check and document links, sign-out, account cancellation and
 * the size formatter. Each test builds a fresh SetUpActivity through open and answers confirmation
 * alerts through confirm. Taps idle the main looper, so work that is already due runs before the
 * next assertion, while delayed work waits for an explicit idleFor.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.oblatia.cantonese2.ui.activity.AgreementActivity;
import com.oblatia.cantonese2.ui.activity.SetUpActivity;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.zsxf.framework.ui.BaseWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import signin.SignInActivity;

public class SetUpActivityTest extends ServerTest {

    private static SetUpActivity open() {
        return Robolectric.buildActivity(SetUpActivity.class).setup().get();
    }

    /**
     * Checks the latest alert's message before pressing its positive button, so a prompt with the
     * wrong text fails instead of being accepted.
     */
    private static void confirm(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void cacheSizeShownAndClearedTwoSecondsAfterConfirm() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/a.bin");
        cached.getParentFile().mkdirs();
        // 3 * 1024 = 3072 bytes, which the formatter shows as 3.00KB.
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SetUpActivity activity = open();
        TextView size = activity.findViewById(R.id.tvCleanup);
        assertEquals("3.00KB", size.getText().toString());
        tap(activity.findViewById(R.id.mCache_cleanup));
        confirm("缓存：3.00KB");
        // The size is unchanged right after confirming; the clearing runs only once the looper has
        // advanced two seconds.
        assertEquals("3.00KB", size.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0Byte", size.getText().toString());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.getCacheDir().listFiles().length);
        tap(activity.findViewById(R.id.mCache_cleanup));
        // After clearing, the same prompt reports 0Byte.
        confirm("缓存：0Byte");
    }

    @Test
    public void recommendSwitchIsStored() {
        Switch switcher = open().findViewById(R.id.switcher);
        // The switch starts checked when nothing is stored; tapping it stores 1, a new screen
        // reads that 1 as unchecked, and tapping again stores 0.
        assertTrue(switcher.isChecked());
        tap(switcher);
        assertEquals("1", SPUtils.getInstance().getString("app.recommend.switch"));
        Switch again = open().findViewById(R.id.switcher);
        assertFalse(again.isChecked());
        tap(again);
        assertEquals("0", SPUtils.getInstance().getString("app.recommend.switch"));
    }

    @Test
    public void entriesShowVersionFilingAndOpenDocumentPages() {
        SetUpActivity activity = open();
        // While logged out, both the sign-out and the cancellation rows are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.signOut).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cancellation).getVisibility());
        tap(activity.findViewById(R.id.mVersion));
        waitFor(() -> "已经是最新版本了！".equals(ShadowToast.getTextOfLatestToast()));
        // Setting the server's version to 1.0.5 turns the same tap into the new-version toast.
        server.data().addProperty("version", "1.0.5");
        tap(activity.findViewById(R.id.mVersion));
        waitFor(() -> "发现新版本 1.0.5".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("粤ICP备20240001号-3A", ((TextView) activity.findViewById(R.id.txtFilingNumber)).getText().toString());
        tap(activity.findViewById(R.id.linFilingNumber));
        Intent filing = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, filing.getAction());
        assertEquals("https://beian.miit.gov.cn/", filing.getDataString());
        // Rows, pages and extras are paired by index; each extras entry holds the expected title,
        // the extra key and that key's expected value.
        int[] rows = {R.id.mProblem_User_greement, R.id.mPrivacy_Policy, R.id.ll_list_privacy, R.id.ll_list_sdk};
        Class<?>[] pages = {AgreementActivity.class, AgreementActivity.class, BaseWebViewActivity.class, BaseWebViewActivity.class};
        String[][] extras = {{"用户协议", "keyword", "app.protocol.url"}, {"隐私政策", "keyword", "app.privacy.url"},
                {"个人信息清单", "configKey", "app.personal.info"}, {"SDK共享清单", "configKey", "app.sdk.table"}};
        for (int i = 0; i < rows.length; i++) {
            tap(activity.findViewById(rows[i]));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
            assertEquals(extras[i][0], started.getStringExtra("title"));
            assertEquals(extras[i][2], started.getStringExtra(extras[i][1]));
        }
    }

    @Test
    public void signOutLogsOutAndFinishes() {
        login();
        SetUpActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signOut).getVisibility());
        tap(activity.findViewById(R.id.signOut));
        confirm("是否确定退出！");
        assertFalse(ResponseUtils.isLogin());
        assertEquals("", ResponseUtils.getUserName());
        // Signing out also stores 1 under user_data_update.
        assertEquals("1", SPUtils.getInstance().getString("user_data_update"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelAccountRemovesTheUserFromTheServer() {
        login();
        SetUpActivity activity = open();
        tap(activity.findViewById(R.id.cancellation));
        confirm("是否确定注销！");
        assertFalse(ResponseUtils.isLogin());
        assertTrue(activity.isFinishing());
        // Signing in as demo afterwards must fail, which shows that the account was removed on the
        // server and not only locally.
        SignInActivity signIn = MyPageTest.signIn("demo");
        assertFalse(signIn.isFinishing());
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedCancellationIsToldToTheUser() {
        // A token stored directly in preferences makes the screen count as logged in, and the
        // server rejects the cancellation, which the screen reports in a toast.
        SPUtils.getInstance().put("login_token", "expired-token");
        SetUpActivity activity = open();
        tap(activity.findViewById(R.id.cancellation));
        confirm("是否确定注销！");
        waitFor(() -> "注销失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void formatSizeUnitBoundaries() {
        // Units step at powers of 1024: 1023 stays in bytes and 1024 is 1.00KB; 1048575 bytes is
        // 1023.999 KB yet shows as 1023.00KB, so the fraction is cut rather than rounded; 1536 KiB
        // is 1.50MB.
        assertEquals("1023Byte", SetUpActivity.getFormatSize(1023));
        assertEquals("1.00KB", SetUpActivity.getFormatSize(1024));
        assertEquals("1023.00KB", SetUpActivity.getFormatSize(1024 * 1024 - 1));
        assertEquals("1.50MB", SetUpActivity.getFormatSize(1536 * 1024));
        assertEquals("1.00GB", SetUpActivity.getFormatSize(1L << 30));
        assertEquals("1.00TB", SetUpActivity.getFormatSize(1L << 40));
    }
}
