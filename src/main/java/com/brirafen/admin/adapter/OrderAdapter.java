/*
 * Lists scanned out-orders through BaseRecycleAdapter, filling each item_preview_out row in
 * convert. The delete listener is kept in a field, and each row's delete icon reads it when
 * tapped. A listener set after the rows are bound is still used.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/** Scanned out-orders: waybill, company, phone and check mark per row; iv_delete reports the row to the delete listener. */
public class OrderAdapter extends BaseRecycleAdapter<Order> {
    /**
     * Null until setOnItemDeleteListener is called; until then delete taps do nothing.
     */
    private OrderItemListeners.OnItemDeleteListener deleteListener;

    public OrderAdapter(Context context, List<Order> orders) {
        super(context, orders, R.layout.item_preview_out);
    }

    public void setOnItemDeleteListener(OrderItemListeners.OnItemDeleteListener listener) {
        deleteListener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, Order order, int position) {
        holder.setText(R.id.tv_express_number, order.getExpressNo());
        holder.setText(R.id.tv_express_company, order.getExpressName());
        // A null receiver mobile is shown as empty text.
        holder.setText(R.id.et_phone_number, order.getReceiverMobile() == null ? "" : order.getReceiverMobile());
        // The check icon's selected state follows the order's check flag each time the row is
        // bound.
        holder.getView(R.id.iv_check).setSelected(order.isCheck());
        // The position is captured when the row is bound, and it is the value passed to
        // onItemDelete.
        holder.setOnClickListener(R.id.iv_delete, v -> {
            if (deleteListener != null) deleteListener.onItemDelete(v, position);
        });
    }
}
