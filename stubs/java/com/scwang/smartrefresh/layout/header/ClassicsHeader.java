// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh, not served by any registry):
// a progress image, a title and the time of the last refresh.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private final ImageView progress;
    private final TextView title;
    private final TextView lastUpdate;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ImageView(context);
        addView(progress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        title = new TextView(context);
        title.setText("下拉可以刷新");
        lastUpdate = new TextView(context);
        texts.addView(title);
        texts.addView(lastUpdate);
        addView(texts);
    }

    public TextView getTitleText() {
        return title;
    }

    public TextView getLastUpdateText() {
        return lastUpdate;
    }

    /** Progress image by drawable id. */
    public ClassicsHeader setProgressResource(int drawableId) {
        // The image is only set; the library also spins it while a refresh runs.
        progress.setImageResource(drawableId);
        return this;
    }

    /** Spinner style. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        // Only stored here; the library uses it to decide how the header moves with the content.
        spinnerStyle = style;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshState(boolean finished) {
        title.setText(finished ? "刷新完成" : "正在刷新...");
        if (finished) {
            lastUpdate.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
        }
    }
}
