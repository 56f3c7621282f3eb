/*
 * Keeps the current station record in a local table, and insertStation leaves that table holding
 * only the station just inserted.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.Station;
import com.brirafen.admin.greendao.StationDao;
import com.brirafen.admin.utils.StringUtils;

import java.util.List;

public class StationDetailController {

    public static StationDao getProvinceDao(){
        return GreenDaoHelper.getInstance().getDaoSession().getStationDao();
    }

    public static void removeStation(){
        getProvinceDao().deleteAll();
    }

    /**
     * A null station is ignored. When rows already exist, the new station takes over the local key
     * of a stored row with the same station id. The table is then emptied, so the insert replaces
     * that row under the same key. A station with an unmatched id keeps whatever key it already
     * had.
     */
    public static void insertStation(Station station){
        if (station == null) return;
        List<Station> mStationBeans = getStation();
        if (mStationBeans != null && mStationBeans.size() > 0) {
            for (int i = 0; i < mStationBeans.size(); i++) {
                if (StringUtils.isEqual(mStationBeans.get(i).getStationId(), station.getStationId())) {
                    station.setMId(mStationBeans.get(i).getMId());
                    break;
                }
            }
            getProvinceDao().deleteAll();
        }
        getProvinceDao().insertOrReplace(station);
    }

    /**
     * Returns null rather than an empty list when the account id is empty.
     */
    public static List<Station> getStation(String accountid){
        if(StringUtils.isEmpty(accountid)) return null;
        return getProvinceDao().queryBuilder().where(StationDao.Properties.AccountId.eq(accountid)).list();
    }

    public static List<Station> getStation() {
       return getProvinceDao().queryBuilder().list();
    }

}
