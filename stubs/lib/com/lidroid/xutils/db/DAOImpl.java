/*
 * Stand-in for the DAOImpl base class that the app's DAOs extend, on the xUtils 2 DbUtils
 * stand-in: a typed DAO over one database file that runs the subclass's onUpdate when the stored
 * schema version differs from getVersion().
 */
package com.lidroid.xutils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public abstract class DAOImpl<T> {
    protected Class<T> classT;
    private final DbUtils dbUtils;
    private boolean allowTransaction;

    /** dbName: a bare file name in the app's database folder, or a full path. */
    public DAOImpl(Context context, Class<T> classT, String dbName) {
        this.classT = classT;
        dbUtils = DbUtils.open(context, dbName);
        synchronized (dbUtils) {
            SQLiteDatabase db = dbUtils.getDatabase();
            int oldVersion = db.getVersion();
            if (oldVersion != getVersion()) {
                if (oldVersion != 0) {
                    onUpdate(dbUtils, oldVersion, getVersion());
                }
                db.setVersion(getVersion());
            }
        }
    }

    public abstract int getVersion();

    public abstract void onUpdate(DbUtils db, int oldVersion, int newVersion);

    public DbUtils getDbUtils() {
        return dbUtils;
    }

    /** With true, the list operations run in one transaction. */
    public void setConfigAllowTransaction(boolean allow) {
        allowTransaction = allow;
    }

    public List<T> findAll() throws DbException {
        return findAll(Selector.from(classT));
    }

    public List<T> findAll(Selector selector) throws DbException {
        return dbUtils.findAll(selector);
    }

    public T findFirst(Selector selector) throws DbException {
        List<T> found = dbUtils.findAll(selector.limit(1));
        return found.isEmpty() ? null : found.get(0);
    }

    public T findById(Object id) throws DbException {
        return dbUtils.findById(classT, id);
    }

    public long count(Selector selector) throws DbException {
        return dbUtils.count(selector);
    }

    public void save(Object entity) throws DbException {
        dbUtils.insert(entity, false);
    }

    public void saveAll(List<T> entities) throws DbException {
        each(entities, 0);
    }

    public void saveOrUpdate(Object entity) throws DbException {
        dbUtils.insert(entity, true);
    }

    public void saveOrUpdateAll(List<T> entities) throws DbException {
        each(entities, 1);
    }

    public void update(Object entity) throws DbException {
        dbUtils.update(entity);
    }

    public void delete(Object entity) throws DbException {
        dbUtils.delete(entity);
    }

    public void delete(WhereBuilder where) throws DbException {
        dbUtils.delete(classT, where);
    }

    public void deleteAll() throws DbException {
        dbUtils.delete(classT, null);
    }

    public void deleteAll(List<T> entities) throws DbException {
        each(entities, 2);
    }

    /** op 0 saves, 1 saves or replaces, 2 deletes each entity. */
    private void each(List<T> entities, int op) throws DbException {
        if (entities == null) {
            return;
        }
        SQLiteDatabase db = dbUtils.getDatabase();
        if (allowTransaction) {
            db.beginTransaction();
        }
        try {
            for (T entity : entities) {
                if (op == 2) {
                    dbUtils.delete(entity);
                } else {
                    dbUtils.insert(entity, op == 1);
                }
            }
            if (allowTransaction) {
                db.setTransactionSuccessful();
            }
        } finally {
            if (allowTransaction) {
                db.endTransaction();
            }
        }
    }
}
