/*
 * Binds a lease order to item_my_lease. It shows the lease period as the formatted create and
 * expiry times joined by "--", a status label whose text, colour and background depend on
 * orderStatus, the oversize, large, medium and small grid counts, and the station name and
 * address.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class MyLeaseAdpater extends BaseRecycleAdapter<LeaseOrderBean> {
    public MyLeaseAdpater(Context context, List<LeaseOrderBean> list) {
        super(context, list, R.layout.item_my_lease);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, LeaseOrderBean item, int position) {
        holder.setText(R.id.tv_time, DateUtils.formatTime(item.getCreateTime()) + "--" +DateUtils.formatTime(item.getExprieTime()));
        TextView textView = (TextView) holder.getView(R.id.tv_state);
        // Statuses 1 to 5 cover a locked cell awaiting payment, an active lease, an expired lease,
        // a manual cancel and a server cancel. Statuses 3, 4 and 5 share the red style and differ
        // only in text. Any other value sets nothing here, so tv_state keeps whatever the view
        // last showed.
        switch (item.getOrderStatus()){
            case 1:
                textView.setText("格口已锁定,待付款");
                textView.setBackgroundResource(R.drawable.bg_yellow_radius_3dp);
                textView.setTextColor(context.getResources().getColor(R.color.yellow));
                break;
            case 2:
                textView.setText("租赁中");
                textView.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                textView.setBackgroundResource(R.drawable.bg_blue_radius_storck_2dp);
                break;
            case 3:
                textView.setText("已过期");
                textView.setTextColor(context.getResources().getColor(R.color.red));
                textView.setBackgroundResource(R.drawable.bg_red_radius_3dp);
                break;
            case 4:
                textView.setText("人工取消");
                textView.setTextColor(context.getResources().getColor(R.color.red));
                textView.setBackgroundResource(R.drawable.bg_red_radius_3dp);
                break;
            case 5:
                textView.setText("服务器取消");
                textView.setTextColor(context.getResources().getColor(R.color.red));
                textView.setBackgroundResource(R.drawable.bg_red_radius_3dp);
                break;
        }
        // Prefixing the counts with an empty string turns the numbers into text before they are
        // passed to setText.
        holder.setText(R.id.tv_super,""+item.getOversizeGridNumber());
        holder.setText(R.id.tv_big,""+item.getLargeGridNumber());
        holder.setText(R.id.tv_middle,""+item.getMediumGridNumber());
        holder.setText(R.id.tv_small,""+item.getSmallGridNumber());
        holder.setText(R.id.tv_station,item.getStationName());
        holder.setText(R.id.tv_address,item.getDetailedAddress());
    }
}
