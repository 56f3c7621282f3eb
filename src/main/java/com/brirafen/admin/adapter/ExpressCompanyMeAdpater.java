/*
 * Lists the user's express companies as cards with a logo, name, an edit-mode checkbox, and a
 * background that cycles through four styles. Category 1 companies show an electronic waybill
 * label whose tap opens ExpressCompanyElectronActivity for supported couriers; every other
 * category shows a dispatch price that opens ExpressCompanyPriceActivity. Both activities receive
 * the company serialized to JSON with Gson under the extra "ExpressCompany". Courier support is
 * decided by matching substrings of the company name.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.cardview.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.ExpressCompanyElectronActivity;
import com.brirafen.admin.view.activity.ExpressCompanyPriceActivity;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class ExpressCompanyMeAdpater extends BaseRecycleAdapter<ExpressCompany> {

    public ExpressCompanyMeAdpater(Context context, List<ExpressCompany> list) {
        super(context, list, R.layout.item_express_company_me);
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final ExpressCompany data, final int position) {
        // The checkbox is shown only while the item's edit flag is set; its image follows the
        // select flag below.
        if (data.isEdit()) {
            holder.getView(R.id.item_express_company_checkbox).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_express_company_checkbox).setVisibility(View.GONE);
        }

        ImageView cb = (ImageView) holder.getView(R.id.item_express_company_checkbox);
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the select flag of the item at the bound position and redraws only that
                // row.
                getData().get(position).setSelect(!getData().get(position).isSelect());
                notifyItemChanged(position);
            }
        });
        if (data.isSelect()) {
            cb.setImageResource(R.drawable.cb_checked);
        } else {
            cb.setImageResource(R.drawable.cb_uncheck);
        }

        holder.setText(R.id.item_express_company_name, data.getExpressName());
        ImageView logo = (ImageView) holder.getView(R.id.item_express_company_logo);
        try {
            String ss = "";
            if (StringUtils.isNotEmpty(data.getLogoUrl())) {
                ss = data.getLogoUrl();
            }
            // An empty logo URL is replaced by the fixed string "a", so loadLogo always receives a
            // non-empty value.
            if (!StringUtils.isNotEmpty(ss)) {
                ss = "a";
            }
            ImageLoader.loadLogo(context, ss, logo);
            CardView cardView = (CardView) holder.getView(R.id.item_express_company_cardview);

            // The card background cycles with position modulo 4; position 5 gives 1 and uses
            // bg_cardview_two.
            switch (position % 4) {
                case 0:
                    cardView.setBackgroundResource(R.drawable.bg_cardview_one);
                    break;
                case 1:
                    cardView.setBackgroundResource(R.drawable.bg_cardview_two);
                    break;
                case 2:
                    cardView.setBackgroundResource(R.drawable.bg_cardview_three);
                    break;
                case 3:
                    cardView.setBackgroundResource(R.drawable.bg_cardview_four);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ImageLoader.loadLogoFallback(context, data.getLogoUrl(), logo);
            Log.e("TGA", "--------------->aaa");
        }
        // Category 1 hides the price, divider and docking views and shows only the waybill label.
        if (data.getCategory() == 1) {
            holder.getView(R.id.item_express_company_price).setVisibility(View.GONE);
            holder.getView(R.id.item_express_company_line).setVisibility(View.GONE);
            holder.getView(R.id.item_express_company_duijie).setVisibility(View.GONE);
            holder.getView(R.id.item_express_company_miandian).setVisibility(View.VISIBLE);
            TextView tv = (TextView) holder.getView(R.id.item_express_company_miandian);

            // The label text follows name-based support, while the trailing icon follows
            // isFaceSheet, so the two are set independently.
            if (supportsElectronFaceSheet(data)) {
                tv.setText("电子面单");
            } else {
                tv.setText("暂未对接");
            }

            if (data.isFaceSheet()) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_duijie_success), null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_duijie_fail), null);
            }
            holder.getView(R.id.item_express_company_miandian).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps open the waybill screen only for supported couriers; for others the tap
                    // does nothing.
                    if(supportsElectronFaceSheet(data)){
                        context.startActivity(new Intent(context, ExpressCompanyElectronActivity.class).putExtra("ExpressCompany",new Gson().toJson(data)));
                    }
                }
            });
        } else {
            // All other categories show the price view and hide both the waybill and docking
            // labels.
            holder.getView(R.id.item_express_company_miandian).setVisibility(View.GONE);
            holder.getView(R.id.item_express_company_price).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_express_company_duijie).setVisibility(View.GONE);
            // A fee of 0 prompts the user to set a price; otherwise the fee is divided by 100,
            // e.g. 1200 shows "派件价格：12.0元/件".
            if (data.getSendFee() == 0) {
                holder.setText(R.id.item_express_company_price, "设置派件价格");
            } else {
                holder.setText(R.id.item_express_company_price, "派件价格：" + data.getSendFee() / 100f + "元/件");
            }

            TextView tv = (TextView) holder.getView(R.id.item_express_company_duijie);
            if (data.isDocking()) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_duijie_success), null);
            } else {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_duijie_fail), null);
            }
            holder.getView(R.id.item_express_company_price).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ExpressCompanyPriceActivity.class).putExtra("ExpressCompany",new Gson().toJson(data)));
                }
            });
            holder.getView(R.id.item_express_company_duijie).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * Returns true when the name contains any of the fifteen names in the first group; otherwise
     * it checks the two later names in order, the first giving false and the second true. Any
     * other name gives false. Because the first group is tested first, a name that also contains
     * the excluded name still gives true.
     */
    private boolean supportsElectronFaceSheet(ExpressCompany data) {
        boolean electron = false;
        if (data.getExpressName().contains("EMS") ||
                data.getExpressName().contains("圆通") ||
                data.getExpressName().contains("百世") ||
                data.getExpressName().contains("顺丰") ||
                data.getExpressName().contains("中通") ||
                data.getExpressName().contains("韵达") ||
                data.getExpressName().contains("申通") ||
                data.getExpressName().contains("德邦") ||
                data.getExpressName().contains("优速") ||
                data.getExpressName().contains("宅急送") ||
                data.getExpressName().contains("京东") ||
                data.getExpressName().contains("信丰") ||
                data.getExpressName().contains("全峰") ||
                data.getExpressName().contains("跨越速运") ||
                data.getExpressName().contains("安能")) {
            electron = true;
        } else if (data.getExpressName().contains("快捷")) {
            electron = false;
        } else if (data.getExpressName().contains("国通")) {
            electron = true;
        }
        return electron;
    }
}
