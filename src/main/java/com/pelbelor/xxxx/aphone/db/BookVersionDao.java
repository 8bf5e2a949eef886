/*
 * Keeps version rows for books and stops duplicates through the save override. When
 * OwnApplicationLike.isHYW() is true, rows are matched by grade, volume, book type, exercise type,
 * business id and the current edition id. In other modes some methods match by book_id only.
 * findVersion never uses book_id, while findVersionByBook uses it in non-HYW mode. save combines
 * the two methods to remove older rows before it inserts the new one.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookVersionEntity;

public class BookVersionDao extends AppDao<BookVersionEntity> {

    private static BookVersionDao instance = null;

    private BookVersionDao() {
        super(BookVersionEntity.class);
    }

    public static BookVersionDao getInstance() {
        if (instance == null) {
            instance = new BookVersionDao();
        }
        return instance;

    }

    /**
     * 删除一个版本
     *
     * @param grade_id
     * @param volume
     * @param book_type
     * @param exercise_type
     * @param business_id
     * @param book_id
     */
    public void deleteBook(int grade_id, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        // The key choice follows findVersionByBook, so the rows deleted here are the ones that
        // method would find.
        try {
            if (OwnApplicationLike.isHYW()) {
                super.delete(WhereBuilder.b("grade_id", "=", grade_id).and("volume", "=", volume)
                        .and("book_type", "=", book_type).and("exercise_type", "=", exercise_type)
                        .and("business_id", "=", business_id).and("edition_id","=",OwnApplicationLike.getEditionId()));
            } else {
                super.delete(WhereBuilder.b("book_id", "=", book_id));
            }


        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * book_id is not part of either query. The first row for the grade, volume and type
     * combination is returned, whichever book it belongs to.
     */
    public BookVersionEntity findVersion(int grade_id, int volume, int book_type, int exercise_type, int business_id) {
        BookVersionEntity entity = null;
        try {
            if (OwnApplicationLike.isHYW()) {
                entity = findFirst(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume).and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type).and("business_id", "=", business_id)
                        .and("edition_id", "=", OwnApplicationLike.getEditionId()));
            } else {
                entity = findFirst(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume).and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type).and("business_id", "=", business_id));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return entity;

    }

    /**
     * In HYW mode this runs exactly the same query as findVersion and ignores book_id.
     */
    public BookVersionEntity findVersionByBook(int grade_id, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        BookVersionEntity entity = null;
        try {
            if (OwnApplicationLike.isHYW()) {
                entity = findFirst(Selector.from(classT)
                        .where("grade_id", "=", grade_id)
                        .and("volume", "=", volume).and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type).and("business_id", "=", business_id)
                        .and("edition_id", "=", OwnApplicationLike.getEditionId()));
            } else {
                entity = findFirst(Selector.from(classT)
                        .where("book_id", "=", book_id));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return entity;

    }

    @Override
    public void deleteAll() {
        try {
            super.deleteAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 防止同一本书重复插入，也防止相同年级的未申请书本多插入
     *
     * @param entity
     * @throws DbException
     */
    @Override
    public void save(Object entity) throws DbException {
        // Only non-null BookVersionEntity values go through the duplicate checks. Any other
        // argument is passed straight to super.save.
        if (entity != null && entity instanceof BookVersionEntity) {
            BookVersionEntity version_book = (BookVersionEntity) entity;
            BookVersionEntity local_book = findVersionByBook(version_book.grade_id, version_book.volume, version_book.book_type, version_book.exercise_type, version_book.business_id, version_book.book_id);
            if (local_book != null) { // 已存在
                // The existing row is removed before the new row is inserted, so the book keeps a
                // single row.
                delete(local_book);
            } else {
                // This branch is reached only when no row matched the book itself. In HYW mode the
                // two lookups run the same query, so this second lookup also finds nothing, and
                // the book_id 0 cleanup happens only in non-HYW mode. For example, saving book 12
                // when the only local row for that grade has book_id 7 deletes nothing and adds a
                // second row.
                local_book = findVersion(version_book.grade_id, version_book.volume, version_book.book_type, version_book.exercise_type, version_book.business_id);
                if (local_book != null) {
                    // A local row with book_id 0 is cleared. This delete matches the same keys as
                    // findVersion and only unapplied rows.
                    if (local_book.book_id == 0) { // 本地已有同年级未申请的书
                        delete(WhereBuilder.b("grade_id", "=", version_book.grade_id).and("volume", "=", version_book.volume)
                                .and("exercise_type", "=", version_book.exercise_type).and("book_type", "=", version_book.book_type)
                                .and("business_id", "=", version_book.business_id).and("book_id", "=", 0));
                    }
                }
            }
        }
        // The insert runs after any deletes. A DbException from the deletes or the insert
        // propagates to the caller, because this override does not catch it.
        super.save(entity);
    }

}
