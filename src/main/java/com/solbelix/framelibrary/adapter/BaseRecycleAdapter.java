package com.solbelix.framelibrary.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The app.ui BaseRecyclerAdapter with this package's row holder (child view tags). Clicks reach the
 * row listener, or the listener set for a child view id; the callers name the child listener in
 * several ways, all kept in the one table of the base.
 */
public abstract class BaseRecycleAdapter<T> extends app.ui.adapter.BaseRecyclerAdapter<T> {

    public BaseRecycleAdapter(Context context, List<T> data, int layoutId) {
        super(context, data, layoutId);
    }

    protected abstract void convert(Context context, BaseViewHolder holder, T item, int position);

    @Override
    protected final void convert(Context context, app.ui.adapter.BaseViewHolder holder, T item, int position) {
        convert(context, (BaseViewHolder) holder, item, position);
    }

    @Override
    protected BaseViewHolder newHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    public void setOnChildClickListener(int viewId, OnChildClickListener listener) {
        setOnItemChildClickListener(viewId, listener::onChildClick);
    }

    public void setOnChildViewClickListener(int viewId, OnChildViewClickListener listener) {
        setOnItemChildClickListener(viewId, listener::onChildViewClick);
    }

    public void setOnItemViewClickListener(int viewId, OnItemViewClickListener listener) {
        setOnItemChildClickListener(viewId, listener::onItemViewClick);
    }

    public void setOnItemViewClickListener(int viewId, com.solbelix.framelibrary.adapter.listener.OnItemViewClickListener listener) {
        setOnItemChildClickListener(viewId, listener::onItemClicked);
    }

    public interface OnItemClickListener extends com.solbelix.framelibrary.adapter.listener.OnItemClickListener {
    }

    public interface OnChildClickListener {
        void onChildClick(View view, int position);
    }

    public interface OnChildViewClickListener {
        void onChildViewClick(View view, int position);
    }

    public interface OnItemViewClickListener {
        void onItemViewClick(View view, int position);
    }
}
