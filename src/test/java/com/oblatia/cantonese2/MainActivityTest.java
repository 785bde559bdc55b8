/*
 * Checks that MainActivity switches among its five tab pages. Each tap must leave exactly one
 * fragment unhidden, of the paired type, with its view on screen.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.oblatia.cantonese2.ui.fragment.AtlasFragment;
import com.oblatia.cantonese2.ui.fragment.CodewordFragment;
import com.oblatia.cantonese2.ui.fragment.CompleteFragment;
import com.oblatia.cantonese2.ui.fragment.HomePageFragment;
import com.oblatia.cantonese2.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class MainActivityTest extends ServerTest {

    @Test
    public void startHostsTheFiveTabPages() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tabCodeword, R.id.tabAtlas, R.id.tabComplete, R.id.tabMy, R.id.tabHome};
        Class<?>[] pages = {CodewordFragment.class, AtlasFragment.class, CompleteFragment.class, MyFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // The condition is always true, so this call only lets queued work run before the
            // fragments are inspected.
            waitFor(() -> true);
            List<Fragment> shown = new java.util.ArrayList<>();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (!f.isHidden()) shown.add(f);
            }
            assertEquals(1, shown.size());
            // pages[i] pairs with tabs[i], so both arrays must stay in the same order.
            assertTrue(pages[i].isInstance(shown.get(0)));
            assertTrue(shown.get(0).getView().isShown());
        }
    }
}
