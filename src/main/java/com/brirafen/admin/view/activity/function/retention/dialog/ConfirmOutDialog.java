package com.brirafen.admin.view.activity.function.retention.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.brirafen.admin.constant.OrderSignRemark;

/**
 * 确认出库: the user picks how the parcels are signed for (本人签收 first) and confirms; the listener gets the
 * picked remark as the out type.
 */
public class ConfirmOutDialog {
    private final Activity activity;
    private final OnConfirmListener listener;
    private final String[] remarks;
    private int checked = OrderSignRemark.SELF_SIGN.getPosition();
    private AlertDialog dialog;

    public ConfirmOutDialog(Activity activity, OnConfirmListener listener) {
        this.activity = activity;
        this.listener = listener;
        OrderSignRemark[] values = OrderSignRemark.values();
        remarks = new String[values.length];
        for (int i = 0; i < values.length; i++) remarks[i] = values[i].getRemark();
    }

    public void show() {
        dialog = new AlertDialog.Builder(activity)
                .setTitle("确认出库")
                .setSingleChoiceItems(remarks, checked, (d, which) -> checked = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onConfirm(remarks[checked]))
                .show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    /** Screens name the answer differently; each name hands on to the next. */
    public interface OnConfirmListener {
        default void onConfirm(String outType) {
            onOneKeyOut(outType);
        }

        default void onOneKeyOut(String type) {
            onOneKeyOutConfirmed(type);
        }

        default void onOneKeyOutConfirmed(String type) {
        }
    }
}
