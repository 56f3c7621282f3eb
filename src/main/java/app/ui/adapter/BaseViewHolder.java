/*
 * Wraps one row view and caches the child views it finds by id, so binding a recycled row again
 * skips findViewById. Every setter goes through findView and returns the holder, so calls can be
 * chained.
 */
package app.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that caches the views it has looked up by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Keyed by view id. It lives as long as the holder and stays valid while the same item view is
     * reused.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View view = views.get(id);
        // A miss is stored as null, so a later call for that id searches the row again instead of
        // reusing the miss.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment, not here.
        return (T) view;
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        // If the row has no view with this id, findView returns null and this line throws
        // NullPointerException; the other setters behave the same way.
        TextView textView = findView(id);
        textView.setText(text);
        return this;
    }

    public BaseViewHolder setText3(int id, CharSequence text) {
        return setText(id, text);
    }

    public BaseViewHolder setTextColor3(int id, int color) {
        TextView textView = findView(id);
        textView.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int resId) {
        ImageView imageView = findView(id);
        imageView.setImageResource(resId);
        return this;
    }

    /** Hidden views are GONE, so they take no room in the row. */
    public BaseViewHolder setVisible(int id, boolean visible) {
        findView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        findView(id).setOnClickListener(listener);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int id, View.OnClickListener listener) {
        return setOnClickListener(id, listener);
    }
}
