package com.oblatia.cantonese2.entity.dao;

import com.oblatia.cantonese2.entity.DownloadRecord;
import com.oblatia.cantonese2.entity.StudyRecord;
import com.oblatia.cantonese2.entity.VideoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity for a single session, each built from its own copy of the master's
 * configuration. Registering the DAOs by entity class lets generic session calls find the DAO that
 * belongs to an entity.
 */
public class DaoSession extends AbstractDaoSession {

    private final VideoBeanDao videoBeanDao;
    private final DownloadRecordDao downloadRecordDao;
    private final StudyRecordDao studyRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        videoBeanDao = new VideoBeanDao(config(daoConfigMap, VideoBeanDao.class, type), this);
        downloadRecordDao = new DownloadRecordDao(config(daoConfigMap, DownloadRecordDao.class, type), this);
        studyRecordDao = new StudyRecordDao(config(daoConfigMap, StudyRecordDao.class, type), this);
        registerDao(VideoBean.class, videoBeanDao);
        registerDao(DownloadRecord.class, downloadRecordDao);
        registerDao(StudyRecord.class, studyRecordDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning leaves the master's config untouched, so each session gets its own identity
        // scope. For a DAO class that DaoMaster never registered, get returns null and the clone
        // throws NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * The getters return the same instances for the life of the session.
     */
    public VideoBeanDao getVideoBeanDao() {
        return videoBeanDao;
    }

    public DownloadRecordDao getDownloadRecordDao() {
        return downloadRecordDao;
    }

    public StudyRecordDao getStudyRecordDao() {
        return studyRecordDao;
    }
}
