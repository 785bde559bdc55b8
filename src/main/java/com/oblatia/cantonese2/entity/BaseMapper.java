/*
 * Static queries on the DOWNLOAD_RECORD table through the shared session from App, which must
 * already be created.
 */
package com.oblatia.cantonese2.entity;

import com.oblatia.cantonese2.App;
import com.oblatia.cantonese2.entity.dao.DownloadRecordDao;

import java.util.List;

public class BaseMapper {

    //全部记录
    public static List<DownloadRecord> findByTypes() {
        return App.getDaoSession().getDownloadRecordDao().loadAll();
    }

    //收藏记录
    public static List<DownloadRecord> findByType() {
        // Only rows whose TYPE equals "collect" match; rows with a null TYPE are left out.
        return App.getDaoSession().getDownloadRecordDao().queryBuilder()
                .where(DownloadRecordDao.Properties.Type.eq("collect")).list();
    }
}
