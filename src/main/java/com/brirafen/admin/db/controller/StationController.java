/*
 * Stores the station (SiteInfo) records and keeps the logged-in user's first station in step with
 * what is written. insertStation reuses the id of the first stored station, so repeated saves
 * replace that row instead of adding new ones.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.SiteInfoDao;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.room.DiYiDatabase;

import java.util.List;

public class StationController {

    public static SiteInfoDao getSiteInfoDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getSiteInfoDao();
    }

    public static List<SiteInfo> getStationByAccountId(String id){
       return getSiteInfoDao().getList(id);
    }

    public static SiteInfo findStation() {
        List<SiteInfo> list = getSiteInfoDao().getList();
        // A null or empty result gives null, so callers must check before using it.
        if (list == null || list.size() <= 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    public static void insertStation(SiteInfo info){
        if (info == null) return;
        SiteInfo stationCheck = findStation();
        if (stationCheck != null) {
            info.setId(stationCheck.getId());
        }

        // The in-memory user and its stored copy both take the new station before the station row
        // itself is saved.
        UserInfo userInfo=MyApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.setStationFirst(info);
            MyApplication.getInstance().setUserInfo(userInfo);
            UserInfoController.insertUserInfo(userInfo);
        }

        getSiteInfoDao().insertOrReplace(info);
    }
}
