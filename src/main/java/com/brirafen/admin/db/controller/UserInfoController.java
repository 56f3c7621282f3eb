/*
 * Loads and saves the single user record. When reading it, it attaches the first station stored
 * for that account through StationController.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.UserInfoDao;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.db.room.DiYiDatabase;
import com.brirafen.admin.utils.OrderValidator;

import java.util.List;

public class UserInfoController {

    public static UserInfoDao getUserInfoDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getUserInfoDao();
    }

    public static UserInfo findUserInfo() {
        UserInfo userInfo = getUserInfoDao().getUserInfo();
        if (userInfo != null) {
            List<SiteInfo> siteInfoList = StationController.getStationByAccountId(userInfo.getAccountId());
            // Only the account's first station is attached. With none, the user keeps whatever
            // station it already held.
            if (siteInfoList.size()>0){
                SiteInfo siteInfo = siteInfoList.get(0);
                userInfo.setStationFirst(siteInfo);
            }
            return userInfo;
        } else {
            return null;
        }
    }

    public static void insertUserInfo(UserInfo info) {
        getUserInfoDao().insertOrReplace(info);
    }

    public static void updateUserState(UserInfo userInfo) {
        // A null user, or one with an empty account id, is skipped, so no row without an account
        // is written.
        if (userInfo == null || OrderValidator.isEmpty(userInfo.getAccountId())) return;
        getUserInfoDao().insertOrReplace(userInfo);
    }

    public static void removeAll() {
        getUserInfoDao().deleteAll();
    }
}
