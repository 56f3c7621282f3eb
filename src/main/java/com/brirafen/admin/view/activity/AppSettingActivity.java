/*
 * Settings screen that loads feature flags from SettingBean into nine toggles, writes them all
 * back in onPause, and uploads a picture to a Bluetooth printer when setting_up_img is tapped. The
 * upload runs as a chain of steps: Bluetooth permission, admin permission, adapter enabled, saved
 * printer address, a confirmation dialog, and then either an immediate PrintTask upload or a
 * connection attempt whose outcome comes back as a message to printerHandler. The dialogs, the
 * handler and the lifecycle methods share printerConnected, uploadTask and loadingDialog.
 * Dismissing loadingDialog cancels a running upload and closes an open connection. A missing saved
 * address or a failed connection sends the user to BlueToothManageActivity, and its result stores
 * a new address.
 */
package com.brirafen.admin.view.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.print.PrintTask;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.ToggleButton;
import com.brirafen.admin.widget.dialog.InputDialog;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.printer.sdk.PrinterInstance;

/**
 * 软件设置
 */
public class AppSettingActivity extends BaseManyActivity {

    /**
     * Each of these nine toggles mirrors one SettingBean flag: initViews switches it on when the
     * flag is set, and onPause writes its state back.
     */
    @BindView(R.id.setting_auto_company)
    ToggleButton settingAutoCompany;
    @BindView(R.id.setting_auto_voice)
    ToggleButton settingAutoVoice;
    @BindView(R.id.setting_phone_input)
    ToggleButton settingPhoneInput;
    @BindView(R.id.setting_waisong_phone)
    ToggleButton settingWaiSongPhone;
    @BindView(R.id.setting_huohao_input)
    ToggleButton settingHuohaoInput;
    @BindView(R.id.setting_out_photo)
    ToggleButton settingOutPhoto;
    @BindView(R.id.setting_autoup_photo)
    ToggleButton settingAutoupPhoto;
    @BindView(R.id.setting_scan_pay)
    ToggleButton settingScanPay;
    @BindView(R.id.setting_real_name)
    ToggleButton settingRealName;

    /**
     * Filled in loadSettings and may stay null; if it does, initViews turns no toggle on and
     * onPause creates a fresh bean.
     */
    private SettingBean settingBean;
    private InputDialog messageDialog;
    private LoadingDialog loadingDialog;
    /**
     * Printer to connect to, taken from the saved preference in connectDefaultPrinter or from the
     * device returned by BlueToothManageActivity.
     */
    private String bluetoothAddress;
    /**
     * Set true only in the 101 branch of printerHandler, and cleared on dismissal of
     * loadingDialog, on a new device pick and on failure messages; it decides whether confirming
     * uploads at once or connects first.
     */
    private boolean printerConnected = false;
    /**
     * Upload in progress; it is cancelled when loadingDialog is dismissed or the activity is
     * destroyed.
     */
    private PrintTask uploadTask;
    /**
     * Timestamp shared by the 101, 104 and 102 branches of printerHandler, which ignore a message
     * that arrives within 1000 ms of the last one they handled. Example: last handled at 4500 ms
     * and a 102 at 5200 ms gives 700, which is not above 1000, so the device picker is not opened
     * again.
     */
    private long lastClickTime = 0;
    /**
     * Set in onDestroy. Printer messages that still arrive afterwards are not handled.
     */
    private boolean destroyed = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_seting;
    }

    @Override
    protected String getTitleText() {
        return "系统设置";
    }

    @Override
    protected void loadSettings() {
        super.loadSettings();
        // initViews only ever switches toggles on, so a false flag leaves its toggle untouched.
        settingBean = SettingBean.getInstance(context);
    }

    @Override
    protected void initViews() {
        if (settingBean != null) {
            if (settingBean.isCompanyAuto())
                settingAutoCompany.setToggleOn();
            if (settingBean.isCompanyVioce())
                settingAutoVoice.setToggleOn();
            if (settingBean.isGetinPhone())
                settingPhoneInput.setToggleOn();
            if (settingBean.isHuoHaoInput())
                settingHuohaoInput.setToggleOn();
            if (settingBean.isOutPackageCamera())
                settingOutPhoto.setToggleOn();
            if (settingBean.isOutPackagePhotoUp())
                settingAutoupPhoto.setToggleOn();
            if (settingBean.isScanPay()) {
                settingScanPay.setToggleOn();
            }
            if (settingBean.isRealName()) {
                settingRealName.setToggleOn();
            }
            if (settingBean.isWaiSongPhone()) {
                settingWaiSongPhone.setToggleOn();
            }
        }

        // Switching either of these two toggles on calls toggle() on the other, which flips its
        // current state; switching one off leaves the other alone.
        settingAutoCompany.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isToggleOn) {
                if (isToggleOn)
                    settingAutoVoice.toggle();
            }
        });
        settingAutoVoice.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isToggleOn) {
                if (isToggleOn)
                    settingAutoCompany.toggle();
            }
        });
        messageDialog = new InputDialog(this);
        loadingDialog = new LoadingDialog(this);
        // Any dismissal, whether by the user or by the upload callback, cancels a still-running
        // upload and closes an open connection, so printerConnected is false again after each
        // upload and the next confirm goes through the reconnect dialog.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                if (uploadTask != null && uploadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    uploadTask.cancel(true);
                    uploadTask = null;
                }
                if (printerConnected && null != PrinterInstance.mPrinter) {
                    PrinterInstance.mPrinter.closeConnection();
                    printerConnected = false;
                }
            }
        });
    }

    /**
     * The only bound click; it starts the permission chain that ends in an upload.
     */
    @OnClick({R.id.setting_up_img})
    protected void OnClickLinsenter(View v) {
        switch (v.getId()) {
            case R.id.setting_up_img:
                checkBluetoothPermission();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Toggle states are saved on every pause, not only on exit, and a null bean is replaced so
        // the write still happens.
        if (settingBean == null) settingBean = new SettingBean();
        settingBean.setCompanyAuto(settingAutoCompany.isOn());
        settingBean.setCompanyVioce(settingAutoVoice.isOn());
        settingBean.setGetinPhone(settingPhoneInput.isOn());
        settingBean.setHuoHaoInput(settingHuohaoInput.isOn());
        settingBean.setOutPackageCamera(settingOutPhoto.isOn());
        settingBean.setWaiSongPhone(settingWaiSongPhone.isOn());
        settingBean.setOutPackagePhotoUp(settingAutoupPhoto.isOn());
        settingBean.setScanPay(settingScanPay.isOn());
        settingBean.setRealName(settingRealName.isOn());
        SettingBean.putSettingBean(context, settingBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Drops messages already queued; any posted later still reach the handler, which checks
        // destroyed.
        printerHandler.removeCallbacksAndMessages(null);
        // Same cleanup as the loadingDialog dismiss listener, applied when the screen closes with
        // an upload or connection still open.
        if (uploadTask != null && uploadTask.getStatus() == AsyncTask.Status.RUNNING) {
            uploadTask.cancel(true);
            uploadTask = null;
        }
        if (printerConnected && null != PrinterInstance.mPrinter) {
            PrinterInstance.mPrinter.closeConnection();
            printerConnected = false;
        }

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the request code for every BlueToothManageActivity launch here, and 200 is the
        // result code handled as a picked device.
        switch (requestCode) {
            case 2000:
                if (resultCode == 200) {
                    // A new device clears the connected state so the next confirm connects to the
                    // new address; the upload is not restarted, so the toast asks the user to tap
                    // again.
                    printerConnected = false;
                    Toast.makeText(context, "请重新点击打印", Toast.LENGTH_SHORT).show();
                    if (data.hasExtra("bltdevice")) {
                        bluetoothAddress = ((BluetoothDevice) data.getExtras().get("bltdevice")).getAddress();
                        // Saved under the same key connectDefaultPrinter reads, so this device is
                        // offered again next time.
                        SpUtils.putString(context, "default_bluetooth_address", bluetoothAddress);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 9000 and 9001 are the codes used by the two permission checks. A grant moves the chain
        // to its next step, a denial ends it with an error toast, and an empty result array does
        // nothing.
        switch (requestCode) {
            case 9000:
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            checkBluetoothAdminPermission();
                        } else {
                            ToastUtils.showError(context, "开启蓝牙权限失败");
                        }
                    }
                } catch (Exception ex) {
                }

                break;
            case 9001:
                try {
                    if (grantResults != null && grantResults.length > 0) {
                        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                            checkBluetoothEnabled();
                        } else {
                            ToastUtils.showError(context, "开启蓝牙配对权限失败");
                        }
                    }
                } catch (Exception ex) {

                }
                break;
            default:
                break;
        }
    }

    // 处理打印机连接返回的状态
    private Handler printerHandler = new Handler() {
        // Created on the main thread as an activity field, so these messages are handled there;
        // the printer instance built in showUploadConfirmDialog gets this handler and reports its
        // status as msg.what.
        public void handleMessage(Message msg) {
            if (destroyed) {
                // A connection that finished opening after the screen was gone is closed again.
                if (msg.what == 101 && null != PrinterInstance.mPrinter) {
                    PrinterInstance.mPrinter.closeConnection();
                }
                return;
            }
            // Codes -2, -3, -1 and 0 only show a status toast, while 101, 104 and 102 drive the
            // connect-and-upload flow.
            switch (msg.what) {
                case -2:
                    Toast.makeText(AppSettingActivity.this, "打印机缺纸!", Toast.LENGTH_SHORT).show();
                    break;
                case -3:
                    Toast.makeText(AppSettingActivity.this, "打印机开盖!", Toast.LENGTH_SHORT).show();
                    break;
                case -1:
                    Toast.makeText(AppSettingActivity.this, "打印机通信异常常，请检查蓝牙连接!", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    Toast.makeText(AppSettingActivity.this, "打印机通信正常!", Toast.LENGTH_SHORT).show();
                    break;
                case 101:
                    // Debounced through lastClickTime, so a repeated 101 within a second neither
                    // configures the printer again nor starts a second upload.
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        if (!loadingDialog.isShowing()) {
                            // The loading dialog was closed while connecting, so no upload starts.
                            if (null != PrinterInstance.mPrinter) {
                                PrinterInstance.mPrinter.closeConnection();
                            }
                            printerConnected = false;
                            break;
                        }
                        // Marked connected before setup so that a later dismissal of loadingDialog
                        // closes this connection.
                        printerConnected = true;
                        // Printer setup before the upload; an exception here is ignored and the
                        // upload still starts.
                        try {
                            PrinterInstance.mPrinter.setGAPTSPL(0, 0);
                            PrinterInstance.mPrinter.setPrinterTSPL(3, 12);
                            PrinterInstance.mPrinter.setPrinterTSPL(4, 7);
                            PrinterInstance.mPrinter.setPrinterTSPL(5, 0);
                        } catch (Exception ex) {

                        }
                        uploadPicture();
                    }
                    break;
                // The dialog is dismissed and the toast shown on every 104, but the picker opens
                // at most once per second.
                case 104:
                    Toast.makeText(AppSettingActivity.this, "没有设备", Toast.LENGTH_SHORT).show();
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        printerConnected = false;
                        Intent intent = new Intent(AppSettingActivity.this, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                    }
                    break;
                // Same as 104, except that the toast only appears when the picker is actually
                // opened.
                case 102:
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                        printerConnected = false;
                        Intent intent = new Intent(AppSettingActivity.this, BlueToothManageActivity.class);
                        startActivityForResult(intent, 2000);
                        Toast.makeText(AppSettingActivity.this, "连接失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * 检查蓝牙权限
     */
    public void checkBluetoothPermission() {
        // First step: if BLUETOOTH is missing it is requested with code 9000 and the chain resumes
        // in onRequestPermissionsResult; otherwise it moves straight on.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.BLUETOOTH},
                    9000);
        } else {
            checkBluetoothAdminPermission();
        }
    }

    /**
     * 检查蓝牙配对权限
     */
    public void checkBluetoothAdminPermission() {
        // Second step, following the same pattern with BLUETOOTH_ADMIN and request code 9001.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_ADMIN)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.BLUETOOTH_ADMIN},
                    9001);
        } else {
            checkBluetoothEnabled();
        }
    }

    /**
     * 检查蓝牙是否可用
     */
    public void checkBluetoothEnabled() {
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
        if (blueadapter == null) {
            ToastUtils.showToast(context, "该设备不支持蓝牙设备");
        } else {
            // When Bluetooth is off, the system enable screen is started without a result
            // callback, so the chain stops and the user must tap again after enabling it.
            if (!blueadapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                connectDefaultPrinter();
            }
        }
    }

    /**
     * 连接上次使用的打印机
     */
    public void connectDefaultPrinter() {
        BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();

        if (blueadapter == null) {
            ToastUtils.showToast(this, "该设备不支持蓝牙设备");
        } else {
            if (!blueadapter.isEnabled()) {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                bluetoothAddress = SpUtils.getString(AppSettingActivity.this, "default_bluetooth_address", "");
                // An empty saved address goes straight to the device picker, and any other value
                // leads to the confirmation dialog, which checks its length again.
                if (!TextUtils.isEmpty(bluetoothAddress)) {
                    showUploadConfirmDialog();
                } else {
                    Intent intent = new Intent(AppSettingActivity.this, BlueToothManageActivity.class);
                    startActivityForResult(intent, 2000);
                }
            }
        }
    }

    /**
     * 显示上传确认对话框
     */
    public void showUploadConfirmDialog() {
        Log.e("TGA", bluetoothAddress + "------------>地址");
        messageDialog.builder().setTitle("提醒").setMessage("是否确定上传图片到打印机").setCancelable(false).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a live connection the upload starts at once; otherwise a second dialog
                // offers to connect to the saved printer or to search again.
                if (printerConnected) {
                    PrinterInstance.mPrinter = PrinterInstance.mPrinter;
                    loadingDialog.setTitle("正在上传");
                    loadingDialog.show();
                    // Same task and callback as uploadPicture: result 0 shows success and any
                    // other value failure, and the dismiss here also closes the connection through
                    // the dismiss listener.
                    uploadTask = new PrintTask(AppSettingActivity.this, PrinterInstance.mPrinter, null, new PrintTask.PrintCallback() {
                        @Override
                        public void onResult(int result) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (result == 0) {
                                Toast.makeText(AppSettingActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(AppSettingActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    uploadTask.execute();
                } else {
                    // A separate InputDialog is built for the second prompt, and this local name
                    // hides the field inside the block.
                    final InputDialog messageDialog = new InputDialog(AppSettingActivity.this);
                    messageDialog.builder().setTitle("提醒").setMessage("连接上次的打印机").setCancelable(false).
                            setNegativeButton("重新搜索", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(AppSettingActivity.this, BlueToothManageActivity.class);
                                    startActivityForResult(intent, 2000);
                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the stored address rather than the field, though both hold the
                            // same value after connectDefaultPrinter; fewer than six characters
                            // sends the user back to the picker.
                            if (SpUtils.getString(AppSettingActivity.this, "default_bluetooth_address", "").length() < 6) {
                                Toast.makeText(AppSettingActivity.this, "请重新搜索", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(AppSettingActivity.this, BlueToothManageActivity.class);
                                startActivityForResult(intent, 2000);
                            } else {
                                loadingDialog.setTitle("正在连接");
                                loadingDialog.show();
                                // 调用接口，开始连接
                                String BluetoothAddress = bluetoothAddress;
                                // The handler passed here receives the connection outcome: 101
                                // leads to uploadPicture, and 102 or 104 leads to the device
                                // picker.
                                PrinterInstance.mPrinter = PrinterInstance.getPrinterInstance(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BluetoothAddress), printerHandler);
                                // openConnection runs on its own thread, and its result arrives
                                // only as a message to printerHandler.
                                new Thread() {
                                    public void run() {
                                        PrinterInstance.mPrinter.openConnection();
                                    }

                                    ;
                                }.start();
                            }
                        }
                    }).show();
                }
            }
        }).show();
    }

    /**
     * 上传图片
     */
    public void uploadPicture() {
        Log.e("TGA", "------------>a");
        // Reached from the 101 branch, where the dialog is already open with the connecting title,
        // so only the title changes; the dialog is shown only if it was closed.
        if (loadingDialog.isShowing()) {
            loadingDialog.setTitle("正在上传");
        } else {
            loadingDialog.setTitle("正在上传");
            loadingDialog.show();
        }
        // Dismissing the dialog in this callback fires the dismiss listener, which closes the
        // printer connection.
        uploadTask = new PrintTask(AppSettingActivity.this, PrinterInstance.mPrinter, null, new PrintTask.PrintCallback() {
            @Override
            public void onResult(int result) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (result == 0) {
                    Toast.makeText(AppSettingActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AppSettingActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        uploadTask.execute();
    }
}
