// Stand-in for NewbieGuide's Controller (com.app.hubert.guide, not served by any registry): shows a guide's
// pages one after another as an overlay on the activity's decor view, and remembers by label (in the
// "NewbieGuide" shared preferences) that the guide was shown.
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private GuideLayout layout;
    private int page;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences sp = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        // A null or empty label is simply used as the preference key here, whereas NewbieGuide's
        // Builder.build throws IllegalArgumentException when no label was set.
        if (layout != null || builder.pages.isEmpty() || (!builder.alwaysShow && sp.getBoolean(builder.label, false))) return;
        sp.edit().putBoolean(builder.label, true).apply();
        showPage(0);
        if (builder.guideListener != null) builder.guideListener.onShowed(this);
    }

    /** The next page, or the end of the guide after the last. */
    public void showNextPage() {
        if (page + 1 < builder.pages.size()) showPage(page + 1);
        else remove();
    }

    public void remove() {
        if (layout == null) return;
        detach();
        if (builder.guideListener != null) builder.guideListener.onRemoved(this);
    }

    private void detach() {
        if (layout.getParent() != null) ((ViewGroup) layout.getParent()).removeView(layout);
        layout = null;
    }

    private void showPage(int index) {
        if (layout != null) detach();
        page = index;
        GuidePage guidePage = builder.pages.get(index);
        Activity activity = builder.activity;
        layout = new GuideLayout(activity, guidePage);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (guidePage.getLayoutRes() != 0) {
            View view = LayoutInflater.from(activity).inflate(guidePage.getLayoutRes(), layout, false);
            layout.addView(view);
            if (guidePage.getOnLayoutInflatedListener() != null) guidePage.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
        if (builder.pageListener != null) builder.pageListener.onPageChanged(index);
    }

    /** The dimmed overlay with the page's highlights cut out; a tap on a highlight goes to its listener. */
    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        private final GuidePage guidePage;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage guidePage) {
            super(context);
            this.guidePage = guidePage;
            setWillNotDraw(false);
            paint.setColor(0xB2000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (HighLight highLight : guidePage.getHighLights()) highLight.addTo(path, this);
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() != MotionEvent.ACTION_UP) return true;
            for (HighLight highLight : guidePage.getHighLights()) {
                if (highLight.bounds(this).contains(event.getX(), event.getY())) {
                    if (highLight.getOptions() != null && highLight.getOptions().onClickListener != null) {
                        highLight.getOptions().onClickListener.onClick(highLight.getView());
                    }
                    return true;
                }
            }
            if (guidePage.isEverywhereCancelable()) showNextPage();
            return true;
        }
    }
}
