package com.brirafen.admin.widget;

import android.widget.EditText;

import com.brirafen.admin.widget.textwatch.ScanInputWatcher;

/**
 * Key sounds for a number field (the scan-input watcher, used as is).
 */
public class NumberTextWatcher extends ScanInputWatcher {
    public NumberTextWatcher(EditText editText) {
        super(editText);
    }
}
