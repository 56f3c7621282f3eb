// Stand-in for NewbieGuide's GuidePage (com.app.hubert.guide, not served by any registry): one page of a
// guide: its highlighted views and the layout shown over them.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutRes;
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, HighlightOptions options) {
        highLights.add(new HighLight(view, shape, options));
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    /** Whether a tap outside the highlights moves on to the next page (or ends the guide). */
    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
