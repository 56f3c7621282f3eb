/*
 * Keeps a local table of blocked express numbers that can be bulk-loaded, checked and wiped, using
 * the shared greenDAO session.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.BlackExpressNO;
import com.brirafen.admin.greendao.BlackExpressNODao;
import com.brirafen.admin.utils.StringUtils;

import java.util.List;

public class BlackExpressNoController {

    public static BlackExpressNODao getOrderDao(){
        return GreenDaoHelper.getInstance().getDaoSession().getBlackExpressNODao();
    }

    public static void insertNewOrders(List<BlackExpressNO> orderList){
        getOrderDao().insertOrReplaceInTx(orderList);
    }
    /**
     * A null or empty number is never reported as blocked. Otherwise the number must exactly match
     * a stored ExpressNo, and one or more matching rows count as blocked.
     */
    public static boolean isBlack(String expressNo){
        if(StringUtils.isEmpty(expressNo)) return false;
        List<BlackExpressNO> orders = getOrderDao().queryBuilder().where(BlackExpressNODao.Properties.ExpressNo.eq(expressNo)).list();
        return orders.size()>0;
    }

    public static void dropAll(){
        getOrderDao().deleteAll();
    }

}
