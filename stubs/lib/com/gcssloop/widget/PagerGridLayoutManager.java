// Stand-in for pager-layoutmanager's PagerGridLayoutManager (com.gcssloop.widget): lays items out rows x columns a page, one page per RecyclerView width (or height).
package com.gcssloop.widget;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows, columns;
    final int perPage;
    private int orientation;
    int offset;
    private int pageSize = -1, pageIndex = -1;
    private PageListener listener;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.perPage = rows * columns;
        this.orientation = orientation;
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
    }

    public int setOrientationType(int orientation) {
        if (this.orientation != orientation) {
            this.orientation = orientation;
            offset = 0;
            requestLayout();
        }
        return this.orientation;
    }

    public void prePage() {
        scrollToPosition((currentPage() - 1) * perPage);
    }

    public void nextPage() {
        scrollToPosition((currentPage() + 1) * perPage);
    }

    public void smoothPrePage() {
        if (recyclerView != null) smoothScrollToPosition(recyclerView, null, (currentPage() - 1) * perPage);
    }

    public void smoothNextPage() {
        if (recyclerView != null) smoothScrollToPosition(recyclerView, null, (currentPage() + 1) * perPage);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        recyclerView = null;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation != HORIZONTAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        offset = Math.min(offset, Math.max(0, pageCount() - 1) * extent());
        fill(recycler);
        report();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) report();
    }

    @Override
    public void scrollToPosition(int position) {
        offset = offsetOf(position);
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        int d = offsetOf(position) - offset;
        if (canScrollHorizontally()) view.smoothScrollBy(d, 0);
        else view.smoothScrollBy(0, d);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        int d = Integer.signum(offsetOf(targetPosition) - offset);
        return canScrollHorizontally() ? new PointF(d, 0) : new PointF(0, d);
    }

    int pageCount() {
        return (getItemCount() + perPage - 1) / perPage;
    }

    int currentPage() {
        int e = extent();
        return e == 0 ? 0 : (offset + e / 2) / e;
    }

    int extent() {
        return canScrollHorizontally() ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    int offsetOf(int position) {
        return Math.max(0, Math.min(Math.floorDiv(position, perPage), pageCount() - 1)) * extent();
    }

    private int scrollBy(int d, RecyclerView.Recycler recycler) {
        int to = Math.max(0, Math.min(offset + d, Math.max(0, pageCount() - 1) * extent()));
        d = to - offset;
        offset = to;
        fill(recycler);
        return d;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int e = extent();
        int w = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        int h = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        if (e > 0) {
            int end = Math.min(getItemCount(), ((offset + e - 1) / e + 1) * perPage);
            for (int i = offset / e * perPage; i < end; i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                child.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                int shift = i / perPage * e - offset;
                int left = getPaddingLeft() + i % columns * w + (canScrollHorizontally() ? shift : 0);
                int top = getPaddingTop() + i % perPage / columns * h + (canScrollHorizontally() ? 0 : shift);
                layoutDecorated(child, left, top, left + w, top + h);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private void report() {
        int pages = pageCount(), page = currentPage();
        if (pages != pageSize) {
            pageSize = pages;
            if (PagerConfig.showLog) Log.i("PagerGrid", "pages = " + pages);
            if (listener != null) listener.onPageSizeChanged(pages);
        }
        if (page != pageIndex) {
            pageIndex = page;
            if (PagerConfig.showLog) Log.i("PagerGrid", "page = " + page);
            if (listener != null) listener.onPageSelect(page);
        }
    }
}
