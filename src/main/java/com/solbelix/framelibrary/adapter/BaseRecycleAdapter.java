package com.solbelix.framelibrary.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout per row, filled in convert. The list given to the constructor is kept, not copied.
 * Clicks reach the row listener, or the listener set for a child view id; the callers name the
 * child listener in several ways, all kept in one table.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected List<T> data;
    private final int layoutId;
    private com.solbelix.framelibrary.adapter.listener.OnItemClickListener onItemClickListener;
    private final SparseArray<ChildClick> childClicks = new SparseArray<>();

    public BaseRecycleAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
        this.layoutId = layoutId;
    }

    protected abstract void convert(Context context, BaseViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (p != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, p);
                }
            });
        }
        for (int i = 0; i < childClicks.size(); i++) {
            View child = holder.itemView.findViewById(childClicks.keyAt(i));
            if (child != null) {
                ChildClick click = childClicks.valueAt(i);
                child.setOnClickListener(v -> {
                    int p = holder.getAdapterPosition();
                    if (p != RecyclerView.NO_POSITION) {
                        click.onClick(v, p);
                    }
                });
            }
        }
        convert(context, holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(com.solbelix.framelibrary.adapter.listener.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(int viewId, OnItemChildClickListener listener) {
        childClicks.put(viewId, listener::onItemChildClick);
    }

    public void setOnChildClickListener(int viewId, OnChildClickListener listener) {
        childClicks.put(viewId, listener::onChildClick);
    }

    public void setOnChildViewClickListener(int viewId, OnChildViewClickListener listener) {
        childClicks.put(viewId, listener::onChildViewClick);
    }

    public void setOnItemViewClickListener(int viewId, OnItemViewClickListener listener) {
        childClicks.put(viewId, listener::onItemViewClick);
    }

    public void setOnItemViewClickListener(int viewId, com.solbelix.framelibrary.adapter.listener.OnItemViewClickListener listener) {
        childClicks.put(viewId, listener::onItemClicked);
    }

    private interface ChildClick {
        void onClick(View view, int position);
    }

    public interface OnItemClickListener extends com.solbelix.framelibrary.adapter.listener.OnItemClickListener {
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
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
