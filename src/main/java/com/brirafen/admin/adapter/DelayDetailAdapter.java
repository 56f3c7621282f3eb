/*
 * Binds delay records into rows showing the submit time, account mobile number and remark, each
 * copied straight from the bean into its text view with no formatting or null handling of its own.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.DelayBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DelayDetailAdapter extends BaseRecycleAdapter<DelayBean> {


    public DelayDetailAdapter(Context context, List<DelayBean> list) {
        super(context,list,R.layout.delay_item);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, DelayBean data, int position) {

        holder.setText(R.id.time,data.getSubmitServerTime());
        holder.setText(R.id.mobile,data.getAccountMobile());
        holder.setText(R.id.state_detail,data.getRemark());

    }
}
