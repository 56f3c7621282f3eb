/*
 * A lazily created singleton holds one lazily created UploadManager, which both upload overloads
 * share. Each upload checks its input, works out the object name and token from the QiniuBean, and
 * passes the data to UploadManager.put with a completion handler that reports to the caller's
 * UploadCallback. A bitmap is first compressed to JPEG in memory, while a file is handed over as
 * it is. Failures found here and failures reported by the upload both reach onError.
 */
package com.brirafen.admin.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brirafen.admin.db.bean.QiniuBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Uploads photos to Qiniu with the token the station server hands out (QiniuBean). The object is
 * stored under the bean's FilePath, else under the given key; success reports that name.
 */
public class QiniuUploader {

    public interface UploadCallback {
        void onSuccess(String filePath);

        /**
         * A callback may override onError or onFailure. onError passes to onFailure by default,
         * and onFailure does nothing, so a callback that overrides neither drops errors silently.
         */
        default void onError(String error) {
            onFailure(error);
        }

        default void onFailure(String error) {
        }
    }

    private static QiniuUploader instance;
    private UploadManager uploadManager;

    public static synchronized QiniuUploader getInstance() {
        if (instance == null) {
            instance = new QiniuUploader();
        }
        return instance;
    }

    public synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }

    public void upload(Bitmap bitmap, QiniuBean bean, String key, UploadCallback callback) {
        if (bitmap == null) {
            callback.onError("图片不存在");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG is written at quality 80 of 100, and the whole image is held in memory as bytes
        // before the upload starts.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        String name = objectName(bean, key);
        String token = token(bean);
        if (token == null) {
            callback.onError("token获取失败");
            return;
        }
        getUploadManager().put(out.toByteArray(), name, token, handler(name, callback), null);
    }

    public void uploadImage(Bitmap bitmap, QiniuBean bean, String key, UploadCallback callback) {
        upload(bitmap, bean, key, callback);
    }

    public void upload(File file, QiniuBean bean, String key, UploadCallback callback) {
        if (file == null || !file.exists()) {
            callback.onError("图片不存在");
            return;
        }
        String name = objectName(bean, key);
        String token = token(bean);
        if (token == null) {
            callback.onError("token获取失败");
            return;
        }
        getUploadManager().put(file, name, token, handler(name, callback), null);
    }

    private static String objectName(QiniuBean bean, String key) {
        // A non-empty FilePath wins; otherwise the caller's key is used, and that key is not
        // checked, so it can be null.
        return bean != null && !TextUtils.isEmpty(bean.getFilePath()) ? bean.getFilePath() : key;
    }

    private static String token(QiniuBean bean) {
        if (bean == null) {
            return null;
        }
        // QNToken is preferred and UploadToken is the fallback. An empty result becomes null, so
        // the callers report a token failure instead of uploading.
        String token = TextUtils.isEmpty(bean.getQNToken()) ? bean.getUploadToken() : bean.getQNToken();
        return TextUtils.isEmpty(token) ? null : token;
    }

    private static UpCompletionHandler handler(String name, UploadCallback callback) {
        return (String key, ResponseInfo info, org.json.JSONObject response) -> {
            // Success reports the name worked out before the upload, not the key the handler
            // receives. A missing ResponseInfo or missing error text falls back to a fixed
            // message.
            if (info != null && info.isOK()) {
                callback.onSuccess(name);
            } else {
                callback.onError(info == null || info.error == null ? "上传图片失败" : info.error);
            }
        };
    }
}
