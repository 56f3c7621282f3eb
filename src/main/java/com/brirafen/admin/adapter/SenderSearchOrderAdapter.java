/*
 * Shows a list of plain search strings, one row each, using the item_me_funtion row layout. Each
 * row gets a search icon on the left and a cancel icon in the view named arrow. Both click targets
 * report the bound position to an optional listener set through setListener.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * Function 收寄件搜索记录adapter
 */
public class SenderSearchOrderAdapter extends BaseRecycleAdapter<String> {

    /**
     * May stay null; both click handlers check it, so taps before setListener are ignored.
     */
    private OnSearchItemListener listener;

    public SenderSearchOrderAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_me_funtion);
    }

    public void setListener(OnSearchItemListener listener) {

        this.listener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final String data, final int position) {
        ((ImageView) (holder.getView(R.id.item_me_icon))).setImageResource(R.drawable.search_icon);
        holder.setText(R.id.tv_me_name, data);
        ImageView imageView = (ImageView) holder.getView(R.id.item_me_arrow);
        // The arrow view is reused as the cancel button, so its taps go to onArrowClick rather
        // than onItemClick.
        imageView.setImageResource(R.drawable.cancel);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onArrowClick(position);
                }
            }
        });
    }

    public interface OnSearchItemListener {
        void onItemClick(int position);

        void onArrowClick(int position);
    }
}
