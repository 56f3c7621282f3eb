/*
 * Binds each Order in a package list into a row showing the courier logo, courier name, tracking
 * number, the two payment amounts and the receiver's phone. Taps on the row's delete and edit
 * views go to one ItemActionListener. The logo comes from the order itself when it has one;
 * otherwise it comes from the local ExpressCompany record found by the order's company id. Taps do
 * nothing until setItemClickListener is called. The listener receives the holder's position at tap
 * time, not the position captured at bind time.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.listener.ItemActionListener;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/**
 * 包裹入库Adapter
 */
public class PackageComeAdapter extends BaseRecycleAdapter<Order> {

    private final List<Order> orders;

    /**
     * Receives delete and edit taps. It may stay null, in which case taps are ignored.
     */
    private ItemActionListener itemClickListener;

    public PackageComeAdapter(Context context, List<Order> data, int itemlayout) {
        super(context, data, itemlayout);
        this.context = context;
        this.orders = data;
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder, Order data, int position) {
        // An order without its own logo falls back to the URL found by the order's company id in
        // the local company table. That lookup gives an empty string when no record matches.
        if (StringUtils.isEmpty(data.getExpressCompanyLogo())) {

            //加载图标
            ImageLoader.loadImage(context, getExpressLogoUrl(data.getExpressCompanyId()),
                    (ImageView) holder.getView(R.id.iv_ep_icom));
        } else {
            ImageLoader.loadImage(context, data.getExpressCompanyLogo(),
                    (ImageView) holder.getView(R.id.iv_ep_icom));
        }
        //快递名称
        holder.setText(R.id.tv_ep_name, StringUtils.isEmpty(data.getExpressName()) ? data.getExpressCompanyName() : data.getExpressName());
        //快递单号
        holder.setText(R.id.tv_ep_no, data.getExpressNo());
        //到付
        holder.setText(R.id.tv_daofu, "" + (TextUtils.isEmpty(data.getArrivePayAmount()) ? "0" : data.getArrivePayAmount()));
        //代付
        holder.setText(R.id.tv_daifu, "" + (TextUtils.isEmpty(data.getInsteadPayAmount()) ? "0" : data.getInsteadPayAmount()));

        // When the mobile is null or empty, the phone view is not written at all.
        if (data.getReceiverMobile() != null && !data.getReceiverMobile().isEmpty()) {
            //显示手机号
            holder.setText(R.id.tv_phone_no, data.getReceiverMobile());
        }

        // One listener serves both views and tells them apart by view id: the delete view goes to
        // onItemDelete, and anything else (here the edit icon) goes to onItemClick.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, because rows can move after
                // binding. -1 (RecyclerView.NO_POSITION) means the holder has no current position,
                // so the tap is dropped.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != -1) {
                    if (v.getId() == R.id.delete) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemDelete(v, adapterPosition);
                        }
                    } else {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, adapterPosition);
                        }
                    }
                }
            }
        };
        holder.setOnClickListener(R.id.delete, clickListener);
        holder.setOnClickListener(R.id.iv_edit, clickListener);
    }

    /**
     * Asks ExpressCompanyDaoManager for the record matching this id with type argument 0 and
     * returns its logo URL, or an empty string when no record comes back.
     */
    private String getExpressLogoUrl(String expressCompanyId) {
        String defaultURl = "";
        ExpressCompany expressCompany = ExpressCompanyDaoManager.getExpressWithCodeAndType(expressCompanyId, 0);
        if (expressCompany != null) {
            defaultURl = expressCompany.getLogoUrl();
            return defaultURl;
        }
        return defaultURl;
    }


    /**
     * 设置部件点击事件监听
     */
    public void setItemClickListener(ItemActionListener onMenuItemClickListener) {
        this.itemClickListener = onMenuItemClickListener;
    }

}
