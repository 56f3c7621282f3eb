package com.brirafen.courier.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.courier.bean.JiJianOrder;
import com.brirafen.courier.listener.OnItemClickListener;

import java.util.List;

/** Rows of the courier's pick-up orders: bill number and company, sender, receiver and time; a tap reports the row (type 0). */
public class CollectOrderAdapter extends BaseAdapter {
    private final Context context;
    private final List<JiJianOrder> orders;
    private OnItemClickListener listener;

    public CollectOrderAdapter(Context context, List<JiJianOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_collect_order, parent, false);
        }
        JiJianOrder order = orders.get(position);
        ((TextView) view.findViewById(R.id.tv_express_no)).setText(order.getExpressCompanyName() + " " + order.getExpressNo());
        ((TextView) view.findViewById(R.id.tv_sender)).setText(order.getSenderName() + " " + order.getSenderMobile());
        ((TextView) view.findViewById(R.id.tv_receiver)).setText(order.getReceiverName() + " " + order.getReceiverFullAddress());
        ((TextView) view.findViewById(R.id.tv_time)).setText(order.getCreateTime());
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(position, 0);
        });
        return view;
    }
}
