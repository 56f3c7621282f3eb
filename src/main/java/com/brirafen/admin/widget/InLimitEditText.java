package com.brirafen.admin.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input box that keeps only the characters its limit type allows: 1 Chinese, letters and digits
 * (titles, names); 4 letters and digits; 5 digits (counts, weekday); 8 letters, digits and '-'
 * (pick codes). Other types take anything.
 */
public class InLimitEditText extends AppCompatEditText {

    public InLimitEditText(Context context) {
        super(context);
    }

    public InLimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitType(int type) {
        final String allowed;
        switch (type) {
            case 1: allowed = "[\\u4e00-\\u9fa5a-zA-Z0-9]"; break;
            case 4: allowed = "[a-zA-Z0-9]"; break;
            case 5: allowed = "[0-9]"; break;
            case 8: allowed = "[a-zA-Z0-9-]"; break;
            default: setFilters(new InputFilter[0]); return;
        }
        setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                String c = String.valueOf(source.charAt(i));
                if (c.matches(allowed)) kept.append(c);
            }
            return kept.length() == end - start ? null : kept;
        }});
    }
}
