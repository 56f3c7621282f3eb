/*
 * Lists express companies with their dispatch price; the price view is visible only for category 0
 * and hidden for any other category.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class ExpressCompanyDetailPriceAdpater extends BaseRecycleAdapter<ExpressCompany> {


    public ExpressCompanyDetailPriceAdpater(Context context, List<ExpressCompany> list) {
        super(context,list,R.layout.item_express_company_price);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ExpressCompany data, int position) {

        holder.setText(R.id.item_express_company_price_name,data.getExpressName());
        if(data.getCategory() != 0){
            holder.getView(R.id.item_express_company_price_price).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.item_express_company_price_price).setVisibility(View.VISIBLE);
        }

        // sendFee is divided by 100 as a float before concatenation, so 250 gives "2.5元/件" and 300
        // gives "3.0元/件"; the text is set even when the view is hidden.
        holder.setText(R.id.item_express_company_price_price,data.getSendFee()/ 100f + "元/件");

    }
}
