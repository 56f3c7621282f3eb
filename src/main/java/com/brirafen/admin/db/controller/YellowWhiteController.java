/*
 * Reads and edits YellowWhiteName rows by type, category and phone number, passing most calls
 * straight to the DAO. remove on a list first resolves each entry to stored rows. Entries with an
 * id are deleted as they are, others are looked up by phone and category, and everything found
 * goes to one delete call.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.YellowWhiteNameDao;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.db.room.DiYiDatabase;

import java.util.ArrayList;
import java.util.List;

public class YellowWhiteController {
    public static YellowWhiteNameDao getYellowWhiteDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getYellowWhiteNameDao();
    }

    public static List<YellowWhiteName> getAllDataByType(int type) {
        return getYellowWhiteDao().getAllDataByType(type);
    }

    public static void insert(YellowWhiteName yellowWhiteName) {
        getYellowWhiteDao().insertOrReplace(yellowWhiteName);
    }

    public static void insert(List<YellowWhiteName> yellowWhiteNames) {
        getYellowWhiteDao().insertOrReplace(yellowWhiteNames);
    }

    public static List<YellowWhiteName> findDataByTypeAndPhone(String phone, int category) {
        return getYellowWhiteDao().findDataByTypeAndPhone(phone, category);
    }

    public static List<YellowWhiteName> searchIsYellowToList(String searchTip, int category) {
        // The search text is wrapped in % here. The other phone searches below pass it through
        // unchanged.
        return getYellowWhiteDao().searchIsYellowToList("%" + searchTip + "%", category);
    }

    public static List<YellowWhiteName> getCustomerVoByLikePhone(String searchTip) {
        return getYellowWhiteDao().getCustomerVoByLikePhone(searchTip);
    }

    public static List<YellowWhiteName> getCustomerVoByLikePhoneAndUnCategory(String searchTip, int category) {
        return getYellowWhiteDao().getCustomerVoByLikePhoneAndUnCategory(searchTip, category);
    }

    public static List<YellowWhiteName> getCustomerVoByPhone(String searchTip) {
        return getYellowWhiteDao().getCustomerVoByPhone(searchTip);
    }

    public static List<YellowWhiteName> getCustomerVoByPhoneAndUnCategory(String searchTip, int category) {
        return getYellowWhiteDao().getCustomerVoByPhoneAndUnCategory(searchTip, category);
    }

    /**
     * 删除list
     */
    public static void remove(List<YellowWhiteName> yellowWhiteNames) {
        if (yellowWhiteNames == null) return;
        List<YellowWhiteName> deleteList = new ArrayList<>();
        for (int i = 0; i < yellowWhiteNames.size(); i++) {
            // An id of 0 counts as unsaved, like null, so such an entry goes to the lookup below
            // instead.
            if (yellowWhiteNames.get(i).getId() != null && yellowWhiteNames.get(i).getId() != 0l) {
                deleteList.add(yellowWhiteNames.get(i));
                continue;
            }
            // An entry with no id, a given phone and category 2 pulls in every stored row matching
            // both values, which may be several.
            List<YellowWhiteName> temp = findDataByTypeAndPhone(yellowWhiteNames.get(i).getPhoneNumber(), yellowWhiteNames.get(i).getCategory());
            if (temp != null) {
                deleteList.addAll(temp);
            }
        }
        // Runs as a single batch delete even when the list ends up empty.
        getYellowWhiteDao().delete(deleteList);
    }

    public static void remove(YellowWhiteName name) {
        if (name == null) return;
        getYellowWhiteDao().delete(name);
    }
}
