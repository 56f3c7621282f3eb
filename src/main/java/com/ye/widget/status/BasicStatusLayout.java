/*
 * Base for status views: each constructor funnels into the three-argument one, which inflates the
 * subclass's layout into this LinearLayout.
 */
package com.ye.widget.status;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BasicStatusLayout extends LinearLayout {

    public BasicStatusLayout(Context context) {
        this(context, null);
    }

    public BasicStatusLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // getLayoutId runs during super construction, before subclass fields are set, so overrides
        // must return constants rather than instance fields.
        inflate(getContext(), getLayoutId(), this);
    }

    public abstract int getLayoutId();

    /**
     * 重复loading的控件的id
     */
    public abstract int getRetryId();

}
