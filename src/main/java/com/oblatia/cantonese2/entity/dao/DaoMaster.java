/*
 * Defines the schema version, creates or drops all three tables, and registers the three DAO
 * classes whose configurations every new session copies. App builds one DaoMaster over a writable
 * database from DevOpenHelper and opens one session from it.
 */
package com.oblatia.cantonese2.entity.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper; raising it makes the helper run onUpgrade on an existing
     * database.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        VideoBeanDao.createTable(db, ifNotExists);
        DownloadRecordDao.createTable(db, ifNotExists);
        StudyRecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        VideoBeanDao.dropTable(db, ifExists);
        DownloadRecordDao.dropTable(db, ifExists);
        StudyRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration builds that DAO's DaoConfig in daoConfigMap, and DaoSession looks each
        // one up, so a DAO not registered here fails there.
        registerDaoClass(VideoBeanDao.class);
        registerDaoClass(DownloadRecordDao.class);
        registerDaoClass(StudyRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session scope caches entities per session, so loading the same key twice
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only for a fresh database, so the tables are created without IF NOT EXISTS.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            // Rebuilds the tables after dropping them, so the schema matches the current DAOs.
            onCreate(db);
        }
    }
}
