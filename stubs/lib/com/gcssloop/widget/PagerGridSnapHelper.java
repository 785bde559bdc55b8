// Stand-in for pager-layoutmanager's PagerGridSnapHelper (com.gcssloop.widget): scrolling and flings stop on whole pages.
package com.gcssloop.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) layoutManager;
        int d = m.offsetOf(m.getPosition(targetView)) - m.offset;
        return m.canScrollHorizontally() ? new int[]{d, 0} : new int[]{0, d};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) layoutManager;
        return m.findViewByPosition(m.currentPage() * m.perPage);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager m = (PagerGridLayoutManager) layoutManager;
        int v = m.canScrollHorizontally() ? velocityX : velocityY, e = m.extent();
        if (v == 0 || e == 0 || m.pageCount() == 0) return RecyclerView.NO_POSITION;
        int page = v > 0 ? m.offset / e + 1 : (m.offset + e - 1) / e - 1;
        return Math.max(0, Math.min(page, m.pageCount() - 1)) * m.perPage;
    }
}
