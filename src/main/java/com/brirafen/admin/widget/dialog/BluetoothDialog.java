package com.brirafen.admin.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shown when the station has no printer: go to the intake settings, search for a Bluetooth
 * printer, or leave the screen. The choice goes to the Callback set after show().
 */
public class BluetoothDialog extends AlertDialog {

    public interface Callback {
        void onSettingClick();

        void onSearchClick();

        void onExitClick();
    }

    private Callback callback;

    public BluetoothDialog(Context context) {
        super(context);
        setTitle("未连接打印机");
        setMessage("请搜索蓝牙打印机，或在设置中关闭打印货号");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "设置", (d, w) -> { if (callback != null) callback.onSettingClick(); });
        setButton(BUTTON_NEUTRAL, "搜索", (d, w) -> { if (callback != null) callback.onSearchClick(); });
        setButton(BUTTON_NEGATIVE, "退出", (d, w) -> { if (callback != null) callback.onExitClick(); });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
