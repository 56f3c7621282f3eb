package com.brirafen.admin.widget.dialog;

import android.content.Context;

/**
 * 到付提醒: the amount to collect for one parcel, or how many of the looked-up parcels are cash on delivery.
 */
public class ArrivePayDialog extends BaseConfirmDialog<ArrivePayDialog> {

    public ArrivePayDialog(Context context) {
        super(context);
        setTitle("到付提醒");
    }

    public ArrivePayDialog setAmount(String amount) {
        return setMessage("该包裹为到付件，请收取到付金额 " + amount + " 元");
    }

    public ArrivePayDialog setCount(String count) {
        return setMessage("共有 " + count + " 个到付包裹，请收取到付金额");
    }

    public ArrivePayDialog setListener(ConfirmDialog5.BagDialogListener l) {
        return l == null ? listen(null, null) : listen(l::onPositive, l::onNegative);
    }

    public ArrivePayDialog setDialogListener(ConfirmDialog5.BagDialogListener l) {
        return setListener(l);
    }
}
