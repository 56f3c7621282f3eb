/*
 * Stores which home-screen function icons are shown and which are hidden. The three public arrays
 * are parallel, with 24 entries each: a label, an image index, and the drawable that the index
 * maps to through getImgRes. getShowIconList seeds a single shown 更多 row when nothing is shown.
 * getHideIconList rebuilds the hidden rows whenever the shown and hidden counts no longer add up
 * to the number of labels.
 */
package com.brirafen.admin.db.controller;

import android.util.Log;

import com.brirafen.admin.R;
import com.brirafen.admin.db.dbhelper.GreenDaoHelper;
import com.brirafen.admin.db.entity.MainEditIcon;
import com.brirafen.admin.greendao.MainEditIconDao;

import java.util.ArrayList;
import java.util.List;

public class MainEditIconController {

    /**
     * The position of each label fixes its Sort value and image index when hidden rows are
     * rebuilt, so inserting a label in the middle shifts both. recommendIcon and recommendIconRes
     * must keep the same length and order as this array.
     */
    public static String[] recommend = {"到站", "入库", "出库", "智能货架", "寄件列表", "新建寄件", "消息重发", "打印货号",
            "数据统计", "黄白名单", "更多", "货架", "外送", "投柜", "单号出库", "货号出库", "滞留", "日报表", "派件记录", "智能柜信息",
            "快递拦截", "货架号打印", "寄件查询","全网快递查询"};


    public static int[] recommendIcon = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};


    public static int[] recommendIconRes = {R.drawable.arrival, R.drawable.get_in, R.drawable.go_out,
            R.drawable.zhinenghuojia, R.drawable.diliver_list, R.drawable.new_express, R.drawable.message,
            R.drawable.printer, R.drawable.data, R.drawable.huangbaimingdan_2, R.drawable.edit_icon,
            R.drawable.huojia_2, R.drawable.waisong_2, R.drawable.tougui_2, R.drawable.danhaochuku_2,
            R.drawable.huohaochuku_2, R.drawable.icon_retention, R.drawable.icon_day_data,
            R.drawable.tou_detail, R.drawable.icon_box, R.drawable.lanjie, R.drawable.print_huohao,
            R.drawable.send_search,R.drawable.ic_home_all_search};


    private static int begin = 12;


    public static MainEditIconDao getMainEditIconDao() {
        return GreenDaoHelper.getInstance().getDaoSession().getMainEditIconDao();
    }


    /**
     * Shown icons come back in ascending Sort order.
     */
    public static List<MainEditIcon> getShowIconList() {
        List<MainEditIcon> iconList = getMainEditIconDao().queryBuilder()
                .where(MainEditIconDao.Properties.IsShow.eq(true))
                .orderAsc(MainEditIconDao.Properties.Sort)
                .build().list();
        if (iconList != null && iconList.size() > 0) {
            // Only the first row's image id is checked. If it is out of range, the table is
            // cleared and re-seeded by the recursive call, and this call returns the re-seeded list.
            if (iconList.get(0).getContentImageId() > recommendIconRes.length) {
                deleteAll();
                List<MainEditIcon> seeded = getShowIconList();
                Log.e("TGA", iconList + "--------------->");
                return seeded;
            }
            return iconList;
        } else {
            // When no icon is shown, the returned list holds just the newly inserted 更多 row.
            List<MainEditIcon> list = new ArrayList<>();
            //插入初始化数据
            MainEditIcon icon = new MainEditIcon(null, "常用功能", "更多", 0, 0, true);
            list.add(icon);
            insert(icon);
            return list;
        }
    }

    public static void insert(MainEditIcon icon) {
        getMainEditIconDao().insertOrReplace(icon);
    }

    public static void insert(List<MainEditIcon> icons) {
        getMainEditIconDao().insertOrReplaceInTx(icons);
    }


    public static List<MainEditIcon> getHideIconList(boolean isAdd) {
        List<MainEditIcon> iconList = getMainEditIconDao().queryBuilder()
                .where(MainEditIconDao.Properties.IsShow.eq(false))
                .orderAsc(MainEditIconDao.Properties.Sort)
                .build().list();

        List<MainEditIcon> showIcon = getMainEditIconDao().queryBuilder()
                .where(MainEditIconDao.Properties.IsShow.eq(true))
                .orderAsc(MainEditIconDao.Properties.Sort)
                .build().list();

        if (iconList == null) iconList = new ArrayList<>();
        if (showIcon == null) showIcon = new ArrayList<>();
        // The rebuild happens only when the counts disagree. Example: shown rows 更多 and 入库 with no
        // hidden rows give 2 against 24. All 24 labels are built as hidden entries, 更多 and 入库 are
        // removed, and the remaining 22 are inserted. After that, 22 plus 2 equals 24, so later
        // calls return the stored rows unchanged.
        if (iconList.size() + showIcon.size() != recommend.length) {

            // Only the old hidden rows are deleted; the shown rows are kept and decide which
            // labels are left out below.
            getMainEditIconDao().deleteInTx(iconList);
            iconList.clear();
            //插入初始化数据
            for (int i = 0; i < recommend.length; i++) {
                iconList.add(new MainEditIcon(null, "全部功能", recommend[i], recommendIcon[i], i, false));
            }

            // After each removal, j is stepped back so the element that slid into position j is
            // checked too. 更多 is always dropped from the hidden list, and any other label is
            // dropped when a shown row has the same text.
            for (int j = 0; j < iconList.size(); j++) {
                if (!iconList.get(j).getContentText().equals("更多")) {
                    for (int q = 0; q < showIcon.size(); q++) {
                        if (showIcon.get(q).getContentText().equals(iconList.get(j).getContentText())) {
                            iconList.remove(j);
                            j--;
                            break;
                        }
                    }
                } else {
                    iconList.remove(j);
                    j--;
                }
            }

            insert(iconList);
        }
        return iconList;
    }

    public static void deleteAll() {
        getMainEditIconDao().deleteAll();
    }


    /**
     * Looks the row up by its exact label and returns quietly when no row matches.
     */
    public static void deleteByName(String name) {
        MainEditIcon icon = getMainEditIconDao().queryBuilder().where(MainEditIconDao.Properties.ContentText.eq(name)).build().unique();
        if (icon == null) return;
        getMainEditIconDao().delete(icon);
    }


    /**
     * Maps an image index to its drawable; an index at or past the end of recommendIconRes yields
     * 0 instead of throwing.
     */
    public static int getImgRes(int number) {
        if (number >= recommendIconRes.length) return 0;
        return recommendIconRes[number];
    }
}
