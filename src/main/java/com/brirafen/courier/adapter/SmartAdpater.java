/*
 * Binds smart locker stations to item_smart: serial number, address, cell counts by size,
 * distance, and a lease button that reports the row position to an optional OnLeaseClickListener.
 * A spacer view is shown only under the last row.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.courier.bean.SmartBox;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class SmartAdpater extends BaseRecycleAdapter<SmartBox> {
    public SmartAdpater(Context context, List<SmartBox> list) {
        super(context, list, R.layout.item_smart);
    }

    private OnLeaseClickListener listener;

    public void setListener(OnLeaseClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, SmartBox item, final int position) {
        holder.setText(R.id.tv_station, item.getCustomerSN());
        holder.setText(R.id.tv_address, item.getDetailAddress());
        holder.setText(R.id.tv_super, "" + item.getOversizeCellCount());
        holder.setText(R.id.tv_big, "" + item.getBigCellCount());
        holder.setText(R.id.tv_middle, "" + item.getMiddleCellCount());
        holder.setText(R.id.tv_small, "" + item.getSmallCellCount());
        // Distances of 1000 or more are shown in kilometres by dividing by 1000. For example,
        // 1500.0 shows "1.5km" and 850.0 shows "850.0m", because concatenating a float keeps at
        // least one decimal digit.
        if (item.getDistance() >= 1000.0F) {
            holder.setText(R.id.tv_distance, item.getDistance() / 1000.0F + "km");
        } else {
            holder.setText(R.id.tv_distance, item.getDistance() + "m");
        }
        // Both branches set visibility, because a recycled view that was last bound to the final
        // row would otherwise keep its spacer visible.
        if (position == data.size() - 1) {
            holder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.view).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_lease).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position given to convert at bind time. Nothing happens when no
                // listener is set.
                if (listener != null) {
                    listener.onLeaseClick(position);
                }
            }
        });
    }

    public interface OnLeaseClickListener {
        void onLeaseClick(int position);
    }
}
