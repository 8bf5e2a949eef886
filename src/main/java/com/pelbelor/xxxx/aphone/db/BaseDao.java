/*
 * Generic base for the per-database DAOs: each database file is named by the numeric dbName and
 * sits in a fyyx/tsd/db folder under CommonUtils.getStoragePath(), at schema version 1 with an
 * empty upgrade hook.
 */
package com.pelbelor.xxxx.aphone.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.DAOImpl;

import app.common.utils.CommonUtils;

/**
 * Description: <基类dao><br>
 */

public class BaseDao<T> extends DAOImpl<T> {

    public BaseDao(Context context, Class<T> classT,long dbName) {
        super(context, classT,CommonUtils.getStoragePath() + "/fyyx/tsd/db/" + dbName);
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void onUpdate(DbUtils db, int oldVersion, int newVersion) {

    }
}
