/*
 * Keeps a download-status record per book and exposes it through a lazily created singleton. When
 * OwnApplicationLike.isHYW() is true, a book is identified by grade, volume, book type, exercise
 * type, business id and the current edition id; otherwise it is identified by book_id alone.
 * updateDownloadInfo calls findDownloadInfo to find or create the record, then saves it. The
 * overridden writes print a DbException instead of throwing it.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookDownloadInfoEntity;

public class BookDownloadInfoDao extends AppDao<BookDownloadInfoEntity> {

    private static BookDownloadInfoDao instance = null;

    private BookDownloadInfoDao() {
        super(BookDownloadInfoEntity.class);
    }

    public static BookDownloadInfoDao getInstance() {
        if (instance == null) {
            instance = new BookDownloadInfoDao();
        }
        return instance;
    }

    /**
     * Returns the first matching row. It returns null when nothing matches or when the query
     * throws. In the non-HYW branch only book_id is used, so the other five arguments can hold any
     * value.
     */
    public BookDownloadInfoEntity findDownloadInfo(int grade_id, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        BookDownloadInfoEntity entity = null;
        try {
            if (OwnApplicationLike.isHYW()){
                entity = findFirst(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume).and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type).and("business_id", "=", business_id)
                        .and("edition_id", "=", OwnApplicationLike.getEditionId()));
            }else{
                entity = findFirst(Selector.from(classT)
                        .where("book_id", "=", book_id));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return entity;
    }


    /**
     * 不存在则新建，并标记为有更新、已下载
     *
     * @param grade_id
     * @param volume
     * @param book_type
     * @param exercise_type
     * @param business_id
     * @param book_id
     */
    public void updateDownloadInfo(int grade_id, int volume, int book_type, int exercise_type, int business_id, int book_id) {

        // The new record copies the same keys the lookup used, including edition_id in HYW mode,
        // so a later findDownloadInfo with the same arguments finds this row.
        BookDownloadInfoEntity info = getInstance().findDownloadInfo(grade_id, volume, book_type, exercise_type, business_id, book_id);
        if (info == null) {
            info = new BookDownloadInfoEntity();
            info.grade_id = grade_id;
            info.volume = volume;
            info.book_type = book_type;
            info.exercise_type = exercise_type;
            info.business_id = business_id;
            info.book_id = book_id;
            if (OwnApplicationLike.isHYW()){
                info.edition_id = OwnApplicationLike.getEditionId();
            }
        }
        // Both flags are set to 1 whether the record already existed or was just built. One call
        // therefore always leaves the book marked as updated and downloaded.
        info.if_update = 1;
        info.if_download = 1;
        // This resolves to the saveOrUpdate override below, so a DbException is only printed and
        // the caller never sees it.
        getInstance().saveOrUpdate(info);
    }

    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveOrUpdate(Object entity) {
        try {
            super.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
