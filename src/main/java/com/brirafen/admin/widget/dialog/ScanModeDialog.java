/*
 * Shows a plain AlertDialog list of three mode names each time showDialog is called, and reports
 * the index of the tapped row.
 */
package com.brirafen.admin.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Lets the user pick the phone scan mode: 0 medium, 1 high-end, 2 low-end phone (the values
 * SettingBean.scanMode holds).
 */
public class ScanModeDialog {
    public interface OnScanModeSelectListener {
        void onScanModeSelected(int scanMode);
    }

    private final Context context;
    private final OnScanModeSelectListener listener;

    public ScanModeDialog(Context context, OnScanModeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"中配手机模式", "高配手机模式", "低配手机模式"}, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onScanModeSelected(which);
                })
                .show();
    }
}
