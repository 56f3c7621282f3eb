/*
 * Binds each Order into a row of the num-out list: a logo or check mark, pickup code, courier
 * name, formatted time, tracking number and receiver phone. When an order is marked checked, the
 * logo slot shows the checked-box drawable instead of the courier logo, so toggling isCheck and
 * rebinding changes the row's look. The courier name and logo both come from
 * ExpressCompanyDaoManager lookups keyed by the order's company id.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class PackageNumOutAdapter extends BaseRecycleAdapter<Order> {
    public PackageNumOutAdapter(Context context, List<Order> data) {
        super(context, data, R.layout.item_package_num_out);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, Order data, int position) {
        ImageView itemSignleNumOutLogo = (ImageView) holder.getView(R.id.item_signle_num_out_logo);
        // Checked state takes priority over the logo. An unchecked row loads the URL from
        // getExpressLogoUrl, which is empty when the company is not found locally.
        if (data.isCheck()) {
            itemSignleNumOutLogo.setImageResource(R.drawable.cb_checked);
        } else {
            ImageLoader.loadImage(context, getExpressLogoUrl(data.getExpressCompanyId()),
                    itemSignleNumOutLogo);
        }
        // A missing pickup code shows the fixed placeholder text instead of an empty field.
        if (StringUtils.isNotEmpty(data.getHuoHao())) {
            holder.setText(R.id.tv_quhuo_ma, "" + data.getHuoHao());
        } else {
            holder.setText(R.id.tv_quhuo_ma, "取件码：暂无");
        }
        String expressNameWithExpCode = ExpressCompanyDaoManager.getExpressNameWithExpCode(data.getExpressCompanyId());
        // When the lookup yields no name, the courier view is not written and keeps whatever text
        // the reused row already had.
        if (StringUtils.isNotEmpty(expressNameWithExpCode)) {
            holder.setText(R.id.tv_express_com, expressNameWithExpCode);
        }
        holder.setText(R.id.item_time, DateUtils.formatTime(data.getTime()));
        holder.setText(R.id.item_signle_express_no, data.getExpressNo());
        // The phone is cleared explicitly when absent, so a recycled row does not keep another
        // order's number.
        if (StringUtils.isNotEmpty(data.getReceiverMobile())) {
            holder.setText(R.id.tv_telephone_number, data.getReceiverMobile());
        } else {
            holder.setText(R.id.tv_telephone_number, "");
        }
        TextView tvState = (TextView) holder.getView(R.id.tv_state);
    }

    /**
     * Looks up the company record by id with type argument 0 and returns its logo URL. Returns an
     * empty string when no record is found.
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
}
