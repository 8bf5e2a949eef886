/*
 * Keeps lesson sentences per lesson and user in a lazily created singleton AppDao, with the same
 * isHYW() edition_id filter as LessonDao on its delete, find and update queries. Reads and
 * updateSentence take the user from OauthApplicationLike.getUserId_2(), while
 * deleteLessonSentences takes it as a parameter. updateSentence looks up the stored row by
 * sentence_id and copies its _id onto the incoming entity before updating. DbException is printed
 * and turned into null or a no-op.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.db.AppDao;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class LessonSentenceDao extends AppDao<LessonSentenceEntity> {

    private static LessonSentenceDao instance;

    private LessonSentenceDao() {
        super(LessonSentenceEntity.class);
    }

    public static LessonSentenceDao getInstance() {
        if (instance == null) {
            instance = new LessonSentenceDao();
        }
        return instance;
    }

    /**
     * Removes every sentence of one lesson for userId; with isHYW() true, only the current
     * edition's rows are removed.
     */
    public void deleteLessonSentences(int lessonId, long userId) {
        try {
            if (OwnApplicationLike.isHYW()){
                delete(WhereBuilder.b("lesson_id", "=", lessonId).and("uid", "=", userId)
                        .and("edition_id","=", OwnApplicationLike.getEditionId()));
            }else{
                delete(WhereBuilder.b("lesson_id", "=", lessonId).and("uid", "=", userId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveAll(List<LessonSentenceEntity> entitys) {
        try {
            super.saveAll(entitys);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the query throws, so null means failure.
     */
    public List<LessonSentenceEntity> findSentences(int lessonId) {
        try {
            if (OwnApplicationLike.isHYW()){
                return findAll(Selector.from(LessonSentenceEntity.class)
                        .where(WhereBuilder.b("lesson_id", "=", lessonId).and("uid", "=", OauthApplicationLike.getUserId_2())
                                .and("edition_id","=", OwnApplicationLike.getEditionId())));
            }else{
                return findAll(Selector.from(LessonSentenceEntity.class)
                        .where(WhereBuilder.b("lesson_id", "=", lessonId).and("uid", "=", OauthApplicationLike.getUserId_2())));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void deleteAll(List<LessonSentenceEntity> entities) {
        try {
            super.deleteAll(entities);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes only a row that already exists: if no row matches sentence_id for the signed-in user
     * (and the edition when isHYW() is true), nothing is written and no row is inserted.
     */
    public void updateSentence(LessonSentenceEntity entity) {
        try {
            LessonSentenceEntity sentenceEntity = null;
            if (OwnApplicationLike.isHYW()){
                sentenceEntity = findFirst(Selector.from(LessonSentenceEntity.class)
                        .where(WhereBuilder.b("sentence_id", "=", entity.sentence_id).and("uid", "=", OauthApplicationLike.getUserId_2())
                                .and("edition_id","=", OwnApplicationLike.getEditionId())));
            }else{
                sentenceEntity = findFirst(Selector.from(LessonSentenceEntity.class)
                        .where(WhereBuilder.b("sentence_id", "=", entity.sentence_id).and("uid", "=", OauthApplicationLike.getUserId_2())));
            }
            // Reuse the stored row id so the update hits the existing record
            if (sentenceEntity != null) {
                entity._id = sentenceEntity._id;
                super.update(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
