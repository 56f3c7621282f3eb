// Stand-in for the marquee library's OnItemClickListener (com.gongwen:marquee, not served; obfuscated name kept).
package com.gongwen.marqueen.d;

import android.view.View;

public interface b<V extends View, E> {
    void a(V view, E data, int position);
}
