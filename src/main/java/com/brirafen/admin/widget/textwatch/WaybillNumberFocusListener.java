/*
 * Validates an EditText's text whenever it gains focus. Empty text passes, text under 10
 * characters shows a toast, and text starting with JD or ZY that does not match the pattern is
 * cleared after a toast.
 */
package com.brirafen.admin.widget.textwatch;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.brirafen.admin.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WaybillNumberFocusListener implements View.OnFocusChangeListener {
    private Context context;
    private EditText editText;
    public WaybillNumberFocusListener(Context context, EditText editText) {
        this.context = context;
        this.editText = editText;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            String waybillNumber = editText.getText().toString();
            if(waybillNumber.length() == 0) {
                return;
            }
            if(waybillNumber.length() < 10) {
                ToastUtils.showNotNull(context, "快递单号必须大于等于10位");
                editText.requestFocus();
                return;
            }
            if (waybillNumber.startsWith("JD") || waybillNumber.startsWith("ZY")) {
                // Accepts JD or ZY plus 12 characters from digits and capitals other than H, N and
                // S plus a digit, or ZYN000 plus 9 digits. Then come a separator, a number from 1
                // to 999999, a separator, 1 to 6 such characters, and an optional tail of up to 8
                // word characters.
                Pattern pattern = Pattern.compile("^((JD|ZY)[0-9A-GI-MO-RT-Z]{12}\\d|ZYN000[0-9]{9})([-,N])([1-9][0-9]{0,5})([-,S])([0-9A-GI-MO-RT-Z]{1,6})([-,H]\\w{0,8})?$");
                Matcher matcher = pattern.matcher(waybillNumber);
                if (!matcher.matches()) {
                    ToastUtils.showNotNull(context, "无法录入京东运单号，请录入京东包裹号");
                    editText.requestFocus();
                    editText.setText("");
                }
            }
        }
    }
}
