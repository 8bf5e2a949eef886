/*
 * Queries the click-data rows that belong to pages or lessons. In HYW mode every query also
 * filters on the current edition id. Results are ordered by edit_sort. BookPageDao uses
 * findByPages and findByPageId to load and delete the data of whole books or single pages. On
 * DbException each query prints the error and returns null, so callers must handle a null list.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.BookPageDataEntity;
import com.pelbelor.xxxx.aphone.entity.BookPageEntity;

import java.util.ArrayList;
import java.util.List;

public class BookPageDataDao extends AppDao<BookPageDataEntity> {

    private static BookPageDataDao instance;

    private BookPageDataDao() {
        super(BookPageDataEntity.class);
    }

    public static BookPageDataDao getInstance() {
        if (instance == null) {
            instance = new BookPageDataDao();
        }
        return instance;

    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<BookPageDataEntity> findByLessonId(int lesson_id) {
        try {
            if (OwnApplicationLike.isHYW()){
                return findAll(Selector.from(classT)
                        .where(WhereBuilder.b("lesson_id", "=", lesson_id)).and("edition_id", "=", OwnApplicationLike.getEditionId()).orderBy("edit_sort",false));
            }else{
                return findAll(Selector.from(classT)
                        .where(WhereBuilder.b("lesson_id", "=", lesson_id)).orderBy("edit_sort",false));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<BookPageDataEntity> findByPageId(int page_id) {
        List<BookPageDataEntity> list = new ArrayList<>();
        try {
            if (OwnApplicationLike.isHYW()){
                return findAll(Selector.from(classT)
                        .where(WhereBuilder.b("page_id", "=", page_id)).and("edition_id", "=", OwnApplicationLike.getEditionId()).orderBy("edit_sort",false));
            }else{
                return findAll(Selector.from(classT)
                        .where(WhereBuilder.b("page_id", "=", page_id)).orderBy("edit_sort",false));
            }


        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Collects the id of every page and matches the data rows with a single IN query instead of
     * one query per page. A null argument throws a NullPointerException, which escapes this method
     * because only DbException is caught.
     */
    public List<BookPageDataEntity> findByPages(List<BookPageEntity> entitys) {
        List<Integer> page_ids = new ArrayList<>();
        try {
            for (int i = 0; i < entitys.size(); i++) {
                page_ids.add(entitys.get(i).id);
            }
            if (OwnApplicationLike.isHYW()){
                return findAll(Selector.from(classT)
                        .where("page_id", "in", page_ids).and("edition_id", "=", OwnApplicationLike.getEditionId()).orderBy("edit_sort", false));
            }else{
                return findAll(Selector.from(classT)
                        .where("page_id", "in", page_ids).orderBy("edit_sort", false));
            }

        } catch (DbException e) {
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
    public void saveAll(List<BookPageDataEntity> entitys) throws DbException {
        // The transaction flag is switched on for the shared instance and stays on after the save.
        setConfigAllowTransaction(true);
        super.saveAll(entitys);
    }

    /**
     * 扩展事务
     * @param list
     */
    @Override
    public void saveOrUpdateAll(List<BookPageDataEntity> list) {
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(list);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
