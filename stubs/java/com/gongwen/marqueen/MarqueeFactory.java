// Stand-in for the marquee library's MarqueeFactory (com.gongwen:marquee, not served): turns each data item into
// the view the marquee shows.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<V extends View, E> {
    protected final Context mContext;
    final List<E> datas = new ArrayList<>();
    final List<V> views = new ArrayList<>();
    SimpleMarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** The view showing one item. */
    public abstract V generateMarqueeItemView(E data);

    /** Sets the items. */
    public void setData(List<E> list) {
        datas.clear();
        views.clear();
        if (list != null) {
            for (E e : list) {
                datas.add(e);
                views.add(generateMarqueeItemView(e));
            }
        }
        if (marqueeView != null) marqueeView.refresh();
    }
}
