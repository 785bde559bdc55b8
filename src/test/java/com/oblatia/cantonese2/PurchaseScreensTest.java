/*
 * Drives the purchased-courses list and the membership plan screen against the local server that
 * ServerTest starts, and signs in first wherever the screen needs a user. The row and text helpers
 * lay a RecyclerView out through ServerTest.row and then read a view inside one row. Every list
 * assertion therefore first waits for the adapter to be filled by a server answer, which runs on
 * the main looper. The membership test ends by feeding a WeChat result through
 * PurchaseTest.payResult, and that result is what closes the open purchase dialog.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.ui.activity.BuyCourseActivity;
import com.oblatia.cantonese2.ui.activity.CourseDetailActivity;
import com.oblatia.cantonese2.ui.activity.MembershipCenterActivity;
import com.oblatia.cantonese2.util.ResponseUtils;
import com.zsxf.framework.pay.wxpay.WXPayUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Purchased courses (J9) and the membership center (J13). */
public class PurchaseScreensTest extends ServerTest {

    /**
     * Lays the list out before the lookup, so rows the adapter has only just received exist as
     * views; a position with no bound holder throws inside ServerTest.row.
     */
    private static View row(RecyclerView list, int position, int viewId) {
        return row(list, position).findViewById(viewId);
    }

    /**
     * The found view is cast to TextView, so viewId must name a text view inside the row.
     */
    private static String text(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position, viewId)).getText().toString();
    }

    @Test
    public void purchasedCoursesListTheHeldCourseAndOpenIt() {
        login();
        BuyCourseActivity activity = Robolectric.buildActivity(BuyCourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.record_list);
        // The list starts empty and is filled only when the server answer runs on the main looper,
        // so a count taken straight after setup would be zero.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("千句百日训练营", text(list, 0, R.id.title));
        // Clicking the row must start the course page with that course's item id and pay key, the
        // same two extras that PurchaseTest.openCourse passes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2135", intent.getStringExtra("sourceItemId"));
        assertEquals("yy_qjbr", intent.getStringExtra("pay_key"));
    }

    @Test
    public void purchasedCoursesShowEmptyViewWithoutPurchases() {
        // This token differs from the demo one, so the server holds no purchases for it and the
        // empty container replaces the list.
        ResponseUtils.setUserToken("newbie-token-3e9d71");
        BuyCourseActivity activity = Robolectric.buildActivity(BuyCourseActivity.class).setup().get();
        View empty = activity.findViewById(R.id.empty_container);
        // The wait watches the empty container rather than the adapter, because the adapter count
        // is zero both before and after the answer.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.record_list).getVisibility());
    }

    @Test
    public void membershipPlansSelectOneAndBuyItWithWeChat() {
        login();
        ReflectionHelpers.setStaticField(WXPayUtil.class, "api", null); // as if no course page was opened before
        MembershipCenterActivity activity = Robolectric.buildActivity(MembershipCenterActivity.class).setup().get();
        RecyclerView plans = activity.findViewById(R.id.vip_rec_view);
        waitFor(() -> plans.getAdapter().getItemCount() > 0);
        String[] names = {"月度会员", "季度会员", "年度会员"};
        assertEquals(names.length, plans.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(plans, i, R.id.rechage_item_title));
        }
        // Selecting the plan at index 1 must give its title the selected colour while index 0
        // keeps the plain one; the dialog that btn_open then shows prices this plan at 78 against
        // 128.
        row(plans, 1, R.id.itemContainer).performClick();
        int selected = activity.getResources().getColor(R.color.color_333333);
        int plain = activity.getResources().getColor(R.color.color_644931);
        assertEquals(plain, ((TextView) row(plans, 0, R.id.rechage_item_title)).getCurrentTextColor());
        assertEquals(selected, ((TextView) row(plans, 1, R.id.rechage_item_title)).getCurrentTextColor());

        activity.findViewById(R.id.btn_open).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("78", ((TextView) dialog.findViewById(R.id.sale_price)).getText().toString());
        assertEquals("128", ((TextView) dialog.findViewById(R.id.origin_price)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.ys_check)).setChecked(true);
        // Consent is ticked first; without it the activate button stops at the consent toast, as
        // PurchaseTest.buyChecksLoginThenConsentThenPayMethod checks.
        dialog.findViewById(R.id.linActivateNow).performClick();
        // WeChat is the method used here, and the expected outcome is the toast saying WeChat is
        // missing, with the dialog still open.
        waitFor(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        // An errCode of 0 is the success result, and delivering it to the pay entry activity
        // closes the dialog left open above.
        PurchaseTest.payResult(0);
        assertFalse(dialog.isShowing());
    }
}
