/*
 * Stores lessons per grade, volume, book type, user and business in a lazily created singleton
 * AppDao. Each query is built in two forms: when OwnApplicationLike.isHYW() is true an extra
 * edition_id filter is added, otherwise rows from every edition match. Reads use
 * OauthApplicationLike.getUserId_2() as the uid, while deleteLessons takes the user id as a
 * parameter. replaceLessons calls deleteLessons and then saveAll, so a fresh list takes the place
 * of the stored one for the same scope. DbException is printed and turned into 0, null or a no-op.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.db.AppDao;

import java.util.List;

import zhl.common.oauth.OauthApplicationLike;

public class LessonDao extends AppDao<LessonEntity> {

    private static LessonDao instance;

    private LessonDao() {
        super(LessonEntity.class);
    }

    public static LessonDao getInstance() {
        if (instance == null) {
            instance = new LessonDao();
        }
        return instance;
    }

    /**
     * Counts rows in one scope; with isHYW() true, grade 3 and volume 1 are further limited to the
     * current edition. Returns 0 both when nothing matches and when the query throws.
     */
    public long countLessons(int gradeId, int volumeId, int bookType, int businessId) {
        try {
            if (OwnApplicationLike.isHYW()){
                return count(Selector.from(LessonEntity.class)
                        .where(WhereBuilder.b("grade_id", "=", gradeId)
                                .and("volume", "=", volumeId)
                                .and("book_type", "=", bookType)
                                .and("uid", "=", OauthApplicationLike.getUserId_2())
                                .and("business_id", "=", businessId)
                                .and("edition_id","=", OwnApplicationLike.getEditionId())));
            }
            // Same filter without edition_id, used when isHYW() is false.
            return count(Selector.from(LessonEntity.class)
                    .where(WhereBuilder.b("grade_id", "=", gradeId)
                            .and("volume", "=", volumeId)
                            .and("book_type", "=", bookType)
                            .and("uid", "=", OauthApplicationLike.getUserId_2())
                            .and("business_id", "=", businessId)));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Deletes with the caller's userId rather than the signed-in user, and follows the same
     * edition rule as countLessons and findLessons, so delete and read agree on which rows belong
     * to a scope.
     */
    public void deleteLessons(int gradeId, int volumeId, int bookType, long userId, int businessId) {
        try {
            if (OwnApplicationLike.isHYW()){
                super.delete(WhereBuilder.b("grade_id", "=", gradeId)
                        .and("volume", "=", volumeId)
                        .and("book_type", "=", bookType)
                        .and("uid", "=", userId)
                        .and("business_id", "=", businessId)
                        .and("edition_id","=", OwnApplicationLike.getEditionId()));
            }else{
                super.delete(WhereBuilder.b("grade_id", "=", gradeId)
                        .and("volume", "=", volumeId)
                        .and("book_type", "=", bookType)
                        .and("uid", "=", userId)
                        .and("business_id", "=", businessId));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first row with this lesson_id for the signed-in user, also matched on edition
     * when isHYW() is true, or null when none matches or the query throws.
     */
    public LessonEntity findLesson(int lessonId) {

        try {
            if (OwnApplicationLike.isHYW()){
                return findFirst(Selector.from(LessonEntity.class)
                        .where(WhereBuilder.b("lesson_id", "=", lessonId)
                                .and("uid", "=", OauthApplicationLike.getUserId_2())
                                .and("edition_id","=", OwnApplicationLike.getEditionId())));
            }else {
                return findFirst(Selector.from(LessonEntity.class)
                        .where(WhereBuilder.b("lesson_id", "=", lessonId)
                                .and("uid", "=", OauthApplicationLike.getUserId_2())));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the same rows countLessons counts, using the same filters; null means the query threw.
     */
    public List<LessonEntity> findLessons(int gradeId, int volumeId, int bookType, int businessId) {
        try {
            if (OwnApplicationLike.isHYW()){
                return findAll(Selector.from(LessonEntity.class)
                        .where(WhereBuilder.b("grade_id", "=", gradeId)
                                .and("volume", "=", volumeId)
                                .and("book_type", "=", bookType)
                                .and("uid", "=", OauthApplicationLike.getUserId_2())
                                .and("business_id", "=", businessId)
                                .and("edition_id","=", OwnApplicationLike.getEditionId())));
            }else {
                return findAll(Selector.from(LessonEntity.class)
                        .where(WhereBuilder.b("grade_id", "=", gradeId)
                                .and("volume", "=", volumeId)
                                .and("book_type", "=", bookType)
                                .and("uid", "=", OauthApplicationLike.getUserId_2())
                                .and("business_id", "=", businessId)));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The scope is deleted for the signed-in user before entitys are inserted, because the reverse
     * order would leave old rows next to the new ones. deleteLessons catches its own DbException,
     * so saveAll still runs if the delete fails, and only a saveAll failure reaches this catch.
     * entitys are saved as given, so they must already hold the scope column values for
     * findLessons to return them.
     */
    public void replaceLessons(List<LessonEntity> entitys, int gradeId, int volumeId, int bookType, int businessId) {
        try {
            deleteLessons(gradeId, volumeId, bookType, OauthApplicationLike.getUserId_2(), businessId);
            super.saveAll(entitys);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update failures are only printed, never thrown to callers.
     */
    @Override
    public void update(Object entity) {
        try {
            super.update(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
