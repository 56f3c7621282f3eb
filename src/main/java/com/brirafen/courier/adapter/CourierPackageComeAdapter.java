/*
 * Binds each package row in a courier's list: the express company logo looked up by company code,
 * the company name, package number and phone number, plus a delete button. Tapping delete removes
 * the order through CourierOrderOperator, drops the item from the shared list, refreshes the whole
 * list and shows a toast with the package number. It then tells the optional OnItemDeleteListener
 * which row was removed.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.courier.db.dao.CourierOrderOperator;
import com.brirafen.courier.db.entity.ExpressItem;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.List;

public class CourierPackageComeAdapter extends BaseRecycleAdapter<ExpressItem> {

    /**
     * This is the same list object handed to the base adapter, so removing an item here also
     * changes what the base adapter counts and binds.
     */
    private final List<ExpressItem> packages;
    private OnItemDeleteListener listener;

    public CourierPackageComeAdapter(Context context, List<ExpressItem> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        this.context = context;
        this.packages = mList;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ExpressItem data, int position) {
        String logoUrl = fetchLogoUrl(data.getCompanyCode());
        com.brirafen.admin.utils.glide.ImageLoader.load(context, logoUrl, (ImageView) holder.getView(R.id.iv_ep_icom));
        holder.setText(R.id.tv_ep_name, data.getCompanyName());
        holder.setText(R.id.tv_ep_no, data.getPackageNo());
        // A null or empty phone number clears tv_phone_no, so a reused row does not keep the
        // previous item's number.
        if (data.getPhoneNo() != null && !data.getPhoneNo().isEmpty()) {
            holder.setText(R.id.tv_phone_no, data.getPhoneNo());
        } else {
            holder.setText(R.id.tv_phone_no, "");
        }

        holder.setOnClickListener(R.id.delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, not taken from convert's argument,
                // because earlier deletions may have shifted rows since binding. -1 means the view
                // currently has no adapter position, and the click is then ignored.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    // The package number is read before the item is removed, because the toast
                    // still needs it after the list has changed.
                    String orderNo = packages.get(position).getPackageNo();
                    CourierOrderOperator.removeOrder(orderNo, 100); //移除订单
                    packages.remove(position);
                    notifyDataSetChanged();
                    ToastUtils.show(context, "已经删除订单:" + orderNo);
                    if (listener != null) {
                        // The listener gets the position the item held before removal, and by this
                        // time the order has already been removed from storage and from the list.
                        listener.onItemDelete(view, position);
                    }
                }
            }
        });
    }

    /**
     * Looks up the company by its code. It returns an empty string when no company matches, so the
     * logo load always receives a non-null argument.
     */
    private String fetchLogoUrl(String companyCode) {
        ExpressCompany company = ExpressCompanyDaoManager.getExpressWithCode(companyCode);
        String logoUrl = "";
        if (company != null) {
            logoUrl = company.getLogoUrl();
        }
        return logoUrl;
    }

    public void setListener(OnItemDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }
}
