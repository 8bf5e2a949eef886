/*
 * Lazily created singleton DAO for statistics event rows. Its findAll, saveOrUpdate and
 * saveOrUpdateAll wrappers print and swallow DbException instead of throwing it. Callers therefore
 * get null from findAll on a database error and get no signal when a save fails.
 */
package com.pelbelor.xxxx.aphone.statistics;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class StatisticsEventDao extends StatisticsDao<StatisticsEventEn> {

    private static StatisticsEventDao instance;

    private StatisticsEventDao(){
        super(StatisticsEventEn.class);
    }

    /**
     * Every DAO built through this method shares the statistics database chosen by the base
     * constructor.
     */
    public static StatisticsEventDao getInstance(){
        if(instance==null){
            instance=new StatisticsEventDao();
        }
        return instance;
    }

    @Override
    public List<StatisticsEventEn> findAll(Selector selector){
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

    @Override
    public void saveOrUpdateAll(List<StatisticsEventEn> entity){
        // Enables transactions on the underlying database before the batch write of the whole
        // list.
        setConfigAllowTransaction(true);
        try {
            super.saveOrUpdateAll(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
