/*
 * Tests the two record list adapters over DownloadRecord rows stored through the DAO:
 * BrowseRecordsAdapter fed by BaseMapper.findByTypes and MyCollectionAdapter fed by
 * BaseMapper.findByType. Each test shows an adapter in a RecyclerView on a plain host activity and
 * turns on the tick boxes with updateData(true). It ticks rows by clicking them, then checks
 * isSelect, the drawn tick and what delSelect leaves in both the list and the database.
 */
package com.oblatia.cantonese2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblatia.cantonese2.entity.BaseMapper;
import com.oblatia.cantonese2.entity.DownloadRecord;
import com.oblatia.cantonese2.entity.dao.DownloadRecordDao;
import com.oblatia.cantonese2.ui.adapter.BrowseRecordsAdapter;
import com.oblatia.cantonese2.ui.adapter.MyCollectionAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Rows 0-2 are "collect" records, row 3 a "history" record. */
public class DownloadRecordAdaptersTest extends ServerTest {
    private Activity host;
    private DownloadRecordDao dao;

    @Before
    public void storeRecords() {
        // A bare Activity is enough as host, and the adapters take it as both of their first two
        // arguments.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        dao = App.getDaoSession().getDownloadRecordDao();
        String[] types = {"collect", "collect", "collect", "history"};
        for (int i = 0; i < types.length; i++) {
            // Ids are left null for the DAO to assign. The titles 记录0 to 记录3 let later checks tell
            // the rows apart after a delete.
            dao.insert(new DownloadRecord(null, "", "记录" + i, "内容" + i, types[i]));
        }
    }

    private static View row(RecyclerView list, int position, int id) {
        // The position must already be laid out, because findViewHolderForAdapterPosition gives
        // null for a row that is not bound.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Rebinds the rows and returns the tick drawn on one of them. */
    private static int tick(RecyclerView list, int position, int id) {
        // The explicit layout pass rebinds the holders after notifyDataSetChanged, so the drawable
        // read next reflects the current tick state.
        list.getAdapter().notifyDataSetChanged();
        layout(list);
        return shadowOf(((ImageView) row(list, position, id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void browseRecordsTickTickAllAndDeleteFromTheDatabase() {
        // findByTypes yields all four rows, which is why one delete later leaves 3 in both the
        // database and the list.
        BrowseRecordsAdapter adapter = new BrowseRecordsAdapter(host, host, BaseMapper.findByTypes());
        RecyclerView list = show(host, adapter);
        // Tick boxes stay hidden until updateData(true) switches the adapter into selection mode.
        assertEquals(View.GONE, row(list, 1, R.id.linSelects).getVisibility());
        adapter.updateData(true);
        layout(list);
        View box = row(list, 1, R.id.linSelects);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Two clicks tick and untick row 1, leaving nothing selected, and the third click ticks it
        // again.
        box.performClick();
        box.performClick();
        assertFalse(adapter.isSelect());
        box.performClick();
        assertTrue(adapter.isSelect());
        assertEquals(R.mipmap.collection_select, tick(list, 1, R.id.imageSelects));

        // Deleting removes the ticked row from the database and the list, so 记录2 moves up to
        // position 1 and the selection is cleared.
        adapter.delSelect();
        layout(list);
        assertEquals(3, dao.count());
        assertEquals(3, list.getChildCount());
        assertEquals("记录2", ((TextView) row(list, 1, R.id.tvBrowseTitle)).getText().toString());
        assertFalse(adapter.isSelect());
        // Ticking must still work on the rows that shifted after the delete.
        row(list, 1, R.id.linSelects).performClick();
        assertTrue(adapter.isSelect());
        adapter.selectAll(true);
        adapter.delSelect();
        layout(list);
        assertEquals(0, dao.count());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void collectionTickTickAllAndDeleteKeepsOtherTypes() {
        // findByType gives only the three collect rows, so the history row is never shown and must
        // survive every delete.
        MyCollectionAdapter adapter = new MyCollectionAdapter(host, host, BaseMapper.findByType());
        RecyclerView list = show(host, adapter);
        assertEquals(3, list.getChildCount());
        adapter.updateData(true);
        layout(list);
        // One row ticked and deleted leaves two collect rows, in the query and on screen.
        row(list, 0, R.id.linSelect).performClick();
        assertEquals(R.mipmap.collection_select, tick(list, 0, R.id.imageSelect));
        adapter.delSelect();
        layout(list);
        assertEquals(2, BaseMapper.findByType().size());
        assertEquals(2, list.getChildCount());
        assertFalse(adapter.isSelect());
        row(list, 0, R.id.linSelect).performClick();
        assertTrue(adapter.isSelect());
        // selectAll(false) clears every tick, including the one made by hand just before.
        adapter.selectAll(true);
        adapter.selectAll(false);
        assertFalse(adapter.isSelect());
        adapter.selectAll(true);
        adapter.delSelect();
        layout(list);
        assertEquals(0, list.getChildCount());
        // Only the history row remains, which shows that delSelect touched collect rows alone.
        assertEquals("history", dao.loadAll().get(0).getType());
        assertEquals(1, dao.count());
    }

    @Test
    public void rowsAddedAfterAnEmptyStartCanBeTicked() {
        // Both adapters start empty and get their rows through addData, and a row added this way
        // must still accept a tick.
        BrowseRecordsAdapter browse = new BrowseRecordsAdapter(host, host, new ArrayList<>());
        RecyclerView list = show(host, browse);
        browse.addData(BaseMapper.findByTypes());
        browse.updateData(true);
        layout(list);
        row(list, 0, R.id.linSelects).performClick();
        assertTrue(browse.isSelect());

        MyCollectionAdapter collection = new MyCollectionAdapter(host, host, new ArrayList<>());
        list = show(host, collection);
        collection.addData(BaseMapper.findByType());
        collection.updateData(true);
        layout(list);
        row(list, 0, R.id.linSelect).performClick();
        assertTrue(collection.isSelect());
    }
}
