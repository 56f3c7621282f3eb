/*
 * Static helpers over the order table, whose records carry an express number, an integer type and
 * an upload status. Queries pick fixed type sets, such as 201, 211, 203, 212 or 301, 303, 304,
 * 306, and fixed status sets: 1 and 2 for uploading or waiting, 0 to 2 for needing upload, and 7
 * to 10 for failed, as the method comments describe them. The insert methods first delete the
 * records a new one supersedes and then insertOrReplace it. The two synchronized methods share the
 * class lock, so their steps never interleave with each other.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.OrderDao;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.room.DiYiDatabase;

import java.util.List;

public class OrderController {
    public static OrderDao getOrderDao(){
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getOrderDao();
    }
    public static List<Order> checkOrder(String expressNo,int type){
        List<Order> list;

        // Types 0 and 220 match every order with this number, whatever its type. 201, 211, 203 and
        // 212 match within that group. Any other type, e.g. 301, searches 301, 303, 304 and 306.
        if (type == 0 || type == 220) {
            list = getOrderDao().getOrderListByExpressNo(expressNo);
        } else if (type == 201 || type == 211 || type == 203
            || type == 212) {
            list = getOrderDao().getOrderListByExpressNoAndTypes(expressNo, 201, 211, 203, 212);
        } else {
            list = getOrderDao().getOrderListByExpressNoAndTypes(expressNo, 301, 303, 304, 306);
        }
        return list;
    }
    public static void deleteOrderByExpressNo(String expressNo){
        getOrderDao().deleteOrderByExpressNo(expressNo);
    }
    public static void delete10BeforeOrder(){
        // 60000 ms is one minute; multiplying by 60, 24 and 10 gives 864000000 ms, which is ten
        // days. The cutoff is divided by 1000, so it reaches the DAO in seconds.
        long tenDay=1000l*60;
        tenDay=tenDay*60*24*10;
        long time=System.currentTimeMillis();
        time=time-tenDay;
        getOrderDao().deleteBeforeOrder(time/1000);
    }
    public static void deleteOrders(List<Order> orders){
        // Deletes the whole list in one call. A failure is printed and swallowed, so the caller
        // cannot tell whether any row was removed.
        try {
            getOrderDao().deleteInTx(orders);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void insertOrderListAndUpdate(List<Order> orderList){
        getOrderDao().insertOrReplace(orderList);
    }
    public static void deleteOrderByExpressNoAndOperateType(String orderId, int operateType) {
        getOrderDao().deleteOrderByExpressNoAndType(orderId, operateType);
    }
    public static List<Order> getAllUploadingOrder(int orderType) {
        // Uses status 1 and 2 only, within one type; the count helpers further down return the
        // size of this list.
        return getOrderDao().getAllUploadingOrder(orderType, 1, 2);
    }
    public static List<Order> getFinishOrderWithNeedUp() {
        // Status 0 with types 301 and 304, newest first; type 306 has its own method below.
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",301,304);
    }
    public static List<Order> getFinishOrderWithNeedUpByRetention() {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",306);
    }
    /**
     * 获取所有正在上传或者等待上传的订单
     */
    public static List<Order> getAllUploadingOrder() {
        return getOrderDao().getOrderListByUpStatus("ASC",1,2);
    }
    /**
     * 获取所有需要上传的订单
     */
    public static List<Order> getAllOrderWithNeedUp() {
        return getOrderDao().getOrderListByUpStatus("ASC",0,1,2);
    }
    /**
     * 获取所有上传失败的订单
     */
    public static List<Order> getAllOrderWithUpFail() {
        return getOrderDao().getOrderListByUpStatus("ASC",7,8,9,10);
    }
    /**
     * 获取指定类型待上传的订单
     */
    public static List<Order> getInputOrderWithType(int orderType) {
        if (orderType == 0) {
            return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",orderType);
        } else {
            return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",orderType);
        }
    }
    /**
     * 获取需要上传的入库订单
     */
    public static List<Order> getPackageInOrderWithNeedUp(int upStatus) {

        // Unlike the other intake queries, this one leaves out 211 and takes the upload status
        // from the caller.
        return getOrderDao().getInOrderWithNeedUp(upStatus, 201, 203,212);
    }

    /**
     * 将指定类型的订单置为等待上传状态
     */
    public static synchronized void setOrderUpdateWithTypeState(int smartShelf) {
        // Synchronized on the class, so it cannot run while insetNewPackageInOrder holds the lock.
        getOrderDao().setOrderReadyToUpload(smartShelf);
    }
    /**
     * 根据快递单号查找订单
     */
    public static List<Order> searchOrderByExpressNoAndBetween(String expressNo) {

        return getOrderDao().searchOrderByExpressNo(expressNo);


    }

    public static int getUnReadDataCount() {
        return getOrderDao().hasUnReadData();
    }

    public static int getHandleCount() {
        return getOrderDao().getHandleCount();
    }
    public static void readAllUploadFail() {
        getOrderDao().readAllUploadFail();
    }

    /**
     * 查询需要上传的订单
     */
    public static List<Order> getNewOrderWithNeedUp(int orderType) {
        // The three sibling queries differ only in the fixed first code (0, 220 or 211), each
        // passed with the caller's value and with 1 and 7.
        return getOrderDao().getOrderListByTypeAndUpStatus(0,orderType,1,7);
    }
    /**
     * 查询需要上传的订单
     */
    public static List<Order> getMoveOrderWithNeedUp(int orderType) {
        return getOrderDao().getOrderListByTypeAndUpStatus(220 , orderType,1,7);
    }
    /**
     * 批量设置订单上传状态
     *
     * @param type 订单类型
     */
    public static void unLockOrderUpStatus(int type, int orderStatus) {
        getOrderDao().setOrderUpStatus(type, orderStatus);
    }
    /**
     * 查询需要上传的订单
     */
    public static List<Order> getPackageInOrderBySmartShelfWithNeedUp(int orderType) {
        return getOrderDao().getOrderListByTypeAndUpStatus(211,orderType,1,7);
    }
    /**
     * 更新订单
     */

    public static void updateOrder(Order order) {
        getOrderDao().insertOrReplace(order);
    }
    /**
     * 逐个按快递单号删除订单
     */
    public static void deleteOrders2(List<Order> deleteOrderList) {
        // Deletes one express number at a time, so a failure is printed and skipped while the
        // remaining numbers are still deleted.
        for (Order order : deleteOrderList) {
            try {
                getOrderDao().deleteOrderByExpressNo(order.getExpressNo());
            }catch (Exception e ){
                e.printStackTrace();
            }

        }
    }
    /**
     * 一单，一包裹
     */
    public static void insertNewOrder(Order order) {
        // Only records with the same number and the same type are cleared, so this number's
        // records of other types survive.
        List<Order> l=getOrderDao().getOrderListByExpressNoAndTypes(order.getExpressNo(),order.getType());
        getOrderDao().deleteInTx(l);
        getOrderDao().insertOrReplace(order);
    }
    /**
     * 同一快递单号只保留一条订单
     */
    public static synchronized void insetNewPackageInOrder(Order order) {
        //一包裹一快递单号
        if (order == null) {
            return;
        }
        // Searches by number alone, so every earlier record for it is deleted below, whatever its
        // type.
        List<Order> newOrder = getOrderDao().searchOrderByExpressNo(order.getExpressNo());
        if(newOrder.size()>0){
            Order deleteOrder=newOrder.get(0);
            // Only the first result is checked. When it is a type 0 record and the new order has
            // another type, PictureUpdateController drops its records for this number before the
            // replacement.
            if(deleteOrder.getType()==0&&order.getType()!=0){
                PictureUpdateController.deleteOrderByExpressNoAndCome(order.getExpressNo());
            }

        }
        getOrderDao().deleteInTx(newOrder);
        getOrderDao().insertOrReplace(order);
    }
    public static void insetPackageOutOrder(Order order) {
        //一包裹一快递单号
        if (order == null) {
            return;
        }
        // Clears earlier 301 and 306 records for this number and leaves records of other types in
        // place.
        getOrderDao().deleteOrderByExpressNoAndTypes(order.getExpressNo(),301,306);
        getOrderDao().insertOrReplace(order);
    }
    /**
     * 搜索订单
     */
    public static Order searchLastOrderByExPressNo(String expressNo) {
        // Returns element 0 of the DAO's result, so which record counts as last depends on the
        // DAO's ordering; returns null when there is none.
        List<Order> newOrder = getOrderDao().searchOrderByExpressNo(expressNo);
        if (newOrder.size() > 0) {
            return newOrder.get(0);
        } else {
            return null;
        }
    }
    /**
     * 获取待上传的 新到站订单
     */
    public static List<Order> getWaitUploadWarehouseIntoOrderList(int type) {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",type);
    }

    public static List<Order> getWaiSongOrderHaveNotUpdateYet() {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",203);
    }

    public static List<Order> getSmartShelfOrderHaveNotUpdateYet() {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",211);
    }

    public static List<Order> getRuKuOrderHaveNotUpdateYet() {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",201);
    }
    public static List<Order> getDaoZhanOrderHaveNotUpdateYet() {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",0);
    }

    public static List<Order> getRobotOrderHaveNotUpdateYet() {
        return getOrderDao().getOrderListByUpStatusAndTypes(0,"DESC",212);
    }

    /** Older screens' name for insertNewOrder: an arrival (到站) record replaces the earlier one of the same type. */
    public static void insetNewPackageComeOrder(Order order) {
        insertNewOrder(order);
    }

    /** Number of shelf intake (201) orders uploading now. */
    public static int getHuojiaUpdateNow() {
        return getAllUploadingOrder(201).size();
    }

    /** Number of out-delivery (203) orders uploading now. */
    public static int getWaiSongUpdateNow() {
        return getAllUploadingOrder(203).size();
    }

    /** Number of arrival (0) orders uploading now. */
    public static int getPackageComeUpdateNow() {
        return getAllUploadingOrder(0).size();
    }

    public static List<Order> getFinishOrderWithNeedUpByType() {
        return getFinishOrderWithNeedUp();
    }

    /** How many shelf intake orders waiting for upload already use this shelf code. */
    public static int getRuKuOrderHuohao(String huoHao) {
        // A null shelf code counts nothing. Only status 0 orders of type 201 are scanned, so three
        // such orders with codes A1, A1 and B2 give 2 for A1.
        int count = 0;
        for (Order order : getRuKuOrderHaveNotUpdateYet()) {
            if (huoHao != null && huoHao.equals(order.getHuoHao())) count++;
        }
        return count;
    }
}
