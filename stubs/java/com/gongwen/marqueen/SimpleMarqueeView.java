// Stand-in for the marquee library's SimpleMarqueeView (com.gongwen:marquee, not served): a ViewFlipper that
// cycles through the views of its factory, one item at a time, and reports a tap on the shown item.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView extends ViewFlipper {
    private MarqueeFactory<? extends View, ?> factory;
    private OnItemClickListener<? extends View, ?> listener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        this.factory = factory;
        factory.marqueeView = this;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener<? extends View, ?> listener) {
        this.listener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void refresh() {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            View view = factory.views.get(i);
            Object data = factory.datas.get(i);
            int position = i;
            view.setOnClickListener(v -> {
                if (listener != null) ((OnItemClickListener) listener).onItemClickListener(v, data, position);
            });
            addView(view);
        }
    }

    @Override
    public void startFlipping() {
        if (getChildCount() > 1) super.startFlipping();
    }
}
