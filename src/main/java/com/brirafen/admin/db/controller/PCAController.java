/*
 * Reads and writes the province, city and area tables through three DAOs, each fetched from
 * DiYiDatabase with the application instance on every call. findAllProvinces builds the three flat
 * tables into a tree. deleteAll and the insert methods clear or load the tables. The lookup
 * methods turn a name into a stored id and return an empty string, never null, when nothing
 * matches.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.AreaDao;
import com.brirafen.admin.db.dao.CityDao;
import com.brirafen.admin.db.dao.ProvinceDao;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.db.room.DiYiDatabase;
import com.brirafen.admin.utils.OrderValidator;

import java.util.List;

public class PCAController {

    public static AreaDao getAreasDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getAreaDao();
    }

    public static CityDao getCitysDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getCityDao();
    }

    public static ProvinceDao getProvinceDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getProvinceDao();
    }

    public static List<Province> findAllProvinces() {
        // The tables hold no nested lists: each province gets its cities and each city its areas here.
        List<Province> provinces = new java.util.ArrayList<>(getProvinceDao().getList());
        for (Province province : provinces) {
            province.setCity(new java.util.ArrayList<>(getCitysDao().getList(province.getId())));
            for (Citys city : province.getCity()) {
                city.setArea(new java.util.ArrayList<>(getAreasDao().getList(city.getId())));
            }
        }
        return provinces;
    }

    public static void deleteAll() {
        // Areas go first, then cities, then provinces, so child rows are removed before the rows
        // they belong to.
        getAreasDao().deleteAll();
        getCitysDao().deleteAll();
        getProvinceDao().deleteAll();
    }

    public static void insertProvinces(List<Province> list) {
        getProvinceDao().insertOrReplace(list);
    }

    public static void insertCitys(List<Citys> list) {
        getCitysDao().insertOrReplace(list);
    }

    public static void insertAreas(List<Areas> list) {
        getAreasDao().insertOrReplace(list);
    }

    public static String getProvinceIdIdWithName(String name) {
        if (OrderValidator.isEmpty(name)) return "";
        // Only the first two characters are matched, wrapped in % as a LIKE pattern. A null or
        // empty name returns early above, but a one-character name makes substring throw
        // StringIndexOutOfBoundsException.
        Province province = getProvinceDao().getProvinceIdIdWithName("%" + name.substring(0, 2) + "%");
        if (province != null) {
            return province.getId();
        } else {
            return "";
        }
    }

    public static String getCityIdWithCityName(String cityName, String province) {
        Citys citys = getCitysDao().getCityIdWithCityName(province, cityName);
        if (citys != null) {
            return citys.getId();
        } else {
            return "";
        }
    }

    public static String getAreaIdWithAreaName(String areaName, String cityId) {
        Areas areas = getAreasDao().getAreaIdWithAreaName(cityId, areaName);
        if (areas != null) {
            return areas.getId();
        } else {
            return "";
        }
    }

    /** Older screens' name for getProvinceIdIdWithName. */
    public static String getProvinceIdIdWithProvinceIdName(String name) {
        return getProvinceIdIdWithName(name);
    }
}
