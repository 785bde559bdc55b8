/*
 * Checks lesson playback on the course page. A free course plays and records history, and a lesson
 * whose address comes from the server either plays or reports a timeout. A paid course opens the
 * purchase dialog unless the user has bought it or is a member, and then it plays. Pages are
 * opened through CourseDetailTest.open, history is read back through CourseDetailTest.stored, and
 * lessons are tapped as rows of the lesson list.
 */
package com.oblatia.cantonese2;

import static com.oblatia.cantonese2.CourseDetailTest.open;
import static com.oblatia.cantonese2.CourseDetailTest.stored;
import static com.oblatia.cantonese2.CourseDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.oblatia.cantonese2.entity.my_cache.VideoCacheView;
import com.oblatia.cantonese2.ui.activity.CourseDetailActivity;
import com.oblatia.cantonese2.util.ResponseUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class WatchLessonTest extends ServerTest {

    private static VideoCacheView player(Activity activity) {
        return activity.findViewById(R.id.dk_player);
    }

    private static void tapLesson(Activity activity, int pos) {
        tap(row(activity.findViewById(R.id.detail_rec_view), pos));
    }

    /**
     * Returns the latest dialog only while it is showing and holds a textPrice view, so any other
     * dialog counts as no purchase dialog and gives null.
     */
    private static Dialog buyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.textPrice) != null ? dialog : null;
    }

    @Test
    public void freeLessonPlaysAndEachPlayMovesItToTheTopOfHistory() {
        CourseDetailActivity activity = open("3494", null, 0, true);
        tap(activity, R.id.ic_play_btn);
        assertTrue(player(activity).isPlaying());
        assertEquals("https://example.com/cantonese2/video/3494-1.mp4", player(activity).getUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.curr_video_img).getVisibility());
        // Playing the first lesson records 3494-1 in history.
        assertEquals(List.of("3494-1"), stored("history"));
        tapLesson(activity, 2);
        // Tapping row 2 and then row 0 leaves 3494-1 ahead of 3494-3, so the latest play is on top
        // and a replay is not listed twice.
        tapLesson(activity, 0);
        assertEquals(List.of("3494-1", "3494-3"), stored("history"));
    }

    @Test
    public void bilibiliLessonPlaysTheAddressFromTheServer() {
        CourseDetailActivity activity = open("3494", null, 0, true);
        tapLesson(activity, 1);
        waitFor(() -> player(activity).isPlaying());
        assertEquals("https://example.com/bili/play/BV3494a2.mp4", player(activity).getUrl());
        assertEquals("第2课 见面打招呼", text(activity, R.id.curr_video_title));
    }

    @Test
    public void bilibiliAddressFailingSaysTimeoutAndDoesNotPlay() {
        CourseDetailActivity activity = open("3494", null, 0, true);
        // Clearing the server property before the tap makes the address request fail, so the page
        // shows a timeout toast, does not play, and adds nothing to history.
        System.clearProperty("app.server.url");
        tapLesson(activity, 1);
        waitFor(() -> "播放超时，请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(player(activity).isPlaying());
        assertEquals(List.of(), stored("history"));
    }

    @Test
    public void paidCourseNotBoughtOpensThePurchaseDialog() {
        login();
        CourseDetailActivity activity = open("3428", "yy_yyzt", 3, false);
        waitFor(() -> text(activity, R.id.pay_price).equals("49"));
        // The tap is repeated on every poll until a purchase dialog appears, so a tap made before
        // the page is ready does not fail the test.
        waitFor(() -> {
            tap(activity, R.id.ic_play_btn);
            return buyDialog() != null;
        });
        assertEquals("￥49元解锁当前课程", ((TextView) buyDialog().findViewById(R.id.textPrice)).getText().toString());
        assertFalse(player(activity).isPlaying());
    }

    @Test
    public void boughtCoursePlays() {
        login();
        CourseDetailActivity activity = open("2135", "yy_qjbr", 2, false);
        waitFor(() -> text(activity, R.id.btn_buy).equals("课程已购买"));
        tap(activity, R.id.ic_play_btn);
        assertTrue(player(activity).isPlaying());
        assertEquals("https://example.com/cantonese2/video/2135-1.mp4", player(activity).getUrl());
    }

    @Test
    public void vipUserPlaysAPaidCourse() {
        // Member state is set directly: user type 1 with a distant expiry and no purchase is
        // enough for the paid course to play.
        ResponseUtils.setUserToken(DEMO_TOKEN);
        ResponseUtils.setUserType("1");
        ResponseUtils.setExpiresDate("2099-12-31 23:59:59");
        CourseDetailActivity activity = open("3428", "yy_yyzt", 3, false);
        tap(activity, R.id.ic_play_btn);
        assertTrue(player(activity).isPlaying());
        assertEquals("https://example.com/cantonese2/video/3428-1.mp4", player(activity).getUrl());
    }
}
