/*
 * Walks the course purchase dialog of CourseDetailActivity through its checks and both pay
 * methods, and walks the WeChat pay entry activity through its result codes. openCourse and
 * openBuyDialog bring up the special-topics course and its dialog. The tests then set the consent
 * box, the InitPayConfig flags and the AlipayUtils test switch to choose which path the activate
 * button takes. payOnServer marks an order paid on the server directly, so payResult can show that
 * a success code refreshes both the login and the open course. openCourse and payResult are static
 * so that other test classes can call them.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.oblatia.cantonese2.ui.activity.AgreementActivity;
import com.oblatia.cantonese2.ui.activity.CourseDetailActivity;
import com.oblatia.cantonese2.ui.activity.MembershipCenterActivity;
import com.oblatia.cantonese2.ui.activity.RenewalActivity;
import com.oblatia.cantonese2.ui.activity.ServicerProtocolActivity;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.oblatia.cantonese2.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.request.RequestGetOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Call;
import signin.SignInActivity;

/** Buying a course through the purchase dialog (J5) and the WeChat pay result (J6). */
public class PurchaseTest extends ServerTest {

    /**
     * The pay flags are static and some tests turn WeChat off, so both are set back on after every
     * test; without this a later test would find only Alipay offered.
     */
    @After
    public void resetPayConfig() {
        InitPayConfig.WX_INIT_FLAG = true;
        InitPayConfig.ALI_INIT_FLAG = true;
    }

    /** Opens the course page of special topics (product yy_yyzt) and waits for its prices. */
    static CourseDetailActivity openCourse() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceItemId", "3428").putExtra("pay_key", "yy_yyzt");
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView price = course.findViewById(R.id.pay_price);
        // The price text stays empty until the server's price answer runs on the main looper, and
        // a dialog opened before that would show no prices.
        waitFor(() -> price.getText().length() > 0);
        return course;
    }

    private static Dialog openBuyDialog(CourseDetailActivity course) {
        course.findViewById(R.id.btn_buy).performClick();
        // Takes the most recently created dialog; the assertion makes a click that opened nothing
        // fail here rather than at a later lookup.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Polls for the latest alert dialog to be showing with exactly this message; String.valueOf
     * turns a missing message into the text "null", so the comparison never throws.
     */
    private static AlertDialog waitForPopup(String message) {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String buttonText(CourseDetailActivity course) {
        return ((TextView) course.findViewById(R.id.btn_buy)).getText().toString();
    }

    @Test
    public void paidAlipayUnlocksTheCourse() {
        login();
        CourseDetailActivity course = openCourse();
        Dialog dialog = openBuyDialog(course);
        // For this course the dialog shows 49 as the sale price, 99 as the original, 198元 in
        // qz_price, and 49 again in the unlock line.
        assertEquals("49", text(dialog, R.id.sale_price));
        assertEquals("99", text(dialog, R.id.origin_price));
        assertEquals("198元", text(dialog, R.id.qz_price));
        assertEquals("￥49元解锁当前课程", text(dialog, R.id.textPrice));
        // Chooses Alipay; the test switch set next makes Alipay report paid, so a success popup
        // appears, and the button changes to purchased only after its positive button is pressed.
        dialog.findViewById(R.id.linBoxZfb).performClick();
        ((CheckBox) dialog.findViewById(R.id.ys_check)).setChecked(true);
        AlipayUtils.setPaidForTest(true);
        dialog.findViewById(R.id.linActivateNow).performClick();
        waitForPopup("支付成功").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "课程已购买".equals(buttonText(course)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buyChecksLoginThenConsentThenPayMethod() {
        // Not logged in: the first activate click must start the sign-in page for a result, before
        // consent is checked.
        CourseDetailActivity course = openCourse();
        Dialog dialog = openBuyDialog(course);
        dialog.findViewById(R.id.linActivateNow).performClick();
        Intent signIn = shadowOf(course).getNextStartedActivityForResult().intent;
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        login();
        // Logged in but without consent, the same click now stops at the consent toast.
        dialog.findViewById(R.id.linActivateNow).performClick();
        assertEquals("请阅读并同意协议后操作", ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.findViewById(R.id.ys_check)).setChecked(true);
        // With consent given and the WeChat flag off while WeChat is still the chosen method, the
        // click ends in the toast that asks the user to contact support.
        InitPayConfig.WX_INIT_FLAG = false;
        dialog.findViewById(R.id.linActivateNow).performClick();
        assertEquals("支付信息有误请联系客服", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidWeChatAndAlipayLeaveTheCourseLocked() {
        login();
        CourseDetailActivity course = openCourse();
        Dialog weChat = openBuyDialog(course);
        ((CheckBox) weChat.findViewById(R.id.ys_check)).setChecked(true);
        weChat.findViewById(R.id.linActivateNow).performClick();
        // With consent given, the default WeChat path ends in the WeChat-missing toast and the
        // course stays unbought.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // With the WeChat flag off, the next dialog hides the WeChat choice, so Alipay is the only
        // method; ServerTest set Alipay to unpaid before this test, so the popup reports failure.
        InitPayConfig.WX_INIT_FLAG = false;
        Dialog alipayOnly = openBuyDialog(course);
        assertEquals(View.GONE, alipayOnly.findViewById(R.id.linBoxWixi).getVisibility());
        ((CheckBox) alipayOnly.findViewById(R.id.ys_check)).setChecked(true);
        alipayOnly.findViewById(R.id.linActivateNow).performClick();
        waitForPopup("支付失败");
        // The first value PurchaseRulesTest.check returns for yy_yyzt must still be false after
        // both attempts.
        assertEquals(false, PurchaseRulesTest.check("yy_yyzt")[0]);
    }

    @Test
    public void dialogLinksOpenTheirPages() {
        CourseDetailActivity course = openCourse();
        Dialog dialog = openBuyDialog(course);
        // Links and expected pages are paired by index; the two AgreementActivity links are told
        // apart by their title and keyword extras.
        int[] links = {R.id.agreement, R.id.privacy, R.id.vip_privacy, R.id.btn_dy, R.id.btn_vip};
        Class<?>[] pages = {AgreementActivity.class, AgreementActivity.class, ServicerProtocolActivity.class,
                RenewalActivity.class, MembershipCenterActivity.class};
        Intent[] started = new Intent[links.length];
        for (int i = 0; i < links.length; i++) {
            dialog.findViewById(links[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // page its own click started.
            started[i] = shadowOf(course).getNextStartedActivity();
            assertEquals(pages[i].getName(), started[i].getComponent().getClassName());
        }
        assertEquals("用户协议", started[0].getStringExtra("title"));
        assertEquals("app.protocol.url", started[0].getStringExtra("keyword"));
        assertEquals("隐私政策", started[1].getStringExtra("title"));
        assertEquals("app.privacy.url", started[1].getStringExtra("keyword"));
        assertEquals("会员服务协议", started[2].getStringExtra("txtTitle"));
        // After the links have been followed, the membership link among them, the dialog must no
        // longer be showing.
        assertFalse(dialog.isShowing());
    }

    /** The pay provider's side: an order for the product is created and reported paid to the server. */
    private static void payOnServer(String productId) {
        // Builds an order request for productId under the demo token with pay type 1 and app id
        // cantonese2.
        ReqOrderBean req = new ReqOrderBean();
        req.setAppId("cantonese2");
        req.setPayType(1);
        req.setProductId(productId);
        req.setToken(DEMO_TOKEN);
        // A one-element array lets the anonymous callback pass the prepay id back out; on error it
        // stays null, and the wait below then times out.
        String[] prepayId = {null};
        RequestGetOrderInfo.getData(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                prepayId[0] = new Gson().fromJson(response, RespOrderBean.class).getData().getPrepayid();
            }
        });
        waitFor(() -> prepayId[0] != null);
        // Reports the order as paid to the server, so the server records the purchase before any
        // pay result reaches the app.
        AlipayUtils.notifyOrder(prepayId[0]);
    }

    static WXPayEntryActivity payResult(int errCode) {
        // Each call builds a new pay entry activity; onResp must finish it for every code, as the
        // assertion requires.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        pay.onResp(resp);
        assertTrue(pay.isFinishing());
        return pay;
    }

    @Test
    public void weChatPaidResultRefreshesLoginAndTheOpenCourse() {
        login();
        CourseDetailActivity course = openCourse();
        assertEquals("购买课程", buttonText(course));
        // Product 201 is paid on the server only; the page keeps the buy label until the success
        // result makes it reload.
        payOnServer("201");
        // Blanking the stored name makes the later wait prove that the success result asked the
        // server for user info again.
        ResponseUtils.setUserName("");
        payResult(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitFor(() -> "课程已购买".equals(buttonText(course)));
        waitFor(() -> "demo".equals(ResponseUtils.getUserName()));
    }

    @Test
    public void weChatUnpaidResultsShowTheirMessage() {
        // Codes and messages pair by index: -2 gives the cancel message, while -1 and -3 both give
        // the failure message.
        int[] codes = {-1, -2, -3};
        String[] messages = {"支付失败", "支付取消", "支付失败"};
        for (int i = 0; i < codes.length; i++) {
            payResult(codes[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
