/*
 * Singleton AppDao wrapper for LessonCountRankEntity that offers lookup by id and bulk
 * save-or-update, printing any DbException instead of throwing it.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonCountRankEntity;
import com.pelbelor.xxxx.aphone.db.AppDao;

import java.util.List;

public class LessonCountRankDao extends AppDao<LessonCountRankEntity> {
    private static LessonCountRankDao instance;

    private LessonCountRankDao() {
        super(LessonCountRankEntity.class);
    }

    public static LessonCountRankDao getInstance() {
        if (instance == null) {
            instance = new LessonCountRankDao();
        }
        return instance;
    }

    @Override
    public LessonCountRankEntity findById(Object idValue) {
        try {
            return super.findById(idValue);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Null here means the lookup threw; what a missing row returns is decided by
        // AppDao.findById.
        return null;
    }

    @Override
    public void saveOrUpdateAll(List<LessonCountRankEntity> entitys) {
        try {
            super.saveOrUpdateAll(entitys);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
