package com.pelbelor.xxxx.aphone.db;

import android.content.Context;

import com.lidroid.xutils.exception.DbException;
import com.pelbelor.xxxx.aphone.saohaoshu.entity.TsdBezierVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: <贝塞尔曲线生成视频dao>
 */
public class TsdBezierVideoDao extends BaseDao<TsdBezierVideoEntity>{

	private static TsdBezierVideoDao instance;
	private Context mContext;
	private long dbName;
	private TsdBezierVideoDao(Context context,long dbName) {
		super(context, TsdBezierVideoEntity.class,dbName);
	}

	public static TsdBezierVideoDao getInstance(Context context,long dbName){
		// The cached instance is reused only while its dbName matches the requested one; any other
		// dbName builds a new instance.
		if (instance == null || instance.dbName != dbName){
			instance = new TsdBezierVideoDao(context,dbName);
			instance.mContext=context;
			instance.dbName=dbName;
		}

		// Write-ahead logging is turned off on every call, including when the cached instance is
		// reused.
		instance.getDbUtils().getDatabase().disableWriteAheadLogging();
		return instance;
	}

	/**
	 * Never returns null; a DbException yields an empty list.
	 */
	public List<TsdBezierVideoEntity> getAll(){
		try {
			return findAll();
		} catch (DbException e) {
			e.printStackTrace();
			return new ArrayList<TsdBezierVideoEntity>();
		}
	}
}
