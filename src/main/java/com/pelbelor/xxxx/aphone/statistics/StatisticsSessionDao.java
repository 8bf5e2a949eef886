/*
 * Lazily created singleton DAO for session rows. findAll and saveOrUpdate print and swallow
 * DbException, and findAll returns null on error. delete is not wrapped, so callers such as
 * StatisticsManager must catch DbException themselves when deleting sessions.
 */
package com.pelbelor.xxxx.aphone.statistics;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class StatisticsSessionDao extends StatisticsDao<StatisticsSessionEn> {

    private static StatisticsSessionDao instance;

    private StatisticsSessionDao(){
        super(StatisticsSessionEn.class);
    }

    public static StatisticsSessionDao getInstance(){
        if(instance==null){
            instance=new StatisticsSessionDao();
        }
        return instance;
    }

    @Override
    public List<StatisticsSessionEn> findAll(Selector selector){
        try {
            return super.findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveOrUpdate(Object entity){
        try {
            super.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
