package app.ui.adapter;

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
 * One layout per row; subclasses fill each row in convert. The list given to the constructor is
 * kept (not copied), so callers that change it and call notifyDataSetChanged see the change.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected List<T> data;
    protected final int layoutId;
    private com.solbelix.framelibrary.adapter.listener.OnItemClickListener onItemClickListener;
    private final SparseArray<OnItemChildClickListener> childClicks = new SparseArray<>();

    public BaseRecyclerAdapter(int layoutId) {
        this(null, null, layoutId);
    }

    public BaseRecyclerAdapter(Context context, List<T> data, int layoutId) {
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
        return newHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    protected BaseViewHolder newHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Set before convert, so a row that sets its own click listener in convert keeps it.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            });
        }
        for (int i = 0; i < childClicks.size(); i++) {
            View child = holder.itemView.findViewById(childClicks.keyAt(i));
            if (child != null) {
                OnItemChildClickListener listener = childClicks.valueAt(i);
                child.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        listener.onItemChildClick(v, adapterPosition);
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

    public List<T> getMDatas() {
        return data;
    }

    /** Replaces the rows with the given ones (none for null) and redraws. */
    public void setAll(List<T> list) {
        if (list != data) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAll(List<T> list) {
        data.removeAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /** The rows after it are drawn again: convert hands each row the position it is drawn at. */
    public void removeAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, data.size() - position);
    }

    public void setOnItemClickListener(com.solbelix.framelibrary.adapter.listener.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Clicks on the child view with this id, in any row. */
    public void setOnItemChildClickListener(int viewId, OnItemChildClickListener listener) {
        childClicks.put(viewId, listener);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnItemClickListener extends com.solbelix.framelibrary.adapter.listener.OnItemClickListener {
    }
}
