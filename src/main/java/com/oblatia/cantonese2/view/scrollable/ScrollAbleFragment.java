/*
 * Fragment base whose subclasses must expose the view that scrolls.
 */
package com.oblatia.cantonese2.view.scrollable;

import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class ScrollAbleFragment extends Fragment {

    public abstract View getScrollableView();
}
