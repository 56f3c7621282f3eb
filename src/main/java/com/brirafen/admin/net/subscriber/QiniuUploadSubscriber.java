/*
 * Uploads a local file to Qiniu storage as an RxJava source and emits the bean's file path when
 * the upload succeeds. subscribe checks the upload token first and then the local file. Only after
 * both checks pass does it start an asynchronous put, and the put's callback emits either the path
 * and completion or one error.
 */
package com.brirafen.admin.net.subscriber;

import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.utils.QiniuUploader;
import com.brirafen.dynetlib.http.execption.ApiException;
import com.qiniu.android.utils.StringUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

public class QiniuUploadSubscriber implements ObservableOnSubscribe<String> {

    private String orderId;
    private String filePath;
    private QiniuBean qiniuBean;

    public QiniuUploadSubscriber(String filePath, String orderId, QiniuBean stringApiResponse) {
        this.filePath = filePath;
        this.orderId = orderId;
        qiniuBean = stringApiResponse;
    }

    @Override
    public void subscribe(final ObservableEmitter<String> e) throws Exception {
        // A null bean or an empty token fails with code 400 before the file is touched.
        if (qiniuBean == null || StringUtils.isNullOrEmpty(qiniuBean.getQNToken())) {
            e.onError(new ApiException(400, "token获取失败"));
            return;
        }

        File file = new File(filePath);

        // Rejects a file that does not exist and also any file of 7000 bytes or less, with code
        // 401 naming the order.
        if (!file.exists() || file.length() <= 7000) {
            e.onError(new ApiException(401, "签收照片不存在,订单：" + orderId));
            return;
        }

        // The object key is the sub-folder, then "/", then the order id: sub-folder "a" and order
        // "123" give "a/123", and the file name is not part of the key. The final null passes no
        // upload options.
        QiniuUploader.getInstance().getUploadManager().put(new File(filePath),
                qiniuBean.getSubFolder() + "/" + orderId,
                qiniuBean.getQNToken(),
                (key, info, response) -> {
                    if (info.isOK()) {
                        // Emits the path held by the bean, not the key or the response body
                        // returned by the upload.
                        e.onNext(qiniuBean.getFilePath());
                        e.onComplete();
                    } else {
                        // When the result has no error text, the status code is paired with a
                        // fixed message.
                        if (info.error == null) {
                            e.onError(new ApiException(info.statusCode, "上传图片失败"));
                        } else {
                            e.onError(new ApiException(info.statusCode, info.error));
                        }
                    }
                }, null);
    }
}
