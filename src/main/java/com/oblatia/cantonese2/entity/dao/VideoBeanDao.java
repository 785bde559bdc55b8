/*
 * Maps VideoBean objects to and from the VIDEO_BEAN table. Nine columns keep one order across the
 * Properties ordinals, CREATE TABLE, the bound parameters and the cursor offsets, and a change in
 * one must be repeated in all. The _id key comes from SQLite on insert when the entity's id is
 * null and is then copied back into the entity.
 */
package com.oblatia.cantonese2.entity.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.oblatia.cantonese2.entity.VideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BEAN".
 */
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    public static final String TABLENAME = "VIDEO_BEAN";

    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks _id as the key; the text properties serve as
         * query conditions.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property VideoId = new Property(1, String.class, "videoId", false, "VIDEO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property CoverImage = new Property(3, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property Link = new Property(4, String.class, "link", false, "LINK");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property SourceLink = new Property(6, String.class, "sourceLink", false, "SOURCE_LINK");
        public final static Property CategoryId = new Property(7, String.class, "categoryId", false, "CATEGORY_ID");
        /**
         * Type is the last column, ordinal 8, matching parameter 9 in bindValues and offset + 8 in
         * readEntity.
         */
        public final static Property Type = new Property(8, String.class, "type", false, "TYPE");
    }

    public VideoBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"VIDEO_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"COVER_IMAGE\" TEXT," +
                "\"LINK\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"SOURCE_LINK\" TEXT," +
                "\"CATEGORY_ID\" TEXT," +
                "\"TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoBean entity) {
        // Clearing first leaves any parameter not bound below as NULL, so a null field never
        // inherits a value from an earlier row.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // All eight columns after _id are text, so one array and loop binds them in column order.
        String[] values = {entity.getVideoId(), entity.getTitle(), entity.getCoverImage(), entity.getLink(),
                entity.getAuthor(), entity.getSourceLink(), entity.getCategoryId(), entity.getType()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Parameters start at 1 and _id takes 1, so values[i] goes to i + 2; for example,
                // the type at i = 7 binds to parameter 9, TYPE.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoBean entity) {
        // Wraps the platform statement so both overloads share one binding path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row, which lets the same reads
        // handle joined rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoBean readEntity(Cursor cursor, int offset) {
        // Each of the nine columns is read null-safely and passed in the constructor's parameter
        // order.
        return new VideoBean(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, VideoBean entity, int offset) {
        // Overwrites every field of the given object from the row, leaving it equal to a freshly
        // read one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVideoId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceLink(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategoryId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        // Copies SQLite's new row id into the entity so later updates and deletes address its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoBean entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VideoBean entity) {
        // Unlike getKey, this dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
