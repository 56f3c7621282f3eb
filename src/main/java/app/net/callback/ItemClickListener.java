/*
 * Listener for click and long-click events on an item at a given position.
 */
package app.net.callback;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view,int position);
    void onItemLongClick(View view,int position);
}
