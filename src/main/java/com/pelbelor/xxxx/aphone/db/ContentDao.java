/*
 * Reads and deletes the content rows of one book. In HYW mode a book is matched by grade, volume,
 * book type, exercise type, business id and the current edition id; in other modes it is matched
 * by book_id only. Unlike the other tables, this table's grade column is called grade, not
 * grade_id. Failed queries print the error and return null. Batch saves run with transactions
 * enabled on the shared singleton.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.ContentEntity;

import java.util.List;

public class ContentDao extends AppDao<ContentEntity> {

	private static ContentDao instance;
	
	private ContentDao() {
		super(ContentEntity.class);
	}

	public static ContentDao getInstance(){
		if (instance == null){
			instance = new ContentDao();
		}
		return instance;

	}

	/**
	 * The same key split as findContents, so this removes exactly the rows that findContents
	 * returns for the same book.
	 */
	public void deleteBook(int grade, int volume, int book_type, int exercise_type, int business_id, int book_id) {
		try {
			if (OwnApplicationLike.isHYW()){
				delete(WhereBuilder.b("grade", "=", grade).and("volume", "=", volume)
						.and("book_type", "=", book_type).and("exercise_type", "=", exercise_type).and("business_id", "=", business_id)
						.and("edition_id", "=", OwnApplicationLike.getEditionId()));
			}else{
				delete(WhereBuilder.b("book_id", "=", book_id));
			}

		} catch (DbException e) {
			e.printStackTrace();
		}
	}

    /**
     * book_id comes before business_id in this parameter list, the reverse of deleteBook, so
     * callers must pass the arguments in this order.
     */
    public List<ContentEntity> findContents(int grade, int volume, int book_type, int exercise_type, int book_id, int business_id) {
        try {
            if (OwnApplicationLike.isHYW()) {
                return findAll(Selector.from(ContentEntity.class)
                        .where(WhereBuilder.b("grade", "=", grade).and("volume", "=", volume).and("book_type", "=", book_type)
                                .and("exercise_type", "=", exercise_type).and("business_id", "=", business_id)
                                .and("edition_id", "=", OwnApplicationLike.getEditionId())));
            } else {
                return findAll(Selector.from(ContentEntity.class)
                        .where(WhereBuilder.b("book_id", "=", book_id)));
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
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
	 * 支持事务
	 * @param list
	 */
	@Override
	public void saveOrUpdateAll(List<ContentEntity> list) {
		// The transaction flag is turned on and left on for later calls on this instance.
		setConfigAllowTransaction(true);
		try {
			super.saveOrUpdateAll(list);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
