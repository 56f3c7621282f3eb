/*
 * Thin wrapper over the smart-box slot DAO, fetched from DiYiDatabase on each call. It saves one
 * slot code, clears all of them, or lists them, and adds no checks of its own.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.StationSmartBoxCodeDao;
import com.brirafen.admin.db.entity.StationSmartBoxCode;
import com.brirafen.admin.db.room.DiYiDatabase;

import java.util.List;

/**
 * 类描述：站点智能箱格口
 */
public class StationSmartBoxController {

    public static StationSmartBoxCodeDao getStationSmartBoxDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getStationSmartBoxCodeDao();
    }

    public static void insetStationSmartBoxCode(StationSmartBoxCode smartBoxCode) {
        getStationSmartBoxDao().insertOrReplace(smartBoxCode);
    }

    public static void dropAllStationSmartBoxCode() {
        getStationSmartBoxDao().deleteAll();
    }

    public static List<StationSmartBoxCode> getSmartBoxCodeList() {
        // Returns the DAO's list as it is, with no null handling.
        return getStationSmartBoxDao().getList();
    }
}
