/*
 * Manages the local yellow/white list of phone numbers, with each row tagged by a category and a
 * status. Status 0 marks added rows and 2 marks deleted ones. getAllDataByType reads only statuses
 * 0 and 1, so rows marked 2 drop out of listings but are still returned by
 * getAllDataNoUpdateDelete. Removal deletes either by row id or by matching phone and category.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.brirafen.admin.greendao.YellowWhiteNameDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class YellewWhiteController {

    public static YellowWhiteNameDao getYellewWhiteDao(){
        return GreenDaoHelper.getInstance().getDaoSession().getYellowWhiteNameDao();
    }

    public static void insert(YellowWhiteName whiteList){
        getYellewWhiteDao().insertOrReplace(whiteList);
    }

    public static void insert(List<YellowWhiteName> whiteList){
        getYellewWhiteDao().insertOrReplaceInTx(whiteList);
    }


    /**
     * True when at least one row has exactly this number in this category.
     */
    public static boolean searchIsYellew(String number,int category){
        List<YellowWhiteName> whiteList = getYellewWhiteDao().queryBuilder()
                .where(YellowWhiteNameDao.Properties.PhoneNumber.eq(number)
                        ,YellowWhiteNameDao.Properties.Category.eq(category))

                .list();
        return whiteList!=null && whiteList.size()>0;
    }

    /**
     * Matches the number anywhere within the stored phone text, so 123 also finds 0012345; an
     * empty result comes back as null rather than as an empty list.
     */
    public static List<YellowWhiteName> searchIsYellewToList(String number,int category){
        List<YellowWhiteName> whiteList = getYellewWhiteDao().queryBuilder()
                .where(YellowWhiteNameDao.Properties.PhoneNumber.like("%" + number + "%")
                        ,YellowWhiteNameDao.Properties.Category.eq(category))
                .list();
        if(whiteList!=null && whiteList.size()>0){
            return whiteList;
        }else {
            return null;
        }
    }

    public static List<YellowWhiteName> getAllDataByType(int type){
        List<YellowWhiteName> whiteList = getYellewWhiteDao().queryBuilder()
                .where(YellowWhiteNameDao.Properties.Category.eq(type), YellowWhiteNameDao.Properties.Status.between(0, 1))
                .list();
        return whiteList;
    }

    public static List<YellowWhiteName> findDataByTypeAndPhone(String number,int type){
        List<YellowWhiteName> whiteList = getYellewWhiteDao().queryBuilder()
                .where(YellowWhiteNameDao.Properties.Category.eq(type), YellowWhiteNameDao.Properties.PhoneNumber.eq(number))
                .list();
        return whiteList;
    }

    /**
     * Rows with a non-zero id are deleted as given. A row with a null or 0 id is replaced by every
     * stored row that has the same phone and category, so one such entry can delete several rows.
     * All deletions run together in one transaction at the end.
     */
    public static void remove(List<YellowWhiteName>  whiteList){
        if(whiteList==null) return;
        List<YellowWhiteName> deleteList = new ArrayList<>();
        for(int i=0;i<whiteList.size();i++){
            if(whiteList.get(i).getId()!=null && whiteList.get(i).getId()!=0){
                deleteList.add(whiteList.get(i));
            }else {
                List<YellowWhiteName> list = findDataByTypeAndPhone(whiteList.get(i).getPhoneNumber()
                        ,whiteList.get(i).getCategory());
                if(list!=null){
                    deleteList.addAll(list);
                }
            }

        }
        getYellewWhiteDao().deleteInTx(deleteList);
    }

    public static void remove(YellowWhiteName whiteList){
        if(whiteList==null) return;
        getYellewWhiteDao().delete(whiteList);
    }

    public static List<YellowWhiteName> getAllDataNoUpdateAdd(){
        QueryBuilder<YellowWhiteName> query=getYellewWhiteDao().queryBuilder();
        query.where(YellowWhiteNameDao.Properties.Status.eq(0));//新增的
        return query.list();
    }

    public static List<YellowWhiteName> getAllDataNoUpdateDelete(){
        QueryBuilder<YellowWhiteName> query=getYellewWhiteDao().queryBuilder();
        query.where(YellowWhiteNameDao.Properties.Status.eq(2));//删除的
        return query.list();
    }

    /**
     * Matches on the phone number alone, across all categories, and returns null when no row
     * matches.
     */
    public static YellowWhiteName getWhiteListVoByNumber(String number){
        YellowWhiteName target=getYellewWhiteDao().queryBuilder().where(YellowWhiteNameDao.Properties.PhoneNumber.eq(number)).build().unique();
        return  target;
    }
}
