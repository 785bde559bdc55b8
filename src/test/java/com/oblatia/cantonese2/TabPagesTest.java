/*
 * Checks the tab pages hosted by MainActivity: the encyclopedia page with its paging controls, and
 * five simple fragments that must each show one known text. The first test taps the encyclopedia
 * tab, finds the CodewordFragment among the support fragments, and drives paging through nextPage
 * and prePage. The second adds each simple fragment to the container with commitNow and searches
 * its view for the expected text.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.ui.fragment.AtlasFragment;
import com.oblatia.cantonese2.ui.fragment.CodewordFragment;
import com.oblatia.cantonese2.ui.fragment.CompleteFragment;
import com.oblatia.cantonese2.ui.fragment.homeview.AirQualityFragment;
import com.oblatia.cantonese2.ui.fragment.homeview.HumidityFragment;
import com.oblatia.cantonese2.ui.fragment.homeview.TemperatureFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class TabPagesTest extends ServerTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void encyclopediaShowsTenEntriesAPageAndTurnsPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tabCodeword));
        CodewordFragment page = null;
        // The fragment is found by type among the attached fragments; if the tab attached none,
        // page stays null and getView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CodewordFragment) page = (CodewordFragment) f;
        }
        View view = page.getView();
        RecyclerView list = view.findViewById(R.id.completeView);
        // Idling runs the pending work so that the list and the page labels are filled before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // 25 entries at ten a page gives three pages, the last holding five.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("共 3 页", text(view, R.id.page_total));
        assertEquals("第 1 页", text(view, R.id.page_current));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("早晨", text(first, R.id.txtTitle));
        assertEquals("（早上好 / Good morning）", text(first, R.id.txtContent));

        page.nextPage(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第 2 页", text(view, R.id.page_current));
        // Page 2 starts with the eleventh entry, which is adapter position 10, and its row sits at
        // the left edge, at 0.
        View eleventh = list.findViewHolderForAdapterPosition(10).itemView;
        assertEquals("慢慢行", text(eleventh, R.id.txtTitle));
        assertEquals(0, eleventh.getLeft());
        page.prePage(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第 1 页", text(view, R.id.page_current));
    }

    @Test
    public void plainPagesOpenWithTheirLayouts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment[] pages = {AtlasFragment.newInstance("atlas"), CompleteFragment.newInstance("complete"),
                AirQualityFragment.newInstance(), HumidityFragment.newInstance(), TemperatureFragment.newInstance()};
        String[] texts = {"暂无图集", "更多内容敬请期待", "推荐", "视频", "热门"};
        for (int i = 0; i < pages.length; i++) {
            // commitNow attaches the fragment and creates its view before the search; a plain
            // commit would leave getView null here.
            main.getSupportFragmentManager().beginTransaction().add(R.id.container, pages[i]).commitNow();
            ArrayList<View> found = new ArrayList<>();
            // Exactly one view may hold the text and it must be shown, so a duplicate or a hidden
            // copy fails.
            pages[i].getView().findViewsWithText(found, texts[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
            assertTrue(found.get(0).isShown());
        }
    }
}
