/*
 * Lazily created singleton DAO for page rows. Its delete, findAll and saveOrUpdate wrappers print
 * and swallow DbException. This lets StatisticsManager call delete without a try block. findAll
 * yields null on a database error, and callers treat that like no pages.
 */
package com.pelbelor.xxxx.aphone.statistics;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class StatisticsPageDao extends StatisticsDao<StatisticsPageEn> {
    private static StatisticsPageDao instance;

    private StatisticsPageDao(){
        super(StatisticsPageEn.class);
    }

    public static StatisticsPageDao getInstance(){
        if(instance==null){
            instance=new StatisticsPageDao();
        }
        return instance;
    }

    @Override
    public void delete(Object entity){
        try {
            super.delete(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<StatisticsPageEn> findAll(Selector selector){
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
