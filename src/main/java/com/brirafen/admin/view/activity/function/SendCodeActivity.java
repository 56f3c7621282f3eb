/*
 * Shows a QR code for sending parcels and lets the user save it to external storage. When the
 * screen initializes, loadQrCode asks the server for a URL and turns it into a bitmap, which fills
 * the image view and is kept in qrBitmap. The download button reads that shared bitmap: it does
 * nothing until a bitmap exists. Once one does, it asks for write-storage permission and, if
 * granted, writes the bitmap's bytes into a folder on external storage.
 */
package com.brirafen.admin.view.activity.function;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SendCodeBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 寄件二维码
 */

public class SendCodeActivity extends BaseManyActivity {

    @BindView(R.id.iv_send_code)
    ImageView ivSendCode;
    @BindView(R.id.btn_download)
    Button btnDownLoad;

    /**
     * Stays null until the load callback produces a bitmap, and can be set back to null if
     * encoding returns null; the click handler relies on this to ignore downloads before a code
     * exists.
     */
    private Bitmap qrBitmap;

    @Override
    protected void initData() {
        loadQrCode();
    }

    @OnClick({R.id.btn_download})
    @Override
    public void onViewClicked(View view) {
        // The base class handles the click first, then this class checks for its own button id.
        super.onViewClicked(view);
        if (view.getId() == R.id.btn_download) {
            // Without a bitmap there is no permission prompt and nothing to save.
            if (qrBitmap != null) {
                RxPermissions rxPermissions = new RxPermissions(this);
                // RxPermissions emits one granted flag for the single requested permission; the
                // Observer is raw, so the flag arrives as Object.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Object value) {
                                saveQrCode((Boolean) value);
                            }

                            // A denied permission yields false and nothing happens, with no
                            // message to the user.
                            public void saveQrCode(Boolean result) {
                                if (result) {
                                    // Checked again because a later load callback may have
                                    // replaced the bitmap, possibly with null, while the
                                    // permission dialog was open.
                                    if (qrBitmap != null) {
                                        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dgj/";
                                        // The toast appears only when saveFile reports success; a
                                        // failed write is silent.
                                        if (FileUtils.saveFile(savePath, "下载" +
                                                "地址", mContext, FileUtils.bitmapToBytes(qrBitmap))) {
                                            ToastUtils.showLong(mContext, "已保存" + savePath);
                                        }
                                    }
                                }
                            }

                            // Errors from the permission stream are ignored.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    private void loadQrCode() {
        Map<String, String> mapParams = ParamUtils.getBaseParams(mContext);
        // The request carries only the base parameters, signed with the shared sign key.
        RequestBody requestBody = RequestParams.buildBody(mapParams, ParamUtils.getSignKey());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().requestSendCode(requestBody)).subscribe(new ResponseCallback<SendCodeBean>() {

            @Override
            public void onSuccess(SendCodeBean rbDelivers) {
                // Skips touching views when the activity is already closing.
                if (!isFinishing()) {
                    // The card's URL is encoded at size 200. A null card leaves the image blank.
                    if (rbDelivers != null) {
                        qrBitmap = FileUtils.createQrCode(rbDelivers.getUrl(), 200);
                        if (qrBitmap != null) {
                            ivSendCode.setImageBitmap(qrBitmap);
                        }
                    }
                }
            }

            // On failure the server message is shown, the image stays empty and the download
            // button stays inert.
            @Override
            public void onFailure(int status, String message) {
                ToastUtils.showShort(mContext, message);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the network call is made directly from the activity.
        return null;
    }

    @Override
    protected String getTitleText() {
        return "寄件二维码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_code;
    }
}
