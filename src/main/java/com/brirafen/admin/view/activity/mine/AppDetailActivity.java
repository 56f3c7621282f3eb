/*
 * Shows the about-version screen: the app name with a fixed build label, a square QR code for the
 * download link, and entries that open the update log, complaints, privacy settings and two web
 * pages. initContent starts the presenter's load and parses a cached VersionBean from shared
 * preferences as JSON. showVersion and the cached bean each mark a newer version when its code
 * exceeds 197. Tapping check-version requests storage permissions and then starts UpdateService.
 * Long-pressing the QR code saves the bitmap once write permission is granted.
 */
package com.brirafen.admin.view.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.control.presenter.AppVersionPresenter;
import com.brirafen.admin.databinding.ActivityAppDetailBinding;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.service.UpdateService;
import com.brirafen.admin.utils.BitmapSaver;
import com.brirafen.admin.utils.BitmapUtils2;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.utils.DensityUtils;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.activity.mine.privacyauthority.PrivacyAuthorityActivity;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.admin.widget.dialog.UpgradeDialog;
import com.google.gson.Gson;

import app.express.contract.SearchPresenterBase;
import app.express.contract.VersionView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AppDetailActivity extends BaseMany1Activity<VersionView, SearchPresenterBase<VersionView>, ActivityAppDetailBinding> implements VersionView, View.OnClickListener {


    /**
     * Created on the first showUpdateDialog call and reused after that.
     */
    private LoadingDialog loadingDialog13;
    /**
     * Cached version info parsed from the download_url preference; when it is null, no QR code or
     * new-version label comes from the cache.
     */
    private VersionBean versionBean2;
    private UpgradeDialog updateDialog2;
    /**
     * QR bitmap for the update URL; the long-press save acts only when this is non-null.
     */
    private Bitmap qrCodeBitmap;

    @Override
    public String getTitleText() {
        return "关于版本";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail;
    }

    @Override
    public SearchPresenterBase<VersionView> createPresenter() {
        // The presenter reports back through the VersionView methods this class implements.
        return new AppVersionPresenter(this);
    }

    private void dismissUpdateDialog() {
        if (updateDialog2 != null && updateDialog2.isShowing()) {
            updateDialog2.dismiss();
        }
    }

    @Override
    public void initContent() {
        // The label is the app name followed by a fixed build string.
        String version = getResources().getString(R.string.app_name) + "1.8.57_Formal_197";
        binding.appDetailVersion.setText(version);
        getPresenter().loadSearch();

        ViewGroup.LayoutParams layoutParams = binding.appDetailCardview.getLayoutParams();
        // Sizes the card to half the screen width in both directions; a 1080 px wide screen gives
        // a 540 x 540 card.
        layoutParams.width = layoutParams.height = DensityUtils.getScreenWidth(hostContext) / 2;
        binding.appDetailCardview.setLayoutParams(layoutParams);//宽度高度设为同一固定值

        // Reads the cached version record as JSON, then builds the QR code from it.
        versionBean2 = new Gson().fromJson(SpUtils.getString2(hostContext, "download_url", ""), VersionBean.class);
        showQrCode();
    }

    @Override
    public void onClick(View view) {
        // Navigation cases fill intent, which is started after the switch; the permission and
        // web-page cases start their own work and leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.app_detail_update_log:
                intent = new Intent(this, AppUpdateLogsActivity.class);
                break;
            case R.id.app_detail_complaint:
                intent = new Intent(this, ComplaintActivity.class);
                break;
            case R.id.app_detail_check_version:
                RxPermissionsWithDialog rxPermissions = new RxPermissionsWithDialog(this);
                // Storage permissions are requested first, and UpdateService is started from the
                // observer's onNext callback.
                rxPermissions.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                rxPermissions.subscribeObservable(new BooleanObserver() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        startService(new Intent(hostContext, UpdateService.class).putExtra("type", 10).putExtra("page", 1).putExtra("show", true));
                    }
                });
                break;
            case R.id.privacySettings://隐私权限设置
                startActivity(new Intent(this, PrivacyAuthorityActivity.class));
                break;
            case R.id.privacyPolicy://隐私政策
                // Both documents open in WebViewActivity, and each passes its own link and
                // page_type extra.
                startActivity(new Intent(hostContext
                        , WebViewActivity.class)
                        .putExtra("link", "https://docs.example/app/Privacy.html")
                        .putExtra("page_type", 5));
                break;
            case R.id.serviceAgreement://用户服务协议
                startActivity(new Intent(hostContext
                        , WebViewActivity.class)
                        .putExtra("link", "https://docs.example/app/UserProtocol.html")
                        .putExtra("page_type", 4));
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the update dialog if it is showing when the screen is paused.
        dismissUpdateDialog();
    }

    /**
     * @describe 展示加载对话框
     */
    @Override
    public void showUpdateDialog() {
        // Reuses a single loading dialog across calls.
        if (loadingDialog13 == null) {
            loadingDialog13 = new LoadingDialog(hostContext);
        }
        loadingDialog13.show();
    }

    @Override
    public void hideUpdate() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog13 != null && loadingDialog13.isShowing()) {
            loadingDialog13.dismiss();
        }
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // Any exception while updating the label is swallowed. A code above 197, such as 198,
        // switches the label to the new-version text in blue; 197 or lower leaves it unchanged.
        try {
            if (versionBean != null) {
                if (197 < versionBean.getVersionCode()) {
                    binding.appDetailUpdate.setText("发现新版本");
                    binding.appDetailUpdate.setTextColor(getResources().getColor(R.color.tab_bar_blue));
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onDataReady() {
        super.onDataReady();
        // Every click target routes to onClick; the QR image uses a long-press listener instead.
        binding.appDetailUpdateLog.setOnClickListener(this);
        binding.appDetailComplaint.setOnClickListener(this);
        binding.appDetailCheckVersion.setOnClickListener(this);
        binding.privacySettings.setOnClickListener(this);
        binding.privacyPolicy.setOnClickListener(this);
        binding.serviceAgreement.setOnClickListener(this);
        binding.ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns true in both branches, so the long press is consumed even when there is
                // no bitmap.
                if (qrCodeBitmap != null) {
                    RxPermissionsWithDialog rxPermissionsWithDialog = new RxPermissionsWithDialog(AppDetailActivity.this);
                    rxPermissionsWithDialog.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    rxPermissionsWithDialog.subscribeObservable(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Saves only when permission is granted and the bitmap is still set.
                            // The file write runs on a new thread, and the returned path is
                            // toasted back on the UI thread.
                            if (aBoolean && qrCodeBitmap != null) {
                                new Thread(() -> {
                                    String path = BitmapSaver.INSTANCE.saveBitmap(MyApplication.getInstance(), qrCodeBitmap, "下载地址.png");
                                    runOnUiThread(() -> {
                                        ToastUtils.showSafe(hostContext, "已保存到相册" + path);
                                    });
                                }).start();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
                }
                return true;
            }
        });
    }

    /**
     * 展示二维码
     */
    private void showQrCode() {
        if (versionBean2 != null) {
            // Encodes the update URL as a QR bitmap at size 200; a null result leaves the image
            // view unchanged.
            qrCodeBitmap = BitmapUtils2.createQrCode(versionBean2.getUpdateUrl(), 200);
            if (qrCodeBitmap != null) {
                binding.ivQrCode.setImageBitmap(qrCodeBitmap);
            }
            // Uses the same above-197 check as showVersion, applied to the cached record.
            if (197 < versionBean2.getVersionCode()) {
                binding.appDetailUpdate.setText("发现新版本");
                binding.appDetailUpdate.setTextColor(getResources().getColor(R.color.tab_bar_blue));
            }
        }
    }
}
