/*
 * Reads and deletes the page rows of one book and attaches each page's click data, which it loads
 * through BookPageDataDao by page id. The way a book is matched depends on
 * OwnApplicationLike.isHYW(). In HYW mode the query uses grade, volume, book type, exercise type,
 * business id and the current edition id. In other modes it uses book_id only. Queries return null
 * when the database throws. The batch-save overrides switch the shared singleton into transaction
 * mode before they delegate.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.ArrayList;
import java.util.List;

public class BookPageDao extends AppDao<BookPageEntity> {

    private static BookPageDao instance;

    private BookPageDao() {
        super(BookPageEntity.class);
    }

    public static BookPageDao getInstance() {
        if (instance == null) {
            instance = new BookPageDao();
        }
        return instance;

    }

    /**
     * 删除一本书的页面及其页面数据
     *
     * @param grade_id
     * @param volume
     * @param book_type
     * @param exercise_type
     * @param business_id
     * @param book_id
     */
    public void deleteBook(int grade_id, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        // The page rows are read first because their ids are the only link to the page data. The
        // data rows are deleted before the pages, since deleting the pages first would leave
        // nothing to find the data by.
        try {
            List<BookPageEntity> list = findPages(grade_id, volume, book_type, exercise_type, business_id, book_id);
            if (list != null && list.size() != 0) {
                List<BookPageDataEntity> list1 = BookPageDataDao.getInstance().findByPages(list);
                if (list1 != null && list1.size() != 0) {
                    BookPageDataDao.getInstance().deleteAll(list1);
                }
                super.deleteAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In HYW mode the results are ordered by natural_code. In the other branch they come back in
     * the database's default order, so callers that need page order should use findPagesOrdered.
     */
    public List<BookPageEntity> findPages(int grade, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        try {
            if (OwnApplicationLike.isHYW()) {
                return findAll(Selector.from(classT)
                        .where("grade_id", "=", grade)
                        .and("volume", "=", volume)
                        .and("book_type", "=", book_type).and("exercise_type", "=", exercise_type)
                        .and("business_id", "=", business_id).and("edition_id", "=", OwnApplicationLike.getEditionId())
                        .orderBy("natural_code", false));
            } else {
                return findAll(Selector.from(classT)
                        .where("book_id", "=", book_id));
            }
        } catch (DbException e) {
            e.printStackTrace();
            return null;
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

    /**
     * Builds the book's ordered pages and gives each page its own click_data list. Example: pages
     * with ids 5 and 6 and data rows with page_id 5, 5, 6. Page 5 gets two rows, which are then
     * removed from list1, and page 6 scans only the single row left. If the page query returns
     * null, findByPages throws a NullPointerException. That exception is caught below, and the
     * method returns null.
     */
    public List<BookPageEntity> findPagesWithClickData(int grade_id, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        List<BookPageEntity> list = null;
        try {
            list = findPagesOrdered(grade_id, volume, book_type, exercise_type, business_id, book_id);
            List<BookPageDataEntity> list1 = BookPageDataDao.getInstance().findByPages(list);
            if (list1 != null) {
                for (int i = 0; i < list.size(); i++) {
                    List<BookPageDataEntity> list2 = new ArrayList<>();
                    for (int j = 0; j < list1.size(); j++) {
                        if (list.get(i).id == list1.get(j).page_id) {
                            list2.add(list1.get(j));
                        }
                    }
                    // A page with no matching data still gets an empty list, not null, whenever
                    // the data query succeeded.
                    list.get(i).click_data = list2;
                    // Removing the rows already assigned shrinks the list that later pages have to
                    // scan.
                    list1.removeAll(list2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Both branches order by natural_code, unlike findPages.
     */
    public List<BookPageEntity> findPagesOrdered(int grade, int volume, int book_type, int exercise_type, int business_id, int book_id) {
        try {
            if (OwnApplicationLike.isHYW()) {
                return findAll(Selector.from(classT)
                        .where("grade_id", "=", grade)
                        .and("volume", "=", volume).and("book_type", "=", book_type)
                        .and("exercise_type", "=", exercise_type).and("business_id", "=", business_id)
                        .and("edition_id", "=", OwnApplicationLike.getEditionId())
                        .orderBy("natural_code", false));
            } else {
                return findAll(Selector.from(classT)
                        .where("book_id", "=", book_id)
                        .orderBy("natural_code", false));
            }
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 按页面id查询页面及其点读数据，出错或找不到时返回null
     *
     * @param page_id
     * @return
     */
    public BookPageEntity findPageById(int page_id) {
        // Only pages with business_id 107 are found, so an id that belongs to another business
        // returns null. click_data is set only when at least one data row exists; otherwise the
        // entity keeps whatever value it already had.
        try {
            BookPageEntity entity;
            if (OwnApplicationLike.isHYW()) {
                entity = findFirst(Selector.from(classT).
                        where("id", "=", page_id)
                        .and("business_id", "=", 107)
                        .and("edition_id", "=", OwnApplicationLike.getEditionId()));
            } else {
                entity = findFirst(Selector.from(classT).
                        where("id", "=", page_id).and("business_id", "=", 107));
            }

            if (entity != null) {
                List<BookPageDataEntity> list = BookPageDataDao.getInstance().findByPageId(page_id);
                if (list != null && list.size() != 0) {
                    entity.click_data = list;

                }
            }
            return entity;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 扩展事务
     * @param entitys
     * @throws DbException
     */
    @Override
    public void saveAll(List<BookPageEntity> entitys) throws DbException {
        // The transaction flag is set on the shared singleton and is not reset here, so it stays
        // on for later calls.
        setConfigAllowTransaction(true);
        super.saveAll(entitys);
    }

    /**
     * 扩展事务
     * @param list
     */
    @Override
    public void saveOrUpdateAll(List<BookPageEntity> list) {
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
