/*
 * Lists stock-out records showing a highlight for the selected row, the express company logo and
 * name, the tracking number, the receiver mobile, the amount to pay on arrival and a photo flag.
 * Companies are matched by id against the list given to the constructor. Tapping a row makes it
 * the only selected one and redraws the list. Tapping the phone icon opens the dialer with the
 * receiver's number.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class OutStockInfoAdpater extends BaseRecycleAdapter<OutStockInfoBean> {
    /**
     * findCompany searches this list on every bind; it is the list the caller passed in.
     */
    private List<ExpressCompany> companies;

    public OutStockInfoAdpater(Context context, List<OutStockInfoBean> list, List<ExpressCompany> companies) {
        super(context, list, R.layout.item_out_stock_info);
        this.companies = companies;
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final OutStockInfoBean item, final int position) {
        // Both branches set the background, so a recycled row never keeps an earlier highlight.
        if (item.isSelect()) {
            holder.getView(R.id.item_view).setBackgroundResource(R.color.tab_bar_blue);
        } else {
            holder.getView(R.id.item_view).setBackgroundResource(R.color.white);
        }

        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_logo);
        // A company id with no match shows "未知快递", and the logo is cleared.
        ExpressCompany company = findCompany(item.getExpressCompanyId());
        if (company != null) {
            Log.e("TGA", new Gson().toJson(company) + "----------------->");
            ImageLoader.loadImage(context, company.getLogoUrl(), ivLogo);
            holder.setText(R.id.tv_name, company.getExpressName());
        } else {
            ivLogo.setImageDrawable(null);
            holder.setText(R.id.tv_name, "未知快递");
        }

        holder.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no mobile number the tap does nothing. ACTION_DIAL only fills in the number
                // in the dialer, and the user still has to place the call.
                if (StringUtils.isNotEmpty(item.getReceiverMobile())) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + item.getReceiverMobile()));
                    context.startActivity(intent);
                }
            }
        });
        holder.setText(R.id.tv_no, item.getExpressNo());
        // Shows "无" in place of an empty mobile number.
        holder.setText(R.id.tv_phone, "收件号码：" + (StringUtils.isNotEmpty(item.getReceiverMobile()) ? item.getReceiverMobile() : "无"));
        holder.setText(R.id.tv_money, "到付：" + item.getArrivePayAmount() + "元");
        holder.setText(R.id.tv_photo, "拍照：" + (item.isPhotoStatus() ? "是" : "否"));

        holder.getView(R.id.item_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItem(position);
            }
        });
    }

    /**
     * Marks the given position selected and every other row unselected. All rows are then redrawn,
     * because the position of the old selection is not tracked.
     */
    private void selectItem(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i == position) {
                getData().get(i).setSelect(true);
            } else {
                getData().get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * A linear scan comparing each company's express id with the given id. The first match is
     * returned, or null when there is none.
     */
    private ExpressCompany findCompany(String expressCompanyId) {
        for (int i = 0; i < companies.size(); i++) {
            if (companies.get(i).getExpressId().equals(expressCompanyId)) {
                return companies.get(i);
            }
        }
        return null;
    }
}
