/*
 * Fills item_message_state rows through the frame library's BaseRecycleAdapter. The constructor
 * fixes the layout, and convert sets each row's texts and icon from one CastRecordBean.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.CastRecordBean;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

/** One row per dispatch record, as a message state row: number, company, pick code, notice state, mobile, waybill and time. */
public class CastRecordAdapter extends BaseRecycleAdapter<CastRecordBean> {

    public CastRecordAdapter(Context context, List<CastRecordBean> list) {
        super(context, list, R.layout.item_message_state);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, CastRecordBean item, int position) {
        holder.setText(R.id.tv_express_code, item.getTodatTotalCount());
        holder.setText(R.id.item_signle_num_out_company, item.getExpressCompanyName());
        ImageView icon = (ImageView) holder.getView(R.id.iv_express_icon_sms);
        // A select value of 0 loads the company logo into the icon; any other value shows the
        // checked box instead.
        if (item.getSelect() == 0) {
            ImageLoader.loadImage(context, item.getExpressCompanyLogo(), icon);
        } else {
            icon.setImageResource(R.drawable.cb_checked);
        }
        holder.setText(R.id.tv_quhuo_code, "取件码：" + item.getPassword());
        // Indexed by smsSendStatus; indices 0 and 1 carry the same label.
        String[] states = {"未发送", "未发送", "发送中", "成功", "失败", "重新发送中", "重发成功", "重发失败"};
        int state = item.getSmsSendStatus();
        // A status of 0, below 0, or 8 and up falls back to the label at index 0, so bad data
        // never throws. Status 3 picks the fourth label.
        holder.setText(R.id.tv_sms_state, states[state > 0 && state < states.length ? state : 0]);
        holder.setText(R.id.tv_phone, item.getReceiverMobile());
        holder.setText(R.id.tv_express_no, item.getExpressNo());
        holder.setText(R.id.tv_time_sms, item.getUpdateTime());
    }
}
