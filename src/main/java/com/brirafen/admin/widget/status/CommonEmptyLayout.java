package com.brirafen.admin.widget.status;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.ye.widget.status.BasicStatusLayout;

/**
 * Empty state for a StatusLayout: a message and, once set, one action button.
 */
public class CommonEmptyLayout extends BasicStatusLayout {

    public CommonEmptyLayout(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_stub_empty;
    }

    /** No retry view: the button keeps the caller's own action. */
    @Override
    public int getRetryId() {
        return 0;
    }

    public void setText(String text) {
        ((TextView) findViewById(R.id.tv_empty)).setText(text);
    }

    public void setButtonStatusText(String text, View.OnClickListener listener) {
        TextView button = findViewById(R.id.tv_empty_button);
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(listener);
    }
}
