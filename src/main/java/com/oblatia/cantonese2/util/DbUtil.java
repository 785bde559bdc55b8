/*
 * Stores collected and browsed videos as VideoBean rows tagged by a type string, and course study
 * records as StudyRecord rows. insert and deleteByCollect both find a video's existing rows of one
 * type through findByVideo. Collection keeps the first saved row. History removes old rows, so the
 * latest insert gets a new id and sorts first in findAllByType.
 */
package com.oblatia.cantonese2.util;

import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.entity.StudyRecord;
import com.oblatia.cantonese2.entity.VideoBean;
import com.oblatia.cantonese2.entity.dao.DaoSession;
import com.oblatia.cantonese2.entity.dao.StudyRecordDao;
import com.oblatia.cantonese2.entity.dao.VideoBeanDao;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * 收藏、历史记录与学习记录
 */
public class DbUtil {

    //按类型查询，最新的在前
    public static List<VideoBean> findAllByType(DaoSession session, String type) {
        return session.getVideoBeanDao().queryBuilder()
                .where(VideoBeanDao.Properties.Type.eq(type))
                .orderDesc(VideoBeanDao.Properties.Id).list();
    }

    //收藏只存一次；历史记录先删掉旧的再插入
    public static void insert(DaoSession session, VideoInfoBean bean, String type) {
        VideoBeanDao dao = session.getVideoBeanDao();
        // May hold several rows if the same video was stored more than once under this type.
        List<VideoBean> old = findByVideo(dao, bean.getVideoId(), type);
        if ("collect".equals(type) && !old.isEmpty()) {
            return;
        }
        // For history, deleting then inserting gives the video a fresh id, so it moves to the top
        // of findAllByType. For collect, old is always empty here, so nothing is deleted.
        dao.deleteInTx(old);
        // Passes null for the id so the DAO assigns one; type is stored last and is what
        // findAllByType filters on.
        dao.insert(new VideoBean(null, bean.getVideoId(), bean.getTitle(), bean.getCoverImage(), bean.getLink(),
                bean.getAuthor(), bean.getSourceLink(), bean.getCategoryId(), type));
    }

    public static void deleteByCollect(DaoSession session, VideoInfoBean bean) {
        VideoBeanDao dao = session.getVideoBeanDao();
        // Removes every collect row for this video id, whether there is one, several or none.
        dao.deleteInTx(findByVideo(dao, bean.getVideoId(), "collect"));
    }

    private static List<VideoBean> findByVideo(VideoBeanDao dao, String videoId, String type) {
        return dao.queryBuilder().where(VideoBeanDao.Properties.VideoId.eq(videoId),
                VideoBeanDao.Properties.Type.eq(type)).list();
    }

    //课程是否已加入学习
    public static boolean stuExists(String categoryId) {
        // Uses App's session rather than a passed one. A course counts as added once any INDEX
        // record for its categoryId exists.
        return App.getDaoSession().getStudyRecordDao().queryBuilder()
                .where(StudyRecordDao.Properties.CategoryId.eq(categoryId),
                        StudyRecordDao.Properties.Level.eq("INDEX")).count() > 0;
    }

    public static void saveStu(VideoInfoBean bean, String categoryId, String categoryTitle, String level, int total) {
        // Inserts without a duplicate check; stuExists is the separate test for an INDEX record of
        // a course.
        App.getDaoSession().getStudyRecordDao().insert(new StudyRecord(null, bean.getVideoId(), categoryId,
                categoryTitle, bean.getTitle(), bean.getCoverImage(), level, total));
    }
}
