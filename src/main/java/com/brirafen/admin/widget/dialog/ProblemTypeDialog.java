/*
 * A PopupWindow subclass whose one constructor only passes its arguments to PopupWindow and sets
 * up no content or listeners.
 */
package com.brirafen.admin.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * 类描述:问题类型
 */
public class ProblemTypeDialog extends PopupWindow {

    public ProblemTypeDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
    }
}
