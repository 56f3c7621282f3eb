// Stand-in for the marquee library's OnItemClickListener (com.gongwen:marquee, not served).
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V view, E data, int position);
}
