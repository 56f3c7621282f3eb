/*
 * A PopupWindow for choosing a type that holds a list of IconBean items and a selected index
 * starting at 0; its constructor only forwards to PopupWindow.
 */
package com.brirafen.courier.weight.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import com.brirafen.admin.db.bean.IconBean;

import java.util.ArrayList;
import java.util.List;

/***
 *
 *类型选择弹框
 *
 */
public class TransactionTypeDialog extends PopupWindow {

    private List<IconBean> items = new ArrayList<>();
    private int selectedIndex = 0;


    public TransactionTypeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

}
