/*
 * Keeps the search history as SearchHistoryEntity rows in the shared app database through one
 * lazily created instance. It wraps the base save, delete and query calls so that a DbException is
 * printed instead of thrown.
 */
package com.pelbelor.xxxx.aphone.db;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.entity.SearchHistoryEntity;

import java.util.List;

/**
 * 搜索历史纪录dao
 */
public class SearchHistoryDao extends AppDao<SearchHistoryEntity> {
	private static SearchHistoryDao instance;

	private SearchHistoryDao() {
		super(SearchHistoryEntity.class);
	}

	public static SearchHistoryDao getInstance() {
		if (instance == null) {
			instance = new SearchHistoryDao();
		}
		return instance;
	}

	@Override
	public void deleteAll(List<SearchHistoryEntity> historyEntityList) {
		try {
			super.deleteAll(historyEntityList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns rows with the largest add_time first, or null if the query fails.
	 */
	@Override
	public List<SearchHistoryEntity> findAll() {
		try {
			List<SearchHistoryEntity> list = findAll(Selector.from(SearchHistoryEntity.class).orderBy("add_time", true));
			return list;
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void saveOrUpdate(Object entity) {
		try {
			super.saveOrUpdate(entity);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failures are only printed, so callers cannot tell a failed save from a successful one.
	 */
	@Override
	public void saveOrUpdateAll(List<SearchHistoryEntity> historyEntityList) {
		try {
			super.saveOrUpdateAll(historyEntityList);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

}
