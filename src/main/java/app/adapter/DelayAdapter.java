/*
 * Binds delay records into a vertical timeline, each row showing its submit time, account phone
 * number and remark. The connector above the first row and the one below the last row are hidden,
 * so the line starts and ends at the outer entries.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.DelayBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class DelayAdapter extends BaseRecyclerAdapter<DelayBean> {

    public DelayAdapter(Context context, List<DelayBean> data) {
        super(context, data, R.layout.delay_item);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, DelayBean item, int position) {

        holder.setText3(butterknife.R.id.time, item.getSubmitServerTime());
        holder.setText3(R.id.mobile, item.getAccountMobile());
        holder.setText3(R.id.state_detail, item.getRemark());

        // INVISIBLE keeps the top connector's space, so the first row lines up with the others.
        if (position == 0) {
            holder.findView(R.id.view_top).setVisibility(View.INVISIBLE);
        } else {
            holder.findView(R.id.view_top).setVisibility(View.VISIBLE);
        }

        // With a single row, both connectors are hidden.
        if (position == data.size() - 1) {
            holder.setVisible(R.id.view_bottom, false);
        } else {
            holder.setVisible(R.id.view_bottom, true);
        }
    }
}
