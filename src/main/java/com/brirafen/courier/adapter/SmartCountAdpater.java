/*
 * Shows each box size with its remaining count, daily price in yuan and selected count. Taps on
 * the minus and plus buttons are forwarded to an optional OnCountChangeListener as row positions.
 * The adapter never changes selectCount itself, so the displayed number changes only when the data
 * is updated and the row is bound again.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.courier.bean.BoxCountBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class SmartCountAdpater extends BaseRecycleAdapter<BoxCountBean> {
    private OnCountChangeListener listener;

    public void setListener(OnCountChangeListener listener) {
        this.listener = listener;
    }

    public SmartCountAdpater(Context context, List<BoxCountBean> list) {
        super(context, list, R.layout.item_box_count);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, BoxCountBean item, final int position) {
        holder.setText(R.id.tv_name, item.getBoxName());
        holder.setText(R.id.tv_count, "" + item.getRestCount());
        holder.setText(R.id.tv_price, item.getPrice() + "元/天");
        // Shows the item's current selectCount, which holds whatever value the listener last
        // stored before the row was rebound.
        holder.setText(R.id.tv_select_count, "" + item.getSelectCount());
        holder.getView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The reported position is the one captured when the row was bound. With no
                    // listener set, taps do nothing.
                    listener.onReduceClick(position);
                }
            }
        });
        holder.getView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick(position);
                }
            }
        });
    }

    /**
     * Callbacks for the minus and plus buttons, each receiving the tapped row's position.
     */
    public interface OnCountChangeListener {
        void onReduceClick(int position);

        void onAddClick(int position);
    }
}
