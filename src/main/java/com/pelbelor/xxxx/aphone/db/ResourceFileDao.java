/*
 * Reads and deletes ResourceFileEn rows in the shared app database through one lazily created
 * instance. Rows are picked either by a group_name key built from book fields or by id and type.
 * When OwnApplicationLike.isHYW() is true, the edition id is added to the key or to the filter.
 * Every method catches DbException and prints it, and the queries then return null.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.app.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源文件Dao
 */
public class ResourceFileDao extends AppDao<ResourceFileEn> {

	private static ResourceFileDao instance;

	private ResourceFileDao() {
		super(ResourceFileEn.class);
	}

	/**
	 * Created on first call and reused afterwards.
	 */
	public static ResourceFileDao getInstance() {
		if (instance == null) {
			instance = new ResourceFileDao();
		}
		return instance;
	}

	/**
	 * Outside HYW both key forms are deleted: grade 3, term 1, subject 2, edition 5, version 7 and
	 * bookId 42 remove groups book_3_1_2_5_7 and book_42. If the first delete throws, the second
	 * is skipped.
	 */
	public void deleteBook(int grade, int term, int subject, int edition, int version_id,int bookId) {
		try {
			if (OwnApplicationLike.isHYW()){
				super.delete(WhereBuilder.b("group_name", "=", "book_" + grade + "_" + term + "_" + subject + "_" + edition + "_" + version_id+"_"+OwnApplicationLike.getEditionId()));
			}else {
				super.delete(WhereBuilder.b("group_name", "=", "book_" + grade + "_" + term + "_" + subject + "_" + edition + "_" + version_id));
				super.delete(WhereBuilder.b("group_name", "=", "book_" + bookId));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

    public ResourceFileEn findByIdAndType(long id, int type) {
        try {
            if (OwnApplicationLike.isHYW()){
                return findFirst(Selector.from(classT).where("id", "=", id).and("type", "=", type).and("edition_id","=", OwnApplicationLike.getEditionId()));
            }else {
                return findFirst(Selector.from(classT).where("id", "=", id).and("type", "=", type));
            }

        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

	public ArrayList<ResourceFileEn> findByIdsAndType(ArrayList<Long> idList, int type) {
		try {
			if (OwnApplicationLike.isHYW()){
				return (ArrayList<ResourceFileEn>) findAll(Selector.from(classT).where("id", "in", idList).and("type", "=", type).and("edition_id", "=", OwnApplicationLike.getEditionId()));
			}else {
				return (ArrayList<ResourceFileEn>) findAll(Selector.from(classT).where("id", "in", idList).and("type", "=", type));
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
	 * Outside HYW only the book_<bookId> group is read, not the grade-based key that deleteBook
	 * also clears.
	 */
	public List<ResourceFileEn> findBookResources(int grade, int term, int subject, int edition, int version_id,int bookId) {
		try {
			if (OwnApplicationLike.isHYW()){
				return findAll(Selector.from(classT).where("group_name", "=", "book_" + grade + "_" + term + "_" + subject + "_" + edition + "_" + version_id+"_"+OwnApplicationLike.getEditionId()));
			}else {
				return findAll(Selector.from(classT).where("group_name", "=", "book_" + bookId));
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Turns on transactions in the DAO config before the batch; the setting is not reset
	 * afterwards.
	 */
	@Override
	public void saveOrUpdateAll(List<ResourceFileEn> resourceFileEnList) {
		setConfigAllowTransaction(true);
		try {
			super.saveOrUpdateAll(resourceFileEnList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
