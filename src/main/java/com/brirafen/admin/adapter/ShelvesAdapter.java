/*
 * Lists parcels through BaseRecycleAdapter. Each row's picked state lives in the bean's select
 * flag, which also sets the row background. A tap flips the flag, asks for that row to be bound
 * again and tells the listener the position. Which rows are picked can therefore be read back from
 * the data.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.utils.StringUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/** The lingering parcels (滞留件) with a pick-up reminder to send: a tap picks or unpicks a row and reports it. */
public class ShelvesAdapter extends BaseRecycleAdapter<OutStockInfoBean> {
    /**
     * Optional; a null listener still lets the row toggle.
     */
    private OnSelectListener onSelectListener;

    public ShelvesAdapter(Context context, List<OutStockInfoBean> list) {
        super(context, list, R.layout.item_out_stock_info);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, OutStockInfoBean item, int position) {
        // Picked rows get the tab_bar_blue background and others white, so a rebind repaints from
        // the flag.
        holder.getView(R.id.item_view).setBackgroundResource(item.isSelect() ? R.color.tab_bar_blue : R.color.white);
        holder.setText(R.id.tv_name, item.getExpressCompanyName());
        holder.setText(R.id.tv_no, item.getExpressNo());
        // An empty or null mobile is shown as "无" after the label.
        holder.setText(R.id.tv_phone, "收件号码：" + (StringUtils.isNotEmpty(item.getReceiverMobile()) ? item.getReceiverMobile() : "无"));
        holder.getView(R.id.item_view).setOnClickListener(v -> {
            // Flips the bean's flag, then notifyItemChanged runs convert again for this row. The
            // listener hears of the tap after the change.
            item.setSelect(!item.isSelect());
            notifyItemChanged(position);
            if (onSelectListener != null) {
                onSelectListener.onSelect(position);
            }
        });
    }

    public interface OnSelectListener {
        void onSelect(int selectIndex);
    }
}
