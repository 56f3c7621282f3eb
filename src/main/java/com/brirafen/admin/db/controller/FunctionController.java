/*
 * Manages the home-screen function menu. getAllFunction builds a fixed catalogue of entries
 * (group, label, icon resource name and a number), while the DAO table holds the entries that make
 * up the shown menu. getHideIconList subtracts the stored entries from the catalogue by
 * getContentText. getAndResetLocalShowMenu writes a default set into the table, getLocalShowMenu
 * reads it back, and getImageRes turns an icon name into a drawable or mipmap resource id.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.FunctionInfoDao;
import com.brirafen.admin.db.entity.FunctionInfo;
import com.brirafen.admin.db.room.DiYiDatabase;

import java.util.ArrayList;
import java.util.List;

public class FunctionController {
    public static FunctionInfoDao getFunctionInfoDao(){
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getFunctionInfoDao();
    }
    public static void insert(List<FunctionInfo> ll){
        getFunctionInfoDao().insertOrReplace(ll);
    }
    public static void insert(FunctionInfo ll){
        getFunctionInfoDao().insertOrReplace(ll);
    }
    public static void deleteAll(){
        getFunctionInfoDao().deleteAll();
    }
    /**
     * Builds a new list on every call with 34 entries, all in group 常用功能 and all with 0 as the
     * last argument. The third argument is an icon name that getImageRes resolves.
     */
    public static List<FunctionInfo> getAllFunction(){
        List<FunctionInfo> l=new ArrayList<>();
        l.add(new FunctionInfo("常用功能","到站","arrival",0));
        l.add(new FunctionInfo("常用功能","智能货架","zhinenghuojia",0));
        l.add(new FunctionInfo("常用功能","滞留","icon_retention",0));
        l.add(new FunctionInfo("常用功能","消息重发","message",0));
        l.add(new FunctionInfo("常用功能","问题件","icon_menu_problem",0));
        l.add(new FunctionInfo("常用功能","数据统计","data",0));
        l.add(new FunctionInfo("常用功能","快递拦截","lanjie",0));
        l.add(new FunctionInfo("常用功能","智能柜信息","icon_box",0));
        l.add(new FunctionInfo("常用功能","智能货架设置","ic_home_shelf_box_number_setting",0));
        l.add(new FunctionInfo("常用功能","客户管理","huangbaimingdan_2",0));
        l.add(new FunctionInfo("常用功能","外送","waisong_2",0));
        l.add(new FunctionInfo("常用功能","批量投柜","tougui_2",0));
        l.add(new FunctionInfo("常用功能","多人投柜","ic_single_box_delivery",0));
        l.add(new FunctionInfo("常用功能","全网快递查询","ic_home_all_search",0));
        l.add(new FunctionInfo("常用功能","日报表","icon_day_data",0));
        l.add(new FunctionInfo("常用功能","货架号打印","print_huohao",0));
        l.add(new FunctionInfo("常用功能","打印货号","printer",0));
        l.add(new FunctionInfo("常用功能","盘库","icon_inventory",0));
        l.add(new FunctionInfo("常用功能","订单上传","icon_menu_order_up",0));
        l.add(new FunctionInfo("常用功能","图片上传","icon_menu_img_up",0));
        l.add(new FunctionInfo("常用功能","派件费","ic_function_delivery_fee",0));
        l.add(new FunctionInfo("常用功能","无人车配送","ic_robot",0));
        l.add(new FunctionInfo("常用功能","商城","icon_shopping",0));
        l.add(new FunctionInfo("常用功能","学习中心","icon_learn_center",0));
        l.add(new FunctionInfo("常用功能","设备中心","ic_function_equipment",0));
        l.add(new FunctionInfo("常用功能","网速测试","ic_function_network_test",0));
        l.add(new FunctionInfo("常用功能","移库","ic_warehouse_move",0));
        l.add(new FunctionInfo("常用功能","进出站查询","ic_station_pass_record",0));
        l.add(new FunctionInfo("常用功能","一人多包裹","ic_multipackage",0));
        l.add(new FunctionInfo("常用功能","自助查件","icon_smart_cab_info",0));
        l.add(new FunctionInfo("常用功能","代签收","icon_consignment",0));
        l.add(new FunctionInfo("常用功能","拦截件查询","icon_consignment",0));
        l.add(new FunctionInfo("常用功能","聚合同步","icon_orderhandler",0));
        l.add(new FunctionInfo("常用功能","单线锁投柜","icon_single_box",0));
        return l;
    }
    public static List<FunctionInfo> getHideIconList(){
        // Each catalogue entry is added and then removed again if any stored entry has the same
        // content text, so the result keeps catalogue order. With 到站 and 盘库 stored, the other 32
        // entries come back; with an empty table, all 34 do.
        List<FunctionInfo> all=getLocalShowMenu();
          List<FunctionInfo> tmpAll = new ArrayList<>();
          for(FunctionInfo i:getAllFunction()){
              tmpAll.add(i);
              for(FunctionInfo j:all){
                  // Matching is by text only, so a stored entry with a different icon or number
                  // still hides its catalogue twin.
                  if(i.getContentText().equals(j.getContentText())){
                      tmpAll.remove(i);
                  }
              }
          }
          return tmpAll;
    }
    /**
     * Callers get back the same list object, so any change to the result also changes their input.
     */
    public static List<FunctionInfo> getShowMerge(List<FunctionInfo> showList){
        return showList;
    }
    /**
     * Builds eleven default entries whose numbers rise from 0 to 9 (批量投柜 and 多人投柜 share 2), writes
     * them through insert and returns the same list. No rows are deleted here.
     */
    public static List<FunctionInfo> getAndResetLocalShowMenu(){
        List<FunctionInfo> l=new ArrayList<>();
        l.add(new FunctionInfo("常用功能","到站","arrival",0));
        l.add(new FunctionInfo("常用功能","智能货架","zhinenghuojia",1));
        l.add(new FunctionInfo("常用功能","批量投柜","tougui_2",2));
        l.add(new FunctionInfo("常用功能","多人投柜","ic_single_box_delivery",2));
        l.add(new FunctionInfo("常用功能","外送","waisong_2",3));
        l.add(new FunctionInfo("常用功能","问题件","icon_menu_problem",4));
        l.add(new FunctionInfo("常用功能","盘库","icon_inventory",5));
        l.add(new FunctionInfo("常用功能","代签收","icon_consignment",6));
        l.add(new FunctionInfo("常用功能","订单上传","icon_menu_order_up",7));
        l.add(new FunctionInfo("常用功能","数据统计","data",8));
        l.add(new FunctionInfo("常用功能","智能柜信息","icon_box",9));
        insert(l);
        return l;
    }
    public static List<FunctionInfo> getLocalShowMenu(){
        List<FunctionInfo> l=getFunctionInfoDao().getList();
        // A null or empty DAO result becomes a new empty list, so callers can iterate without a
        // null check.
        if(l==null||l.size()<=0){
            return new ArrayList<FunctionInfo>();
        }
        return l;
    }
    public static int getImageRes(String name){
        // getIdentifier returns 0 for an unknown name, so a positive value means a drawable was
        // found; otherwise the mipmap folder is tried next.
        int p=MyApplication.getInstance().getResources().getIdentifier(name,"drawable",MyApplication.getInstance().getPackageName());
        if(p>0){
            return p;
        }
        p= MyApplication.getInstance().getResources().getIdentifier(name,"mipmap",MyApplication.getInstance().getPackageName());
        // 0 means neither folder has the name, and callers get 0 as the "no icon" value.
        if(p<=0){
            return 0;
        }
        return p;
    }
}
