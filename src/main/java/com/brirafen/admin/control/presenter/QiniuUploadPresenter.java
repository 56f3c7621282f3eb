/*
 * Presenter for an UploadView backed by QiniuRepository. requestUploadToken builds a file key,
 * asks the model for a QiniuBean token and hands file, token and key to the view's
 * startQiniuUpload. submitSuggest separately posts the view's getSuggestParams(). Both call
 * resetUploadState before the request and cancelUpload in each callback.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import app.express.contract.FilePresenter;
import app.express.contract.QiniuModel;
import app.express.contract.UploadView;
import app.data.repo.QiniuRepository;
import app.net.callback.DataCallback;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.io.File;
import java.util.Map;

public class QiniuUploadPresenter extends BasePresenter<UploadView, QiniuModel> implements FilePresenter<UploadView> {
    public QiniuUploadPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestUploadToken(final File file) {
        // Math.random() is in [0,1), so this gives 1 to 1000; e.g. 0.4567 becomes 457.7, truncated
        // to 457.
        int nameGen = (int) (Math.random() * 1000 + 1);
        // The long timestamp and the int are added numerically before any text is joined, e.g.
        // 1000 and 457 give 1457. The same key is sent as FileKey and passed to startQiniuUpload.
        final String fileKey = System.currentTimeMillis() + nameGen + MyApplication.getInstance().getUserInfo().getAccountId() + ".jpg";
        final Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("FileKey", fileKey);
        params.put("Type", "1");

        getView().resetUploadState();
        getModel().fetchQiniuToken(params, UserGuard.getDeviceId(), new DataCallback<QiniuBean>() {
            @Override
            public void onSuccess(QiniuBean bean) {
                if (!isViewAttached()) return;
                getView().startQiniuUpload(file, bean, fileKey);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().cancelUpload();
                ToastUtils.showSafe(context, msg);
                // A token failure leaves uploading disabled after the toast.
                getView().setUploadEnabled(false);
            }
        });
    }

    @Override
    public void submitSuggest() {
        getView().resetUploadState();
        getModel().reportQiniuUpload(getView().getSuggestParams(), UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (!isViewAttached()) return;
                getView().cancelUpload();
                getView().showUploadResult(bean);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().cancelUpload();
                // The error is wrapped as a ResponseBooleanBean(false, msg), so showUploadResult
                // handles both outcomes.
                getView().showUploadResult(new ResponseBooleanBean(false, msg));
            }
        });
    }

    @Override
    public QiniuModel createModel() {
        return new QiniuRepository(context);
    }

}
