/*
 * Binds each JiJianBean send record into an order_send_item card for search results. The card
 * shows courier, tracking number, weight, amount, station, sender, receiver, operator, address,
 * the courier logo and a blurred background made from that logo. Logos are found by courier name
 * in the list passed to updateExpressCompanies; with no match, the background falls back to the
 * commonlogo drawable. Way bill type 1 hides the send and get sections, and every other type shows
 * them.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 寄件IAdapter
 *
 */

public class SearchSendAdapter extends BaseRecycleAdapter<JiJianBean> {

    /**
     * Companies used to map a courier name to a logo URL. The list starts empty and is replaced by
     * updateExpressCompanies.
     */
    private List<ExpressCompany> expressCompanies = new ArrayList<>();

    public SearchSendAdapter(Context context, List<JiJianBean> data) {
        super(context, data, R.layout.order_send_item);
    }

    @Override
    protected void convert(final Context context, final BaseViewHolder holder, JiJianBean data, int position) {
        holder.setText(R.id.tv_express, data.getExpressCompanyName());
        //快递单号
        holder.setText(R.id.tv_express_number, data.getExpressNo());
        // The charge weight is divided by 1000 in double arithmetic; for example, 1500 becomes 1.5
        // and is shown as "1.5".
        double weight = data.getChargeWeight() / 1000d;
        android.util.Log.d("", "------" + weight + "-----" + data.getChargeWeight());
        holder.setText(R.id.tv_weight, weight + "");
        // The amount is shown as its plain string form, without the MoneyUtils formatting other
        // adapters use.
        String postOrderAmount = data.getPostOrderAmount() + "";
        holder.setText(R.id.tv_daishoukuan_money, postOrderAmount + "");
        holder.setText(R.id.tv_station_name, data.getStationName());
        //发件状态
        switch (data.getPostOrderType()) {
            case 1:
                holder.setText(R.id.tv_lanjan_type, "");
                break;
            case 2:
                holder.setText(R.id.tv_lanjan_type, "");
                break;
            case 3:
                holder.setText(R.id.tv_lanjan_type, "");
                break;
            case 4:
                holder.setText(R.id.tv_lanjan_type, "");
                break;
        }
        //付款类型
        if (data.getPaymentType() == 1) {
            holder.setText(R.id.tv_pay_style, "");
        } else if (data.getPaymentType() == 2) {
            holder.setText(R.id.tv_pay_style, "");
        } else if (data.getPaymentType() == 3) {
            holder.setText(R.id.tv_pay_style, "");
        }
        //面单类型
        if (data.getWayBillType() == 1) {
            // Both sections are set in each branch, so a recycled card switches between way bill
            // types correctly.
            holder.setText(R.id.tv_miandan_style, "");
            holder.setVisible(R.id.rl_send, false);
            holder.setVisible(R.id.ll_get, false);
        } else {
            holder.setText(R.id.tv_miandan_style, "");
            holder.setVisible(R.id.rl_send, true);
            holder.setVisible(R.id.ll_get, true);
        }
        //寄件人
        holder.setText(R.id.tv_send_people, data.getSenderName());
        //联系电话
        holder.setText(R.id.tv_phone_number, data.getSenderMobile());
        //收件人
        holder.setText(R.id.tv_get_name, data.getReceiverName());
        //网点
        holder.setText(R.id.tv_station_name, data.getStationName());
        //提交时间
        holder.setText(R.id.tv_send_time, data.getUpdateTime());
        //操作人
        holder.setText(R.id.tv_operate_people, data.getOperatorName());
        //收件人地址
        holder.setText(R.id.tv_get_address_1, data.getReceiverFullAddress());
        // One URL feeds both the small logo and the background. An empty URL goes to ImageLoader
        // as it is, while the background switches to the commonlogo drawable.
        String logoUrl = getExpressLogoUrl(data.getExpressCompanyName());
        ImageLoader.loadImage(context, logoUrl, (ImageView) holder.getView(R.id.civ_icon));
        // In onResourceReady the bitmap is scaled down with 10, then blurred by fastBlur with 10
        // and 10. The result is loaded into iv_background, which is looked up from the holder at
        // that moment.
        Glide
                .with(context)
                .asBitmap()
                .load(StringUtils.isNotEmpty(logoUrl) ? (Object) logoUrl : (Object) Integer.valueOf(R.drawable.commonlogo))
                .apply(ImageLoader.requestOptions)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        Bitmap small = BitmapBlurUtils.scaleDown(resource, 10);
                        Bitmap blurBitmap = BitmapBlurUtils.fastBlur(small, 10, 10);
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_background);
                        Glide
                                .with(context)
                                .load(blurBitmap)
                                .into(imageView);
                    }
                });

    }

    /**
     * A null list leaves the cache unchanged. Rows already bound are not redrawn by this call.
     */
    public void updateExpressCompanies(List<ExpressCompany> expressCompanies) {
        if (expressCompanies != null) {
            this.expressCompanies.clear();
            this.expressCompanies.addAll(expressCompanies);
        }
    }

    /**
     * Returns the logo of the first company whose name equals the given name exactly, or an empty
     * string when none match. Each cached company needs a non-null name, since equals is called on
     * it.
     */
    private String getExpressLogoUrl(String expressCompanyName) {
        String defaultURl = "";
        if (expressCompanies != null) {

            for (ExpressCompany company : expressCompanies) {
                if (company.getExpressName().equals(expressCompanyName)) {
                    defaultURl = company.getLogoUrl();
                    break;
                }
            }
        }
        return defaultURl;
    }

}
