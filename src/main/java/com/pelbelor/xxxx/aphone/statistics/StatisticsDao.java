/*
 * Generic xUtils DAO base shared by the statistics tables. The constructor chooses the database
 * file: statistics.db under the storage path's fyyx/db folder when StoragePaths.enabledFlag is
 * true, or a bare statistics.db name otherwise. getVersion reports schema version 1 to the
 * library.
 */
package com.pelbelor.xxxx.aphone.statistics;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.DAOImpl;
import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.data.StoragePaths;

import zhl.common.oauth.OauthApplicationLike;
import app.common.utils.CommonUtils;

public class StatisticsDao<T> extends DAOImpl<T> {
	public StatisticsDao(Class<T> clazz){
        super(OauthApplicationLike.getOauthApplicationContext(), clazz, StoragePaths.enabledFlag.booleanValue() ? CommonUtils.getStoragePath() + "/fyyx/db/statistics.db" : "statistics.db");
    }
    
    private void execSql(DbUtils dbUtils,String sql){
        try {
            dbUtils.execNonQuery(sql);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getVersion(){
        return 1;
    }

    @Override
    public void onUpdate(DbUtils dbUtils, int from, int to){

    }
}
