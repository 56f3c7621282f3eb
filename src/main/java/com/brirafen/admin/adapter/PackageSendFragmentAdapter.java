/*
 * Binds each JiJianBean send order into a row of fragment_send_package_item and decides what a tap
 * on the row opens. The courier name comes from the bean. When that is blank, it comes from the
 * company list pushed in through updateExpressCompanies, so that list must be supplied before
 * names resolve; until then the raw company id is shown. The print button is hidden for way bill
 * type 1 and otherwise forwards taps to an OnEditClickListener. Tapping the row itself opens one
 * of two detail screens, depending on order type and status.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.function.SendOrderInfoActivity;
import com.brirafen.admin.view.activity.function.WeightSendPackageActivity;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递寄件Fragment Adapter
 *
 */

public class PackageSendFragmentAdapter extends BaseRecycleAdapter<JiJianBean> {

    /**
     * Companies used only for name lookup. The list starts empty and is replaced as a whole by
     * updateExpressCompanies.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();
    private OnEditClickListener editListener;

    public PackageSendFragmentAdapter(Context context, List<JiJianBean> data) {
        super(context, data, R.layout.fragment_send_package_item);
    }

    public void setOnEditClickListener(OnEditClickListener editListener) {
        this.editListener = editListener;
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final JiJianBean data, final int position) {

        //发件状态
        switch (data.getPostOrderType()) {
            case 1:
                holder.setText(R.id.tv_ep_name, "");
                break;
            case 2:
                holder.setText(R.id.tv_ep_name, "");
                break;
            case 3:
                holder.setText(R.id.tv_ep_name, "");
                break;
            case 4:
                holder.setText(R.id.tv_ep_name, "");
                break;
        }

        //快递公司
        String companyName = StringUtils.isEmpty(data.getExpressCompanyName())
                ? getExpressNameById(data.getExpressCompanyId())
                : data.getExpressCompanyName();

        // A bean with its own company name shows it directly. Otherwise getExpressNameById scans
        // the cached list; for example, an id with no match is shown as the id itself.
        holder.setText(R.id.item_send_package_company, companyName);

        //姓名
        holder.setText(R.id.item_send_package_people, data.getSenderName());
        //电话
        holder.setText(R.id.item_send_package_phone, data.getSenderMobile());
        //重量
        holder.setText(R.id.item_send_package_weight, data.getChargeWeight() / 1000f + "");
        //快递费
        holder.setText(R.id.item_send_package_price, MoneyUtils.format(data.getPostOrderAmount()));
        //地址
        holder.setText(R.id.item_send_package_address, data.getReceiverFullAddress());
        //提交时间
        holder.setText(R.id.item_send_package_time, data.getUpdateTime());
        final Button button = (Button) holder.getView(R.id.item_send_package_print);
        // Rows with way bill type 1 have no print button, and every other type shows it.
        // Visibility is set in both branches so a recycled row is reset.
        if (data.getWayBillType() == 1) {
            button.setVisibility(View.GONE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
        switch (data.getPostOrderStatus()) {
            case 1:
                button.setText("");
                break;
            case 2:
                button.setText("");
                break;
            case 3:
                button.setText("");
                break;
            case 4:
                button.setText("");
                break;
            case 8:
                button.setText("");
                break;
            case 9:
                button.setText("");
                break;
            case 50:
                button.setText("");
                break;
        }
        // position is captured at bind time, so the listener receives the position the row had
        // when it was bound.
        holder.getView(R.id.item_send_package_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    editListener.onEditClick(data, position);
                }
            }
        });
        holder.getView(R.id.swl_send_package_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row taps do nothing for status 4 or 9, and only way bill type 2 navigates. Among
                // those, order type 4 with status 50 opens WeightSendPackageActivity with
                // ArrayType 0. Every other case opens SendOrderInfoActivity; for example, order
                // type 1 with status 2 lands there.
                if (data.getPostOrderStatus() != 4 && data.getPostOrderStatus() != 9) {
                    if (data.getWayBillType() == 2) {
                        if (data.getPostOrderType() == 4 && data.getPostOrderStatus() == 50) {
                            context.startActivity(new Intent(context, WeightSendPackageActivity.class)
                                    .putExtra("OrderNo", data.getPostOrderId())
                                    .putExtra("ArrayType", 0));
                        } else {
                            // The company code passed on is looked up from the company name with
                            // type argument 1 at tap time, not at bind time.
                            String express = ExpressCompanyDaoManager.getExpressCodeWithExpName(data.getExpressCompanyName(), 1);
                            context.startActivity(new Intent(context, SendOrderInfoActivity.class)
                                    .putExtra("OrderNo", data.getPostOrderId())
                                    .putExtra("expressCompanyId", express));
                        }
                    }
                }
            }
        });
    }

    /**
     * A null or empty list keeps the existing cache. The adapter is still redrawn in every case,
     * so rows re-resolve names from whatever cache is current.
     */
    public void updateExpressCompanies(List<ExpressCompany> expressCompanies) {
        if (expressCompanies != null && expressCompanies.size() > 0) {
            this.expressCompanies.clear();
            this.expressCompanies.addAll(expressCompanies);
            for (int i = 0; i < getData().size(); i++) {
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the name of the first company whose non-empty id equals expressId. With no match the
     * id itself is returned, and a null id becomes an empty string. For example, "7" with no
     * matching entry returns "7".
     */
    private String getExpressNameById(String expressId) {
        String expressName = expressId;
        for (int i = 0; i < expressCompanies.size(); i++) {
            if (StringUtils.isNotEmpty(expressId) && StringUtils.isNotEmpty(expressCompanies.get(i).getExpressId()) && expressId.equals(expressCompanies.get(i).getExpressId())) {
                expressName = expressCompanies.get(i).getExpressName();
                return expressName;
            }
        }
        if (expressName == null) {
            expressName = "";
        }
        return expressName;
    }

    /**
     * Implemented by the host to handle print button taps. It receives the bean and the position
     * it had when bound.
     */
    public interface OnEditClickListener {
        void onEditClick(JiJianBean data, int position);
    }

}
