/*
 * Robolectric tests of the course detail screen and the collection lists it feeds, run against the
 * test server set up by ServerTest. Each test opens CourseDetailActivity with the extras a home
 * entry would put and waits for the lessons to load. It then taps views and checks both the screen
 * and the rows stored through DbUtil and the DAO session. Stored collect and history rows are read
 * back by type, so assertions compare lesson ids such as 3494-1 instead of whole beans.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.entity.VideoBean;
import com.oblatia.cantonese2.entity.dao.StudyRecordDao;
import com.oblatia.cantonese2.ui.activity.CollectionActivity;
import com.oblatia.cantonese2.ui.activity.CourseDetailActivity;
import com.oblatia.cantonese2.util.DbUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailTest extends ServerTest {

    /** Opens a course with the extras a home-page entry puts and waits for its lessons. */
    static CourseDetailActivity open(String categoryId, String payKey, int videoCover, boolean free) {
        // These are the extra keys HomePageTest checks on the intents the home page starts, so
        // both tests must agree on them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("sourceItemId", categoryId).putExtra("pay_key", payKey).putExtra("videoCover", videoCover)
                .putExtra("mPosition", "0").putExtra("free", free);
        // setup drives the activity through create, start and resume, but the lesson count is
        // filled in later, hence the wait below.
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // The wait lasts until the count label starts with 共, which gives the load time to fill
        // the list before any test reads it.
        waitFor(() -> text(activity, R.id.course_num).startsWith("共"));
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> stored(String type) {
        List<String> ids = new ArrayList<>();
        // Keeps only the video ids of every VideoBean of that type, in the order DbUtil returns
        // them.
        for (VideoBean bean : DbUtil.findAllByType(App.getDaoSession(), type)) ids.add(bean.getVideoId());
        return ids;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static int collectIcon(Activity activity) {
        // Robolectric records the resource a drawable was created from, so the icon is compared by
        // resource id, not by pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.img_collect)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailListsLessonsSwitchesTabsShowsPriceAndGoesBack() {
        // Course 2135 is opened as paid with pay key yy_qjbr, and the assertions below expect
        // three lessons and a price of 99 from the server data.
        CourseDetailActivity activity = open("2135", "yy_qjbr", 2, false);
        RecyclerView lessons = activity.findViewById(R.id.detail_rec_view);
        assertEquals("共3集", text(activity, R.id.course_num));
        assertEquals("第1天 自我介绍", text(activity, R.id.curr_video_title));
        assertEquals("第3天 购物付款", ((TextView) row(lessons, 2).findViewById(R.id.txtTitle)).getText().toString());
        // The price gets its own wait, because the lesson wait in open does not cover it.
        waitFor(() -> text(activity, R.id.pay_price).equals("99"));
        assertTrue(shown(activity, R.id.pay_container));

        // The lessons, introduction and comment panes are exclusive: each tab tap must show its
        // pane and hide the other two.
        assertTrue(shown(activity, R.id.detail_rec_view) && !shown(activity, R.id.detail_jianjie) && !shown(activity, R.id.comment_view));
        tap(activity, R.id.jianjie);
        assertTrue(shown(activity, R.id.detail_jianjie) && !shown(activity, R.id.detail_rec_view) && !shown(activity, R.id.comment_view));
        tap(activity, R.id.comment);
        assertTrue(shown(activity, R.id.comment_view) && !shown(activity, R.id.detail_jianjie) && !shown(activity, R.id.detail_rec_view));
        tap(activity, R.id.menu);
        assertTrue(shown(activity, R.id.detail_rec_view) && !shown(activity, R.id.comment_view));

        tap(activity, R.id.iv_back);
        // The back arrow must finish the activity, not just switch a pane.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectThenUncollectInOneVisitAndBothListsShowTheLesson() {
        // Course 3494 is opened as free with no pay key.
        CourseDetailActivity activity = open("3494", null, 0, true);
        // Play is tapped first so that a lesson is current, because collecting acts on that
        // lesson, 3494-1.
        tap(activity, R.id.ic_play_btn);
        View collect = activity.findViewById(R.id.btn_collect);
        // Each tap toggles. The first stores one collect row and shows the selected icon, the
        // second removes it and restores the normal icon, and the third stores it again for the
        // list checks below.
        tap(collect);
        assertEquals(List.of("3494-1"), stored("collect"));
        assertEquals(R.mipmap.ic_collection_s, collectIcon(activity));
        tap(collect);
        assertEquals(List.of(), stored("collect"));
        assertEquals(R.mipmap.ic_collection_n, collectIcon(activity));
        tap(collect);

        // Both list types must show the same lesson in their first row, so the visit has to leave
        // a history row as well as the collect row.
        for (String type : new String[]{"collect", "history"}) {
            Intent intent = new Intent(activity, CollectionActivity.class).putExtra("type", type).putExtra("title", type + "列表");
            CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
            // The title extra is shown as given in the list header.
            assertEquals(type + "列表", text(list, R.id.txt_show_set_back));
            // With at least one row the data view is visible and the empty notice hidden, the
            // opposite of what emptyListShowsNoRecord expects.
            assertTrue(shown(list, R.id.data_message) && !shown(list, R.id.no_message));
            View first = row(list.findViewById(R.id.history_rec_view), 0);
            assertEquals("第1课 粤语九声六调", ((TextView) first.findViewById(R.id.txtTitle)).getText().toString());
        }
    }

    @Test
    public void collectStateFollowsTheLessonShown() {
        CourseDetailActivity activity = open("3494", null, 0, true);
        RecyclerView lessons = activity.findViewById(R.id.detail_rec_view);
        tap(activity, R.id.ic_play_btn);
        tap(activity, R.id.btn_collect);
        // Lesson row 2 was never collected, so showing it must clear the icon. Going back to row 0
        // must restore it, because the icon follows the shown lesson and not the last tap.
        tap(row(lessons, 2));
        assertEquals(R.mipmap.ic_collection_n, collectIcon(activity));
        tap(row(lessons, 0));
        assertEquals(R.mipmap.ic_collection_s, collectIcon(activity));
        // Row 0 is current again, so this tap un-collects 3494-1 and leaves no collect rows.
        tap(activity, R.id.btn_collect);
        assertEquals(List.of(), stored("collect"));
    }

    @Test
    public void closedCourseNoLongerHearsPayResults() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("sourceItemId", "3494").putExtra("free", true);
        // destroy follows setup at once, and the activity must then be off the default EventBus,
        // so later pay events cannot reach a closed screen.
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().destroy().get();
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void emptyListShowsNoRecord() {
        // The test expects no history rows here, so the list must open on its empty notice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("type", "history");
        CollectionActivity list = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        assertTrue(shown(list, R.id.no_message) && !shown(list, R.id.data_message));
    }

    @Test
    public void addToStudyOnceThenSaysAlreadyThereAndShowsItOnReopen() {
        CourseDetailActivity activity = open("2135", "yy_qjbr", 2, false);
        tap(activity, R.id.add_stu);
        assertEquals("已成功加入学习", ShadowToast.getTextOfLatestToast());
        assertEquals("已加入学习", text(activity, R.id.add_stu));
        StudyRecordDao dao = App.getDaoSession().getStudyRecordDao();
        // Adding the course writes one INDEX row for the course and one CHILD row per lesson. With
        // three lessons the CHILD count reaches 3, and because the rows appear after the toast,
        // the test waits.
        waitFor(() -> dao.queryBuilder().where(StudyRecordDao.Properties.Level.eq("CHILD")).count() == 3);

        // A second tap must show the already-added toast and leave the single INDEX row as it was.
        tap(activity, R.id.add_stu);
        assertEquals("已经在学习任务了，无需重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.queryBuilder().where(StudyRecordDao.Properties.Level.eq("INDEX")).count());

        // A fresh activity for the same course must read the stored record and start with the
        // added label.
        Intent intent = new Intent(activity, CourseDetailActivity.class).putExtra("sourceItemId", "2135").putExtra("pay_key", "yy_qjbr");
        CourseDetailActivity again = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        assertEquals("已加入学习", text(again, R.id.add_stu));
    }
}
