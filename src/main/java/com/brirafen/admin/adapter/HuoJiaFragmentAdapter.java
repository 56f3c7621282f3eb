/*
 * Binds each order to a list row showing the express company logo, company name, tracking number,
 * HuoHao value and receiver mobile. The logo URL comes from a company lookup by the order's
 * company id with type 0. The delete view and the edit view share one click listener. That
 * listener reads the row's current adapter position and forwards it to the ItemActionListener
 * given through setListener, calling onItemDelete for the delete view and onItemClick for the
 * other.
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
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class HuoJiaFragmentAdapter extends BaseRecycleAdapter<Order> {
    /**
     * Holds the same list that was passed to the base class, so a position taken from the holder
     * indexes into the rows shown.
     */
    private final List<Order> orders;

    private ItemActionListener listener;

    /**
     * Returns an empty string when no company of type 0 has the code, so the image loader gets a
     * value rather than null.
     */
    private String getExpressLogoUrl(String expCode) {
        ExpressCompany expressCompany = ExpressCompanyDaoManager.getExpressWithCodeAndType(expCode, 0);
        if (expressCompany != null) {
            return expressCompany.getLogoUrl();
        }
        return "";
    }

    public HuoJiaFragmentAdapter(Context context, List<Order> data, int layoutId) {
        super(context, data, layoutId);
        this.orders = data;
        this.context = context;
    }


    @Override
    protected void convert(Context context, final BaseViewHolder holder, Order order, int position) {

        ImageLoader.loadImage(context, getExpressLogoUrl(order.getExpressCompanyId()), ((ImageView) holder.getView(R.id.iv_ep_icom)));
        holder.setText(R.id.tv_ep_name, order.getExpressName());
        holder.setText(R.id.tv_ep_no, order.getExpressNo());

        holder.setText(R.id.tv_huohao_phone, order.getHuoHao());
        holder.setText(R.id.tv_phone_no, order.getReceiverMobile());


        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The position is read at click time rather than captured at bind time. A negative
                // value means the row is no longer bound to an item, and the click is dropped.
                if (pos < 0) {
                    return;
                }
                String id = orders.get(pos).getExpressNo();
                if (v.getId() == R.id.delete) {
                    listener.onItemDelete(v, pos);
                } else {
                    listener.onItemClick(v, pos);
                }
            }
        };
        holder.setOnClickListener(R.id.delete, onClickListener);
        holder.setOnClickListener(R.id.iv_edit_waisong, onClickListener);


    }


    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

}
