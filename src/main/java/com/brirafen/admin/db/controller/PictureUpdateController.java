/*
 * Manages the queue of pictures waiting for upload, stored as PictureUpdate rows through one DAO.
 * Callers add rows with the insert methods, read batches by upload status or by page, and remove
 * rows by object, order number or type. Most inserts and deletes are also written to the trace
 * log. The time-based cleanup uses createTime in seconds: delete5BeforePicture clears old rows in
 * bulk, and findAllNoUpload deletes stale rows it meets while paging.
 */
package com.brirafen.admin.db.controller;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.dao.PictureUpdateDao;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.db.room.DiYiDatabase;
import com.brirafen.admin.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：图片上传
 */
public class PictureUpdateController {

    public static PictureUpdateDao getPictureUpdateDao() {
        return DiYiDatabase.Companion.getInstance(MyApplication.getInstance()).getPictureUpdateDao();
    }

    public static List<PictureUpdate> findAllNeedUpload() {
        // Passes the status values -1 and 0. findAllUpFail and findAllError below select by 3 and
        // 4, or by 3 alone.
        return getPictureUpdateDao().findPictureByUpStatus(-1, 0);
    }

    public static List<PictureUpdate> findAllUpFail() {
        return getPictureUpdateDao().findPictureByUpStatus(3, 4);
    }

    public static List<PictureUpdate> findAllError() {
        return getPictureUpdateDao().findPictureByUpStatus(3);
    }

    public static void insertPicture(PictureUpdate update) {
        LogUtils2.logTraceWithMessage("photo_insert", "创建待上传图片:" + LogUtils2.toJson2(update));
        // A new row, with a null or zero id, is first matched by express number and type. A second
        // picture of the same type for the same order then overwrites the stored row instead of
        // adding one.
        if (update.getId() == null || update.getId() == 0) {
            getPictureUpdateDao().insertOrReplace(findPictureToOrderNo(update));
        } else {
            getPictureUpdateDao().insertOrReplace(update);
        }
    }

    public static void insertPictureMulti(PictureUpdate update) {
        LogUtils2.logTraceWithMessage("photo_insert", "创建待上传图片:" + update.getExpressNo() + "->" + update.getPicPath());
        getPictureUpdateDao().insertOrReplace(update);
    }

    public static void insertPicture(List<PictureUpdate> update) {
        getPictureUpdateDao().insertOrReplace(update);
    }

    public static void delete(PictureUpdate update) {
        LogUtils2.logTraceWithMessage("photo_upload_delete", "删除订单:" + update.getExpressNo() + "->" + update.getPicPath());
        getPictureUpdateDao().deleteInTx(update);
    }

    public static void delete(List<PictureUpdate> update) {
        LogUtils2.logTraceWithMessage("photo_upload_delete", "删除订单列表:");
        getPictureUpdateDao().deleteInTx(update);
    }

    public static void deleteByOrderNo(String orderNo) {
        LogUtils2.logTraceWithMessage("photo_upload_delete", "删除订单号:");
        getPictureUpdateDao().deleteOrderByExpressNo(orderNo);
    }

    public static void deleteOrderByExpressNoAndCome(String orderNo) {
        LogUtils2.logTraceWithMessage("photo_upload_delete", "删除订单号:");
        getPictureUpdateDao().deleteOrderByExpressNoAndCome(orderNo);
    }

    public static PictureUpdate findPictureToOrderNo(PictureUpdate update) {
        PictureUpdate updateCheck = getPictureUpdateDao().findPictureByExpressNoAndType(update.getExpressNo(), update.getType()
        );

        if (updateCheck != null) {
            // Copying the stored id onto the incoming object is what makes insertOrReplace
            // overwrite the old row. With no match, the id stays as it was.
            update.setId(updateCheck.getId());
        }
        return update;
    }

    public static int getUnReadDataCount() {
        return getPictureUpdateDao().hasUnReadData();
    }

    public static void readAllUploadFail() {
        getPictureUpdateDao().readAllUploadFail();
    }

    public static int getHandleCount() {
        return getPictureUpdateDao().getHandleCount();
    }

    public static void findOrderAndDelete(String orderNo, int state) {
        LogUtils2.logTraceWithMessage("photo_upload_delete", "删除同类型订单:" + state + "->" + orderNo);
        getPictureUpdateDao().deleteOrderByExpressNoAndType(orderNo, state);
    }

    public static void changeStatusByWaitingUpload(int status, List<Order> orderList) {
        List<String> ids = new ArrayList<>();
        for (Order order : orderList) {
            ids.add(order.getExpressNo());
        }
        // An empty order list returns before the DAO call. A null list throws NullPointerException
        // in the loop above.
        if (ids.size() == 0) return;
        getPictureUpdateDao().changeStatusByWaitingUpload(status, ids);
    }

    public static void delete5BeforePicture() {
        long time = System.currentTimeMillis();
        // The cutoff is in seconds. Five days is 432,000,000 ms, so at a clock of 1,000,000,000 ms
        // the cutoff is (1,000,000,000 - 432,000,000) / 1000 = 568,000.
        time = (time - 5l * 24l * 60l * 60l * 1000l) / 1000l;
        getPictureUpdateDao().deleteBeforeOrder(time);
    }

    /**
     * Returns at most one picture: the first row in the page whose age is under five days (432,000 seconds).
     * Older rows met before it are deleted as the loop passes them.
     */
    public static List<PictureUpdate> findAllNoUpload(int currentPage, int pageNum) {
        List<PictureUpdate> returnList = new ArrayList<>();
        List<PictureUpdate> dataList = getPictureUpdateDao().findAllNoUpload(pageNum, currentPage);
        if (dataList.size() == 0) return returnList;
        for (int i = 0; i < dataList.size(); i++) {
            // The age is in seconds, because createTime is set against milliseconds divided by
            // 1000. A row created six days ago gives 518,400, which is not below 432,000, so it is
            // deleted.
            long time = System.currentTimeMillis() / 1000 - dataList.get(i).getCreateTime();
            if (time < 5l * 24l * 60l * 60l) {
                returnList.add(dataList.get(i));
                // Returning here ends the loop, so rows after the first fresh one are left for a
                // later call.
                return returnList;
            } else {
                LogUtils2.logWithTag("photo", "图片上传任务超过5天, 不上传:" + LogUtils2.toJson2(dataList.get(i)));
                delete(dataList.get(i));
            }
        }
        return returnList;
    }
}
