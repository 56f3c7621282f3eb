/*
 * Wraps the greenDAO table of AsyncOrder rows behind static helpers for inserting, lookup by
 * express number, age-based pruning, the newest update time and the row count. Every method
 * fetches the DAO from the shared GreenDaoHelper session on each call. Inserts use
 * insert-or-replace, so a row whose key already exists is overwritten.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.AsyncOrder;
import com.brirafen.admin.greendao.AsyncOrderDao;
import com.brirafen.admin.utils.TimeUtil;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class AsyncOrderController {

    public static AsyncOrderDao getOrderDao(){
        return GreenDaoHelper.getInstance().getDaoSession().getAsyncOrderDao();
    }

    public static Database getOrderDatabase(){
        return GreenDaoHelper.getInstance().getDaoSession().getDatabase();
    }

    public static void insertNewOrder(AsyncOrder asyncOrder){
        getOrderDao().insertOrReplace(asyncOrder);
    }

    /**
     * Several rows may share an express number; they come back with the most recently updated
     * first.
     */
    public static List<AsyncOrder> searchOrderByExpressNo(String expressNo){
        return getOrderDao().queryBuilder()
                .where(AsyncOrderDao.Properties.ExpressNo.eq(expressNo))
                .orderDesc(AsyncOrderDao.Properties.UpdateIntTime)
                .build()
                .list();

    }

    public static void insertNewOrders(List<AsyncOrder> orderList){
        getOrderDao().insertOrReplaceInTx(orderList);
    }

    /**
     * TimeUtil turns the day string into a cutoff in milliseconds. A result of 0 is treated as
     * unusable, and nothing is deleted. Otherwise every row whose UpdateIntTime is at or before
     * the cutoff is removed in one transaction.
     */
    public static void deleteToTenBefor(String day){
        long time = TimeUtil.dateToMillis(TimeUtil.getDateBefore(day));
        if(time!=0){
            List<AsyncOrder> orders = getOrderDao()
                    .queryBuilder()
                    .where(AsyncOrderDao.Properties.UpdateIntTime.le(time))
                    .build()
                    .list();
            if(orders!=null && orders.size()>0){

                getOrderDao().deleteInTx(orders);
            }
        }
    }

    /**
     * Returns the update time text of the most recently updated row, or a fixed early timestamp
     * when the table is empty, so an empty table still yields a starting time.
     */
    public static String getMaxTime(){
        List<AsyncOrder> orders = getOrderDao().queryBuilder()
                .orderDesc(AsyncOrderDao.Properties.UpdateIntTime)
                .limit(1)
                .build()
                .list();
        if(orders==null || orders.size()==0){
            return "2000-09-12 00:00:00";
        }else{
            return orders.get(0).getUpdateTime();
        }
    }

    public static long getSumCount(){
        return getOrderDao().count();
    }
}
