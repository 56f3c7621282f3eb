/*
 * Shows the app's about screen: a version label, a square card with a QR code for the download
 * link, and entries for the update log, complaints and a manual update check. initView asks the
 * presenter for the latest version, whose answer arrives in onVersionResult. It also reads a
 * VersionBean cached as JSON under "download_url" to draw the QR code and compare version codes.
 * Either path can mark the update label as new. Long-pressing the QR code saves it as a file once
 * storage permission is granted, and handler messages feed progress to updateDialog, which is
 * dismissed on pause.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.mvp.contract.AppDetailContract;
import com.brirafen.admin.mvp.presenter.AppDetailPresenter;
import com.brirafen.admin.service.impl.UpdateService;
import com.brirafen.admin.utils.AppUtils;
import com.brirafen.admin.utils.FileUtils;
import com.brirafen.admin.utils.PermissionObserver;
import com.brirafen.admin.utils.DensityUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.DownloadProgressDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AppDetailActivity extends BaseManyActivity implements View.OnClickListener, AppDetailContract.View {

    @BindView(R.id.app_detail_cardview)
    CardView appDetailCardview;
    private boolean      checking      = false;
    @BindView(R.id.app_detail_update)
    TextView  appDetailUpdate;
    @BindView(R.id.app_detail_version)
    TextView  appDetailVersion;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    private VersionBean  versionBean;
    private LoadingDialog progressDialog;
    private DownloadProgressDialog updateDialog;
    /**
     * Disposed and cleared in onDestroy.
     */
    Disposable disposable;
    private Bitmap qrBitmap;

    /**
     * Message 0 carries an Integer progress in obj and requires updateDialog to be non-null.
     */
    private Handler handler = new Handler() {
        @Override

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    updateDialog.setProgress((int) msg.obj);

                    break;
            }
        }
    };

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Returns the presenter typed to the contract, so initView can cast getPresenter() and call
     * loadVersion.
     */
    public AppDetailContract.Presenter<AppDetailContract.View> buildPresenter() {
        return new AppDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    public String getTitleText() {
        return "关于";
    }

    @Override
    public void initView() {
        // The label appends the fixed text "1.2.1" to the app name, the same string
        // onVersionResult compares against.
        appDetailVersion.setText(getResources().getString(R.string.app_name) + "1.2.1");
        ((AppDetailContract.Presenter) getPresenter()).loadVersion();
        // The card is made square at half the screen width; for example, a 1080-pixel screen gives
        // a 540 by 540 card.
        ViewGroup.LayoutParams layoutParams = appDetailCardview.getLayoutParams();
        layoutParams.width = DensityUtils.getScreenWidth(mContext) / 2;
        layoutParams.height = layoutParams.width;
        appDetailCardview.setLayoutParams(layoutParams);
        // Gson returns null for an empty string, so with nothing cached versionBean is null and
        // refreshVersionInfo returns early.
        versionBean = new Gson().fromJson(SpUtils.getString(mContext, "download_url", ""), VersionBean.class);
        refreshVersionInfo();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The long press is consumed in every case. Without a QR bitmap nothing happens, and a
        // denied permission produces no message.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (qrBitmap != null) {
                    RxPermissions rxPermissions = new RxPermissions(AppDetailActivity.this);
                    rxPermissions
                            .request("android.permission.WRITE_EXTERNAL_STORAGE")
                            .subscribe(new Observer() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Object o) {
                                    onResult((Boolean) o);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }

                                public void onResult(Boolean granted) {

                                    if (granted) {
                                        // All requested permissions are granted
                                        if (qrBitmap != null) {
                                            // The image is written under a fixed folder at the
                                            // root of external storage. A toast confirms the path
                                            // only when saveFile reports success.
                                            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dgj/";
                                            if (FileUtils.saveFile(path, "下载地址", mContext, FileUtils.bitmapToBytes(qrBitmap))) {
                                                ToastUtils.showToast(mContext, "已保存" + path);
                                            }

                                        }
                                    }
                                }
                            });

                }
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the download progress dialog if it is showing.
        dismissUpdateDialog();
    }

    /**
     * Required by View.OnClickListener. The three entries reach BtnOnClick through the view
     * binding instead.
     */
    @Override
    public void onClick(View v) {
    }

    @OnClick({R.id.app_detail_update_log, R.id.app_detail_complaint, R.id.app_detail_check_version})
    protected void BtnOnClick(View v) {
        switch (v.getId()) {
            case R.id.app_detail_check_version:
                // RxPermissions combines both storage permissions into one Boolean, true only if
                // all are granted. onResult then starts UpdateService with type 10, page 1 and
                // show true.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(
                                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new PermissionObserver() {
                            @Override
                            public void onNext(Object o) {
                                onResult((Boolean) o);
                            }

                            public void onResult(Boolean granted) {
                                startService(new Intent(mContext, UpdateService.class)
                                        .putExtra("type", 10)
                                        .putExtra("page", 1)
                                        .putExtra("show", true));
                            }
                        });

                break;
            case R.id.app_detail_update_log:
                startActivity(new Intent(this, AppUpdateLogsActivity.class));
                break;
            case R.id.app_detail_complaint:
                startActivity(new Intent(this, ComplaintActivity.class));
                break;
        }
    }

    @Override
    public void showLoading() {
        // A single dialog is created on first use and reused for later calls.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(mContext);
        }
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onVersionResult(VersionBean data) {
        try {
            // Versions are compared as integers with the dots removed. For example, "1.2.1"
            // becomes 121 and a server "1.3.0" becomes 130, so 121 < 130 marks a new version. A
            // null version or unparsable text is caught and leaves the label unchanged.
            if (data != null
                    && Integer.parseInt("1.2.1".replace(".", "")) < Integer.parseInt(data.getVersion().replace(".", ""))) {
                appDetailUpdate.setText("发现新版本");
                appDetailUpdate.setTextColor(getResources().getColor(R.color.tab_bar_blue));
            }
        } catch (Exception e) {
        }
    }

    private void dismissUpdateDialog() {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * The QR image is 200 in size and encodes the cached update URL. The installed version code is
     * compared with the cached versionCode, independently of onVersionResult.
     */
    private void refreshVersionInfo() {
        if (versionBean == null)
            return;
        qrBitmap = FileUtils.createQrCode(versionBean.getUpdateUrl(), 200);
        if (qrBitmap != null)
            ivQrCode.setImageBitmap(qrBitmap);
        if (AppUtils.getVersionCode(mContext) < versionBean.getVersionCode()) {
            appDetailUpdate.setText("发现新版本");
            appDetailUpdate.setTextColor(getResources().getColor(R.color.tab_bar_blue));
        }
    }

}
