/*
 * Binds Order records to rows from a layout chosen by the caller, showing the courier logo and
 * name, waybill number, receiver mobile and a formatted time. The cargo-number, call and phone
 * views get the same visibility on every bind, whatever the order holds. Delete and edit taps
 * share one handler that finds the row position at tap time and passes it to an optional
 * ItemActionListener.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 外送adapter
 */
public class WaiSongAdapter extends BaseRecycleAdapter<Order> {

    private ItemActionListener listener;
    private List<Order> orders;

    /**
     * layoutResId must name a layout that contains every view id convert looks up.
     */
    public WaiSongAdapter(Context context, List<Order> data, int layoutResId) {
        super(context, data, layoutResId);
        context = context;
        orders = data;
    }

    @Override
    protected void convert(Context context, final BaseViewHolder holder, Order data, int position) {
        // The logo comes from a company lookup with type 0, where an unmatched id gives an empty
        // URL; the name comes from a separate lookup by the same id.
        ImageLoader.loadIcon(context, getLogoUrl(data.getExpressCompanyId()), (ImageView) holder.getView(R.id.iv_ep_icom));
        //是否显示货号
        holder.setVisible(R.id.tv_huohao, false);
        holder.setVisible(R.id.iv_call_gray, true);
        //快递名
        holder.setText(R.id.tv_ep_name, ExpressCompanyDaoManager.getExpressNameWithExpCode(data.getExpressCompanyId()));
        //运单号
        holder.setText(R.id.tv_ep_no, data.getExpressNo());
        // With no receiver mobile, tv_huohao_phone is cleared so a recycled holder shows nothing.
        if (StringUtils.isNotEmpty(data.getReceiverMobile())){
            holder.setText(R.id.tv_huohao_phone, data.getReceiverMobile());
        } else {
            holder.setText(R.id.tv_huohao_phone, "");
        }

        holder.setVisible(R.id.iv_blue_call, false);
        holder.setVisible(R.id.tv_phone_no, false);

        holder.setVisible(R.id.tv_data, true);
        // Appending three zeros multiplies the stored time by 1000 in text form, so 1500 becomes
        // 1500000 before Long.valueOf parses it; a value that is not all digits makes it throw
        // NumberFormatException.
        holder.setText(R.id.tv_data, DateUtils.formatDateTime(Long.valueOf(data.getTime() + "000")));

        View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it follows inserts and removals made after binding.
                int position = holder.getAdapterPosition();
                // -1: the holder is no longer bound to an item
                if (position == -1) return;
                if (v.getId() == R.id.delete) {
                    if (listener != null) {
                        listener.onItemDelete(v, position);
                    }
                } else {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            }
        };
        holder.setOnClickListener(R.id.delete, clickListener);
        holder.setOnClickListener(R.id.iv_edit_waisong, clickListener);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    //获取对应快递类型logo
    private String getLogoUrl(String expCode) {
        ExpressCompany ec = ExpressCompanyDaoManager.getExpressWithCodeAndType(expCode, 0);
        if (ec == null) return "";
        return ec.getLogoUrl();
    }

}
