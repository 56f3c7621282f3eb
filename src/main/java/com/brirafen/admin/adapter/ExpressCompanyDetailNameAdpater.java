/*
 * Shows express company names as rounded chips that toggle independently on tap. Each tap flips
 * the tapped company's select flag and redraws the list, so any number of chips can be selected at
 * once. A selected chip has a blue background with white text; an unselected one is gray with the
 * primary text colour.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class ExpressCompanyDetailNameAdpater extends BaseRecycleAdapter<ExpressCompany> {


    public ExpressCompanyDetailNameAdpater(Context context, List<ExpressCompany> list) {
        super(context,list,R.layout.item_express_company_detail);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, ExpressCompany data, final int position) {

        TextView tv = (TextView)holder.getView(R.id.item_express_company_detail_tv);

        tv.setText(data.getExpressName());
        if(data.isSelect()){
            tv.setBackgroundResource(R.drawable.bg_blue_radius_30dp);
            tv.setTextColor(Color.WHITE);
        } else {
            tv.setBackgroundResource(R.drawable.bg_gray_radius_30dp);
            tv.setTextColor(context.getResources().getColor(R.color.primarytext));
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toggleSelect(position);
            }
        });

    }

    /**
     * Flips the flag of the item at the bound position, then rebinds every row so each chip
     * matches its data.
     */
    private void toggleSelect(int position) {
        if(getData().get(position).isSelect()){
            getData().get(position).setSelect(false);
        } else {
            getData().get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }
}
