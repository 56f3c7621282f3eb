/*
 * Base for screens that take waybill numbers from a built-in hardware scanner or from the camera
 * capture screen and pass accepted ones to onScanResult. Hardware results arrive through a
 * listener that onResume registers and onPause removes, so only the foreground screen receives
 * them. Camera results come back to onActivityResult under request code 100. Both paths trim the
 * text and, unless isScanEnabled is overridden to return false, keep only strings of uppercase
 * letters, digits and hyphens; the camera path adds prefix, isBlack and JD checks. setInputEnabled
 * locks or unlocks an EditText.
 */
package com.brirafen.admin.view.base;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.brirafen.admin.callback.ScanListener;
import com.brirafen.admin.db.controller.BlackExpressNoController;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.mine.CaptureActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.IBaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zltd.industry.ScannerManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseScanActivity<V extends IBaseView, P extends BasePresenter<V, ?>> extends com.brirafen.admin.view.base.BaseManyActivity<V, P> implements ScanListener {

    private Handler handler = new Handler();
    private ScannerManager scannerManager;
    private Vibrator vibrator;
    private String deviceCode = "";
    /**
     * Set by requestCameraAndCapture and read when the capture result returns; the isBlack check
     * applies only while this is 0, which is also its default.
     */
    int scanSource;
    private ScannerManager.IScannerStatusListener scannerStatusListener = new ScannerManager.IScannerStatusListener() {
        @Override
        public void onScannerResultChanage(final byte[] value) {
            // The bytes are handed to the handler, so decoding and onScanResult run from the
            // handler's queue rather than inside the callback itself.
            handler.post(() -> {
                try {
                    String strScanResult = new String(value, "UTF-8");
                    if (StringUtils.isEmpty(strScanResult)) {
                        return;
                    }
                    if (!isScanEnabled()) {
                        onScanResult(strScanResult.trim());
                        return;
                    }
                    //运单号格式校验
                    Pattern pattern = Pattern.compile("[A-Z0-9-]{1,30}$");
                    Matcher matcher = pattern.matcher(strScanResult.trim());
                    boolean result = matcher.matches();
                    if (result) {
                        SoundPlayer.getInstance().playById(14);
                        onScanResult(strScanResult.trim());
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onScannerStatusChanage(int status) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scannerManager = ScannerManager.getInstance();
        if (deviceCode.startsWith("862")) {
            scannerManager.setScanMode(1);
            scannerManager.stopContinuousScan();
            scannerManager.scannerEnable(true);
        }
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    }

    public void vibrate() {
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(30);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scannerManager.addScannerStatusListener(scannerStatusListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerManager.removeScannerStatusListener(scannerStatusListener);
    }

    /**
     * 是否校验扫码结果格式
     */
    public boolean isScanEnabled() {
        return true;
    }

    protected void requestCameraAndCapture(int scanSource) {
        this.scanSource = scanSource;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            Intent cameraIntent = new Intent(mContext, CaptureActivity.class);
                            // Request code 100 is the one onActivityResult handles; if the camera
                            // permission is denied, nothing happens.
                            startActivityForResult(cameraIntent, 100);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // The result is read from the result_string extra; a missing intent, a missing
                // bundle or an empty string ends processing here with no feedback.
                String strScanResult = bundle.getString("result_string");
                if (strScanResult == null || StringUtils.isEmpty(strScanResult)) {
                    return;
                }
                if (!isScanEnabled()) {
                    onScanResult(strScanResult.trim());
                    return;
                }

                // Codes starting with LP or TS are dropped silently before any other check. A code
                // on the isBlack list is stopped with a toast only when scanSource is 0.
                if (strScanResult.startsWith("LP") || strScanResult.startsWith("TS")) {
                    return;

                }else if (BlackExpressNoController.isBlack(strScanResult) && scanSource == 0){
                        ToastUtils.showToast(mContext, "该运单号已被拦截");
                        return;
                    }else if (strScanResult.startsWith("JD") || strScanResult.startsWith("ZY")){
                        // JD and ZY codes must match this full form: the prefix, 12 code
                        // characters and a digit, then a separator, a number from 1 to 999999,
                        // another separator and 1 to 6 code characters, with an optional trailing
                        // part. "JD0012345678901-1-1" matches, while the bare "JD0012345678901"
                        // fails and shows the toast.
                        Pattern pattern = Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$");
                        Matcher matcher = pattern.matcher(strScanResult);
                        boolean result = matcher.matches();

                        if(!result){
                            ToastUtils.showToast(mContext, "无法录入京东运单号，请录入京东包裹号");
                            return;
                        }
                    }
                //运单号格式校验
                Pattern pattern = Pattern.compile("[A-Z0-9-]{1,30}$");
                Matcher matcher = pattern.matcher(strScanResult.trim());
                boolean result = matcher.matches();
                if (result) {
                    onScanResult(strScanResult.trim());
                }
                break;
        }
    }

    protected void setInputEnabled(boolean enabled, EditText editText) {
        if (enabled) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // Returning null from the filter accepts every edit unchanged, so the field is freely
            // editable.
            editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> filterInput(source, start, end, dest, dstart, dend)});
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // When the field is locked, a deletion (empty source) returns the removed text
                    // so it stays in place, and any insertion is replaced by nothing, so the
                    // content cannot change.
                    if(source.length() < 1) {
                        return dest.subSequence(dstart, dend);
                    }else return "";
                }
            }});
        }
    }

    private static CharSequence filterInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}
