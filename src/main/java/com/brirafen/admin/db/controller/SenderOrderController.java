/*
 * Static helpers that write SenderOrderBean rows through the shared greenDAO session. Each write
 * comes in a plain-insert form and an insert-or-replace form, for one bean or for a list.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.SenderOrderBean;
import com.brirafen.admin.greendao.SenderOrderBeanDao;

import java.util.List;

public class SenderOrderController {

    public static SenderOrderBeanDao getSenderOrderDao(){
        return GreenDaoHelper.getInstance().getDaoSession().getSenderOrderBeanDao();
    }
    /**
     * A plain insert does not overwrite, so a bean whose key already exists makes it fail, while
     * the insertOrReplace variants overwrite that row. The list variants run in one transaction.
     */
    public static void insertNewSenderOrder(SenderOrderBean senderOrderBean){
        getSenderOrderDao().insert(senderOrderBean);
    }
    public static void insertNewAndUpdateSenderOrder(SenderOrderBean senderOrderBean){
        getSenderOrderDao().insertOrReplace(senderOrderBean);
    }
    public static void insertNewSenderOrderList(List<SenderOrderBean> senderOrderBeans){
        getSenderOrderDao().insertInTx(senderOrderBeans);
    }
    public static void insertNewAndUpdateSenderOrderList(List<SenderOrderBean> senderOrderBeans){
        getSenderOrderDao().insertOrReplaceInTx(senderOrderBeans);
    }

}
