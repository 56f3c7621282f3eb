/*
 * Binds message send records to list rows: a zero-padded count, the express company name and logo,
 * a pickup code, the send status label with its colour, the receiver mobile, the tracking number
 * and the time. A selected record shows a check image in place of the logo. The status label's
 * original layout colours are saved as a tag on the view itself the first time it is bound. Later
 * binds can then switch between fixed colours and those original ones.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class MessageStateAdapter extends BaseRecycleAdapter<MessageBean> {


    /**
     * Returns an empty string when no company of type 0 has the code, so the loader always gets a
     * non-null value.
     */
    private String getExpressLogoUrl(String expCode) {
        ExpressCompany expressCompany = ExpressCompanyDaoManager.getExpressWithCodeAndType(expCode, 0);
        if (expressCompany != null) {
            return expressCompany.getLogoUrl();
        }
        return "";
    }

    public MessageStateAdapter(Context context, List<MessageBean> list) {
        super(context, list, R.layout.item_message_state);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, MessageBean item, int position) {
        // The sign is dropped and the value padded to at least four digits: -7 gives "0007", 42
        // gives "0042", and 12345 stays "12345".
        holder.setText(R.id.tv_express_code, String.format("%04d", Math.abs(item.getTotalCount())));
        // Company id "9999" gets a fixed label instead of a name lookup by code.
        if (item.getExpressCompanyId().equals("9999")) {
            holder.setText(R.id.item_signle_num_out_company, "内部快递");
        } else {
            holder.setText(R.id.item_signle_num_out_company, ExpressCompanyDaoManager.getExpressNameWithExpCode(item.getExpressCompanyId()));
        }
        ImageView icon = (ImageView) holder.getView(R.id.iv_express_icon_sms);


        // isSelect is an int flag here: 0 shows the company logo, and any other value shows the
        // check image.
        if (item.isSelect() == 0) {
            ImageLoader.loadImage(context, getExpressLogoUrl(item.getExpressCompanyId()), icon);
        } else {
            icon.setImageResource(R.drawable.cb_checked);
        }


        holder.setText(R.id.tv_quhuo_code, "取件码：" + item.getPickupCode());
        TextView tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
        // Only the first bind stores the colours. A later bind would see colours already changed
        // by an earlier status and would save those instead.
        if (tvSmsState.getTag(R.id.tv_sms_state) == null) {
            tvSmsState.setTag(R.id.tv_sms_state, tvSmsState.getTextColors());
        }

        // Codes 1 to 7 each have a label, and unknown codes look like 1. Cases 2 and 5 set the
        // text and restore the label's original layout colour.
        switch (item.getMsgStatus()) {
            case 1:
                tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
                tvSmsState.setText("未发送");
                tvSmsState.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
            case 2:
                holder.setText(R.id.tv_sms_state, "发送中");
                tvSmsState.setTextColor((ColorStateList) tvSmsState.getTag(R.id.tv_sms_state));
                break;
            case 3:
                tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
                tvSmsState.setText("成功");
                tvSmsState.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
                break;
            case 4:
                tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
                tvSmsState.setText("失败");
                tvSmsState.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
            case 5:
                holder.setText(R.id.tv_sms_state, "重新发送中");
                tvSmsState.setTextColor((ColorStateList) tvSmsState.getTag(R.id.tv_sms_state));
                break;
            case 6:
                tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
                tvSmsState.setText("重发成功");
                tvSmsState.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
                break;

            case 7:
                tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
                tvSmsState.setText("重发失败");
                tvSmsState.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;

            default:
                tvSmsState = (TextView) holder.getView(R.id.tv_sms_state);
                tvSmsState.setText("未发送");
                tvSmsState.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                break;
        }
        holder.setText(R.id.tv_phone, item.getReceiverMobile());
        holder.setText(R.id.tv_express_no, item.getExpressNo());
        holder.setText(R.id.tv_time_sms, item.getTime());
    }


}
