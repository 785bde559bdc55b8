/*
 * Tests the home tab of MainActivity against the test server: its sections, the banner and the
 * course each entry opens. opened taps a view, takes the next intent started from the activity and
 * asserts that it targets CourseDetailActivity, so each check only reads extras. The last test
 * binds FreeAdapter and AtlasAdapter directly to parsed VideoInfoBean items.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.oblatia.cantonese2.ui.activity.CourseDetailActivity;
import com.oblatia.cantonese2.ui.adapter.AtlasAdapter;
import com.oblatia.cantonese2.ui.adapter.FreeAdapter;
import com.youth.banner.Banner;
import com.zsxf.framework.bean.VideoInfoBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePageTest extends ServerTest {

    private static String title(RecyclerView list, int pos) {
        return ((TextView) row(list, pos).findViewById(R.id.txtTitle)).getText().toString();
    }

    private Intent opened(MainActivity activity, View tapped) {
        tap(tapped);
        // getNextStartedActivity removes the intent it returns, so each tap is checked against its
        // own start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeShowsSectionsAndEachEntryOpensTheCourse() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView hear = activity.findViewById(R.id.hearView);
        RecyclerView free = activity.findViewById(R.id.freeView);
        RecyclerView special = activity.findViewById(R.id.specialView);
        Banner<?, ?> banner = activity.findViewById(R.id.banner);
        // All four sections fill after loading, so the test waits on every count together before
        // reading any row.
        waitFor(() -> hear.getAdapter().getItemCount() == 4 && free.getAdapter().getItemCount() == 2
                && special.getAdapter().getItemCount() == 4 && banner.getRealCount() == 3);
        assertEquals("千句百日训练营", title(hear, 0));
        assertEquals("唱歌学粤语发音", title(hear, 3));
        assertEquals("第2课 见面打招呼", title(free, 1));
        assertEquals("专题四 节日祝福语", title(special, 3));

        // A card passes the category id, pay key and cover index. The default of -1 makes a
        // missing videoCover extra fail the check.
        Intent card = opened(activity, row(hear, 0));
        assertEquals("2135", card.getStringExtra("sourceItemId"));
        assertEquals("yy_qjbr", card.getStringExtra("pay_key"));
        assertEquals(2, card.getIntExtra("videoCover", -1));

        Intent interest = opened(activity, activity.findViewById(R.id.imageInterest));
        assertEquals("3430", interest.getStringExtra("sourceItemId"));
        assertEquals("yy_jdgj", interest.getStringExtra("pay_key"));
        assertEquals(4, interest.getIntExtra("videoCover", -1));

        // A topic row also passes its title and its position as a string, 1 for the second row.
        Intent topic = opened(activity, row(special, 1));
        assertEquals("3428", topic.getStringExtra("sourceItemId"));
        assertEquals("yy_yyzt", topic.getStringExtra("pay_key"));
        assertEquals("专题二 搭地铁问路", topic.getStringExtra("sourceTitle"));
        assertEquals("1", topic.getStringExtra("mPosition"));

        // A free lesson is flagged free with cover 0, the same extras CourseDetailTest passes when
        // it opens course 3494.
        Intent lesson = opened(activity, row(free, 1));
        assertEquals("3494", lesson.getStringExtra("sourceItemId"));
        assertTrue(lesson.getBooleanExtra("free", false));
        assertEquals(0, lesson.getIntExtra("videoCover", -1));
        assertEquals("第2课 见面打招呼", lesson.getStringExtra("sourceTitle"));

        // The banner's ViewPager2 holds a RecyclerView as its first child, so banner pages can be
        // read as rows.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The page read is the one just after the banner's current item.
        View ad = row(pages, banner.getCurrentItem() + 1);
        assertEquals("粤语专题课", ((TextView) ad.findViewById(R.id.bannerTitle)).getText().toString());
        Intent fromAd = opened(activity, ad);
        assertEquals("3428", fromAd.getStringExtra("sourceItemId"));
        assertEquals("yy_yyzt", fromAd.getStringExtra("pay_key"));
    }

    @Test
    public void homeShownAgainHoldsEachAdOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((Banner<?, ?>) activity.findViewById(R.id.banner)).getRealCount() == 3);
        // The third banner ad is dropped from the server data, and the home fragment is then
        // detached and reattached to load again. A count of 2 rather than 5 (3 old plus 2 new)
        // shows the ads are replaced, not appended.
        server.data().getAsJsonObject("ads").getAsJsonArray("index_banner").remove(2);
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment home = fm.getFragments().get(0);
        // commitNow applies each transaction at once, so the view is torn down and rebuilt before
        // the wait starts.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        waitFor(() -> ((Banner<?, ?>) activity.findViewById(R.id.banner)).getRealCount() == 2);
    }

    @Test
    public void listRowsTakeAnyNumberOfLessonsAndKeepTheirFullWidth() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Three lessons that carry only a title check that rows bind for any list size.
        List<VideoInfoBean> lessons = new ArrayList<>(Arrays.asList(new Gson().fromJson(
                "[{\"title\":\"甲\"},{\"title\":\"乙\"},{\"title\":\"丙\"}]", VideoInfoBean[].class)));
        RecyclerView free = show(host, new FreeAdapter(host, lessons));
        assertEquals("丙", title(free, 2));
        // Rows of both adapters must span the full 1080-pixel width the test expects.
        assertEquals(1080, row(free, 2).getWidth());
        assertEquals(1080, row(show(host, new AtlasAdapter(host, lessons)), 0).getWidth());
    }
}
