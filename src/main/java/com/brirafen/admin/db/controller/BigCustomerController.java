/*
 * Static helpers for the big-customer table. Each call fetches the DAO from the DiYiDatabase
 * instance built on the application context, then inserts or replaces a row, looks one up by name,
 * lists the rows or clears them.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.BigCustomerDao;
import com.brirafen.admin.db.entity.BigCustomer;
import com.brirafen.admin.db.room.DiYiDatabase;

import java.util.List;

public class BigCustomerController {
    public static BigCustomerDao getBigCustomerDao(){
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getBigCustomerDao();
    }
    public static void insertBigCustomer(BigCustomer bigCustomer){
        getBigCustomerDao().insertOrReplace(bigCustomer);
    }
    /**
     * Returns 0 when no row has this name, otherwise the matching row's id.
     */
    public static long getBigCustomerIdByName(String bigCustomerName){

        BigCustomer bigCustomer=getBigCustomerDao().getBigCustomerIdByName(bigCustomerName);
        if(bigCustomer==null){
            return 0;
        }
        return bigCustomer.getId();
    }
    public static void dropAll(){
        getBigCustomerDao().deleteAll();
    }
    public static List<BigCustomer> getBigCustomerList(){
        return getBigCustomerDao().getList();
    }

}
