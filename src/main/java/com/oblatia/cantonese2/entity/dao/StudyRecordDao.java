/*
 * Maps StudyRecord objects to and from the STUDY_RECORD table. The Properties ordinals, the CREATE
 * TABLE columns, the parameters in bindValues and the offsets in readEntity all use the same
 * eight-column order and must change together. The _id key is filled by SQLite on insert when the
 * entity's id is null.
 */
package com.oblatia.cantonese2.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.oblatia.cantonese2.entity.StudyRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STUDY_RECORD".
 */
public class StudyRecordDao extends AbstractDao<StudyRecord, Long> {

    public static final String TABLENAME = "STUDY_RECORD";

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks _id as the key; the rest serve as query
         * conditions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryTitle = new Property(3, String.class, "categoryTitle", false, "CATEGORY_TITLE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property CoverImage = new Property(5, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property Level = new Property(6, String.class, "level", false, "LEVEL");
        /**
         * The only non-text property: a primitive int stored in a NOT NULL INTEGER column.
         */
        public final static Property Total = new Property(7, int.class, "total", false, "TOTAL");
    }

    public StudyRecordDao(DaoConfig config) {
        super(config);
    }

    public StudyRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VIDEO_ID\" TEXT," +
                "\"CATEGORY_ID\" TEXT," +
                "\"CATEGORY_TITLE\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"COVER_IMAGE\" TEXT," +
                "\"LEVEL\" TEXT," +
                "\"TOTAL\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyRecord entity) {
        // Clearing first makes every parameter skipped below bind as NULL, not as a leftover from
        // the previous row.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite picks the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The six texts go to parameters 2 to 7 by i + 2; for example, the level at i = 5 lands in
        // parameter 7, LEVEL.
        String[] values = {entity.getVideoId(), entity.getCategoryId(), entity.getCategoryTitle(),
                entity.getTitle(), entity.getCoverImage(), entity.getLevel()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
        // Always bound, outside any null check, because the field cannot be null and the column
        // rejects NULL.
        stmt.bindLong(8, entity.getTotal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyRecord entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, so the same reads serve
        // joined queries.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StudyRecord readEntity(Cursor cursor, int offset) {
        // The text columns are read null-safely, while TOTAL uses getInt with no null check
        // because the column cannot hold NULL.
        return new StudyRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getInt(offset + 7));
    }

    @Override
    public void readEntity(Cursor cursor, StudyRecord entity, int offset) {
        // Refreshes an existing object in place using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategoryTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCoverImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLevel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotal(cursor.getInt(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(StudyRecord entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StudyRecord entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StudyRecord entity) {
        // Dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
