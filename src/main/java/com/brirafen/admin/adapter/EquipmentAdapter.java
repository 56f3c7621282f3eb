/*
 * Shows cloud printers in a list through BaseRecycleAdapter. The base class calls convert for each
 * row of item_equipment and passes the row's bean. The click hook narrows the base listener to a
 * position-only callback.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.EquipmentBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/** Cloud printer rows: name, number and state; a tap reports the row's position. */
public class EquipmentAdapter extends BaseRecycleAdapter<EquipmentBean> {

    public EquipmentAdapter(Context context, List<EquipmentBean> list) {
        super(context, list, R.layout.item_equipment);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, EquipmentBean data, int position) {
        holder.setText(R.id.tv_print_name, data.getEquipmentName());
        holder.setText(R.id.tv_print_no, data.getEquipmentNo());
        // The state text is whatever the bean's StatusName() returns; nothing is mapped here.
        holder.setText(R.id.tv_status, data.StatusName());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Wraps the caller's listener so the base class's view argument is dropped and only the
        // position is passed on.
        super.setOnItemClickListener((view, position) -> listener.onItemClick(position));
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
