package com.brirafen.admin.widget.textwatch;

import android.view.View;

/**
 * Older name of the scan-input watcher: key sounds while typing; callers override what they need.
 */
public abstract class EditTextWatcher extends ScanInputWatcher {
    public EditTextWatcher(View view) {
        super(view);
    }
}
