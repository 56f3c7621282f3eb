/*
 * Uploads locally stored pictures described by PictureUpdate records to Qiniu cloud storage and,
 * for some picture types, registers the resulting URL with the main API. Every upload first asks
 * the API for an upload token keyed by the record's picUrl and a numeric type, then streams the
 * file through QiniuUploadSubscriber. On success the local file and its database row are deleted;
 * on failure the row is written back with a failure status and message. One shared instance, built
 * on the application context, serves all callers. A separate token refresh caches a URL prefix per
 * type in the application config.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.OrderComeDataUpBean;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.expressarrive.OrderArriveFailBean;
import com.brirafen.admin.db.controller.PictureUpdateController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.db.entity.PictureUpdate;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.net.subscriber.QiniuUploadSubscriber;
import com.brirafen.admin.utils.LogUtils2;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.RequestBody;

/**
 * 图片上传器 - 处理七牛云图片上传及绑定服务器
 */
public class PictureUploader {

    /**
     * volatile makes the fully constructed instance visible to other threads once the unlocked
     * null check in getInstance sees it as non-null.
     */
    private static volatile PictureUploader instance;
    /**
     * Holds the application object rather than an Activity, so the singleton outlives no screen.
     * It is used only to build request parameters.
     */
    private Context context;

    private PictureUploader() {
        this.context = MyApplication.getInstance();
    }

    /**
     * Double-checked locking: the first check avoids taking the lock after creation, and the
     * second stops two threads that both saw null from creating two instances.
     */
    public static PictureUploader getInstance() {
        if (instance == null) {
            synchronized (PictureUploader.class) {
                if (instance == null) {
                    instance = new PictureUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 上传回调接口
     */
    public interface UploadCallback {
        /**
         * Also called when there is nothing to upload, so success does not always mean a file was
         * sent.
         */
        void onSuccess();

        /**
         * Receives short fixed texts from this class, not the server's error message.
         */
        void onFailure(String message);
    }

    /**
     * 上传成功：删除本地文件和数据库记录
     */
    private void handleUploadSuccess(PictureUpdate pictureUpload, UploadCallback callback) {
        // A failed delete of the local file is swallowed, so the database row is still removed and
        // the caller still gets success.
        try {
            File file = new File(pictureUpload.getPicPath());
            file.delete();
        } catch (Exception ex) {
            // 删除本地文件失败时忽略
        }
        // The row is removed after the file, so a retry never finds a row pointing at a file
        // already sent.
        PictureUpdateController.delete(pictureUpload);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * 上传失败：更新上传状态为失败
     */
    private void handleUploadFailure(PictureUpdate pictureUpload, String message, UploadCallback callback) {
        // The record is kept with upStatus 3 and the message. insertPicture writes it back so a
        // later pass can find it. In the bound branches message is null when the server rejected
        // the data.
        pictureUpload.setUpStatus(3);
        pictureUpload.setUpFailMsg(message);
        PictureUpdateController.insertPicture(pictureUpload);
        if (callback != null) {
            // The caller gets the fixed text "pic upload failed"; the real reason is only on the
            // stored record.
            callback.onFailure("pic upload failed");
        }
    }

    /**
     * 上传图片方法
     * @param pictureUpload 图片上传信息
     * @param callback 上传回调
     * @param isBind 是否需要绑定服务器
     * @param type 上传类型
     */
    private void uploadPicture(PictureUpdate pictureUpload, UploadCallback callback, boolean isBind, int type) {
        // A null record or an empty path counts as nothing to upload and is reported as success.
        if (pictureUpload == null || OrderValidator.isEmpty(pictureUpload.getPicPath())) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }

        // 文件不存在时删除数据库记录
        if (!new File(pictureUpload.getPicPath()).exists()) {
            // The file is gone, so the row is dropped and the caller is told "no pic" rather than
            // retrying forever.
            PictureUpdateController.delete(pictureUpload);
            if (callback != null) {
                callback.onFailure("no pic");
            }
            return;
        }

        LogUtils2.logTraceWithMessage("photo_qiniu", "开始上传图片 :" + isBind);

        // Upload-only path: the token request runs on the io scheduler and results come back on
        // the Android main thread.
        if (!isBind) {
            // 只上传不绑定
            fetchUploadToken(pictureUpload, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiErrorObserver<String>() {
                        @Override
                        public void onSuccess(String picUrl) {
                            // The log prints the record's picUrl, the storage key requested, not
                            // the URL emitted by the upload.
                            LogUtils2.logWithTag("photo_qiniu", "上传成功不需要绑定服务器:" + pictureUpload.getPicPath() + "->" + pictureUpload.getPicUrl());
                            handleUploadSuccess(pictureUpload, callback);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            LogUtils2.logWithTag("photo_qiniu", "上传失败不需要绑定服务器:" + pictureUpload.getPicPath() + "->" + pictureUpload.getPicUrl());
                            handleUploadFailure(pictureUpload, msg, callback);
                        }
                    });
        } else if (type == 3) {
            // 上传并绑定图片
            fetchUploadToken(pictureUpload, type)
                    .observeOn(Schedulers.io())
                    .<ResponseBooleanBean>flatMap(picUrl -> {
                        // The bound branches switch to io before flatMap and never back, so their
                        // callbacks run on an io thread, not the main thread.
                        LogUtils2.logWithTag("photo_qiniu", "更新图片地址(绑定):" + pictureUpload.getPicPath() + "->" + pictureUpload.getPicUrl());
                        // Binding sends the express number, company id, send-order id and the URL
                        // emitted by the upload to bindExpressPhoto.
                        Map paramsMap = UserGuard.getRequestParams(context);
                        paramsMap.put("ExpressNo", pictureUpload.getExpressNo());
                        paramsMap.put("ExpressCompanyId", pictureUpload.getExpressCode());
                        paramsMap.put("PhotoUrl", picUrl);
                        paramsMap.put("SendOrderId", pictureUpload.getSendOrderId());
                        RequestBody requestBody = RequestParams.buildBody(paramsMap, UserGuard.getDeviceId());
                        return HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().bindExpressPhoto(requestBody));
                    }).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                        @Override
                        public void onSuccess(ResponseBooleanBean result) {
                            LogUtils2.logWithTag("photo_qiniu", "上传成功绑定图片成功:" + pictureUpload.getPicPath() + "->" + pictureUpload.getPicUrl());
                            // Success needs both a finished upload and a true execution flag from
                            // the bind call; a false flag is stored as a failure with no message.
                            if (result.isExcuteResult()) {
                                handleUploadSuccess(pictureUpload, callback);
                            } else {
                                handleUploadFailure(pictureUpload, null, callback);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            LogUtils2.logWithTag("photo_qiniu", "上传并且绑定图片失败:" + pictureUpload.getPicPath() + "->" + pictureUpload.getPicUrl() + ":" + msg);
                            handleUploadFailure(pictureUpload, msg, callback);
                        }
                    });
        } else if (type == 6) {
            // 上传签收图片
            fetchUploadToken(pictureUpload, type)
                    .observeOn(Schedulers.io())
                    .<List<OrderArriveFailBean>>flatMap(picUrl -> {
                        // The parameter map is copied key by key into a HashMap so that a
                        // non-string "Data" list can sit beside the string entries.
                        Map paramsMap = UserGuard.getRequestParams(MyApplication.getInstance());
                        HashMap jsonMap = new HashMap<>();
                        for (String key : (Set<String>) paramsMap.keySet()) {
                            jsonMap.put(key, paramsMap.get(key));
                        }
                        List<OrderComeDataUpBean> listData = new ArrayList<>();
                        // A transient Order carries the fields the arrival upload needs, built
                        // from the picture record, with the uploaded URL as the sign picture.
                        Order order = new Order();
                        order.setExpressNo(pictureUpload.getExpressNo());
                        order.setExpressCompanyId(pictureUpload.getExpressCode());
                        order.setReceiverMobile(pictureUpload.getReceiverMobile());
                        order.setTime(pictureUpload.getCreateTime());
                        order.setSignPicUrl(picUrl);
                        OrderComeDataUpBean orderComeDataUpBean = new OrderComeDataUpBean(order);
                        // Marks the entry as an image notification; the rest of the order data
                        // goes with it.
                        orderComeDataUpBean.setImageNotify(true);
                        listData.add(orderComeDataUpBean);
                        jsonMap.put("Data", listData);
                        // signParams runs after "Data" is added, so whatever it does to the map
                        // covers the order list too.
                        RequestSigner.signParams(jsonMap, UserGuard.getDeviceId());

                        return HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().uploadArriveOrders(jsonMap));
                    }).subscribe(new ApiErrorObserver<List<OrderArriveFailBean>>() {
                        @Override
                        public void onSuccess(List<OrderArriveFailBean> result) {
                            // The API answers with the entries it could not process, so an empty
                            // list is success and any entry at all makes it a failure.
                            if (result.isEmpty()) {
                                handleUploadSuccess(pictureUpload, callback);
                            } else {
                                handleUploadFailure(pictureUpload, null, callback);
                            }
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            handleUploadFailure(pictureUpload, msg, callback);
                        }
                    });
        }
    }

    /**
     * 获取上传Token并上传图片
     */
    private Observable<String> fetchUploadToken(PictureUpdate pictureUpload, int type) {
        // Shared first step for every upload. FileKey is the record's picUrl and Type the caller's
        // type as text; for example, type 6 is sent as "6".
        Map paramsMap = UserGuard.getRequestParams(context);
        String picUrl = pictureUpload.getPicUrl();
        paramsMap.put("FileKey", picUrl);
        paramsMap.put("Type", type + "");
        RequestBody requestBody = RequestParams.buildBody(paramsMap, UserGuard.getDeviceId());
        return HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getQiniuToken(requestBody))
                .observeOn(Schedulers.io())
                .flatMap(bean -> {
                    // The upload runs on io and needs the local path, the target key and the token
                    // bean from the API. The Observable<String> return type fixes the emitted
                    // value as a String, which callers use as the picture URL.
                    return Observable.create(new QiniuUploadSubscriber(pictureUpload.getPicPath(), pictureUpload.getPicUrl(), bean));
                });
    }

    /**
     * 刷新七牛Token
     */
    public void refreshQiniuToken(int type) {
        // Returns at once if a value for this type is already cached, so the request is made only
        // while the config entry is empty.
        if (OrderValidator.isNotEmpty(MyApplication.getInstance().getConfig(type))) {
            return;
        }
        Map paramsMap = UserGuard.getRequestParams(context);
        // A fixed dummy file name is requested only to learn the storage path the server would
        // give a file.
        paramsMap.put("FileKey", "OutWarehouseQiNiuToken.jpg");
        paramsMap.put("Type", type + "");
        RequestBody requestBody = RequestParams.buildBody(paramsMap, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getQiniuToken(requestBody)).subscribe(new ApiErrorObserver<QiniuBean>() {
            @Override
            public void onSuccess(QiniuBean filePath) {
                String fileUrl = filePath.getFilePath();
                if (OrderValidator.isNotEmpty(fileUrl)) {
                    // Removing the dummy name leaves the path prefix. For example,
                    // "base/OutWarehouseQiNiuToken.jpg" is stored as "base/".
                    fileUrl = fileUrl.replace("OutWarehouseQiNiuToken.jpg", "");
                    MyApplication.getInstance().putConfig(type, fileUrl);
                }
            }

            // Errors are dropped and nothing is cached, so the next call asks again.
            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * 上传签收图片并绑定
     */
    public void uploadSignPicAndBind(PictureUpdate pictureUpload, UploadCallback callback) {
        // Sign picture with arrival upload: type 6 with binding, handled by the arrival-order
        // branch.
        uploadPicture(pictureUpload, callback, true, 6);
    }

    /**
     * 上传图片并绑定
     */
    public void uploadPhotoAndBind(PictureUpdate pictureUpload, UploadCallback callback) {
        // Photo with express binding: type 3 with binding.
        uploadPicture(pictureUpload, callback, true, 3);
    }

    /**
     * 上传图片(类型 7，仅上传)
     */
    public void uploadRawPhoto(PictureUpdate pictureUpload, UploadCallback callback) {
        // Type 7 is only valid here, on the upload-only path.
        uploadPicture(pictureUpload, callback, false, 7);
    }

    /**
     * 上传签收图片(仅上传)
     */
    public void uploadSignPic(PictureUpdate pictureUpload, UploadCallback callback) {
        // Same type 6 as uploadSignPicAndBind but skips the arrival upload.
        uploadPicture(pictureUpload, callback, false, 6);
    }

    /**
     * 上传图片(仅上传)
     */
    public void uploadPhoto(PictureUpdate pictureUpload, UploadCallback callback) {
        // Type 3 without the bind call.
        uploadPicture(pictureUpload, callback, false, 3);
    }
}
