package com.brirafen.admin.widget.textwatch;

import android.content.Context;
import android.widget.EditText;

/**
 * Older name of the waybill-number focus check.
 */
public abstract class FocusWatcher extends WaybillNumberFocusListener {
    public FocusWatcher(Context context, EditText editText) {
        super(context, editText);
    }
}
