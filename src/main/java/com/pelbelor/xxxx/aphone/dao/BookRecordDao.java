/*
 * Wraps AppDao access to BookRecordMeEntiry rows behind a lazily created singleton and catches
 * every DbException, printing its stack trace instead of passing it to callers. Reads return null
 * when the database call fails, while writes and deletes just stop with nothing reported.
 * findRecords narrows rows to one page, book and user, and always adds the current edition id from
 * OwnApplicationLike.
 */
package com.pelbelor.xxxx.aphone.dao;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.recite.BookRecordMeEntiry;
import com.pelbelor.xxxx.aphone.db.AppDao;

import java.util.List;

public class BookRecordDao extends AppDao<BookRecordMeEntiry> {
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static BookRecordDao instance;

    /**
     * Private so getInstance is the only way to get an instance.
     */
    private BookRecordDao() {
        super(BookRecordMeEntiry.class);
    }

    public static BookRecordDao getInstance() {
        if (instance == null) {
            instance = new BookRecordDao();
        }
        return instance;
    }

    @Override
    public List<BookRecordMeEntiry> findAll() {
        try {
            return super.findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Reached only when the query threw, so a null result here signals a failed read.
        return null;
    }

    /**
     * Joins all four conditions with AND, so pageId 3 and bookId 7 give only this user's rows for
     * page 3 of book 7 in the current edition. Returns null if the query throws.
     */
    public List<BookRecordMeEntiry> findRecords(int pageId, int bookId, long userId) {
        List<BookRecordMeEntiry> entityList = null;
        try {
            entityList = findAll(Selector.from(BookRecordMeEntiry.class)
                    .where("page_id", "=", pageId)
                    .and("book_id", "=", bookId)
                    .and("user_id", "=", userId)
                    .and("edition_id","=", OwnApplicationLike.getEditionId()));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return entityList;
    }

    @Override
    public void saveOrUpdateAll(List<BookRecordMeEntiry> historyEntityList) {
        try {
            super.saveOrUpdateAll(historyEntityList);
        } catch (DbException e) {
            e.printStackTrace();
        }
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

    @Override
    public void deleteAll(List<BookRecordMeEntiry> arrayList) {
        try {
            super.deleteAll(arrayList);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
