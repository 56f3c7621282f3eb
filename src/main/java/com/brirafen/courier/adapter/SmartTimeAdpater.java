/*
 * Shows lease duration choices as "N天" items in item_box_time. The selected item gets a blue
 * border and the others a gray one. Taps are passed to an optional OnTimeClickListener as the row
 * position. Selection state lives in each BoxTimeBean, and this adapter only reads it.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.courier.bean.BoxTimeBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class SmartTimeAdpater extends BaseRecycleAdapter<BoxTimeBean> {
    public SmartTimeAdpater(Context context, List<BoxTimeBean> list) {
        super(context, list, R.layout.item_box_time);
    }

    private OnTimeClickListener listener;

    public void setListener(OnTimeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, BoxTimeBean item, final int position) {
        TextView tv = (TextView) holder.getView(R.id.tv_time);
        tv.setText(item.getTime() + "天");
        // A background is set in both branches, so a recycled view does not keep the selection
        // style of the item it showed before.
        if (item.isSelect()) {
            tv.setBackgroundResource(R.drawable.bg_blue_radius_storck_4dp);
        } else {
            tv.setBackgroundResource(R.drawable.bg_gray_radius_storck_4dp);
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when the row was bound. Selecting the item and
                    // refreshing the list are left to the listener.
                    listener.onClick(position);
                }
            }
        });
    }

    public interface OnTimeClickListener {
        void onClick(int position);
    }
}
