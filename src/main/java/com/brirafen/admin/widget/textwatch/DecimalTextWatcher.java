package com.brirafen.admin.widget.textwatch;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.brirafen.admin.view.activity.mine.expresscompany.post.price.editbox.DecimalInputWatcher;

/** Amount fields of the older screens: the price watcher's rule (digits, at most two decimals); callers override what they need. */
public abstract class DecimalTextWatcher implements TextWatcher {
    private final DecimalInputWatcher watcher;

    public DecimalTextWatcher(Context context, EditText editText) {
        watcher = new DecimalInputWatcher(editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        watcher.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        watcher.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        watcher.afterTextChanged(s);
    }
}
