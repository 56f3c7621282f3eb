/*
 * Binds one wallet trade history record to a list row. The record's numeric type picks a fixed
 * title and icon, and its money type picks the sign and color of the amount. The row's time is
 * also shown. convert runs for each row bind: it fetches views from the holder by ID and writes
 * them in place. Two independent switches drive it: getType drives title and icon, and
 * getMoneyType drives the amount text and color.
 */
package com.brirafen.courier.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.utils.MoneyUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

public class TransactionAdpater extends BaseRecycleAdapter<WalletTradeHistoryBean> {

    protected TransactionAdpater() {
        super(null, null, 0);
    }

    @Override
    protected void convert(Context ctx, BaseViewHolder holder, WalletTradeHistoryBean item, int position) {
        TextView itemTitle = holder.getView(R.id.item_transaction_name);
        final ImageView itemIcons = holder.getView(R.id.item_transaction_icon);
        // Types 1 to 14 each have their own label, but some share an icon: types 2 and 12 both use
        // icon_money_out_true, and types 6 and 14 both use icon_system_true. Any other value, such
        // as 0 or 15, goes to default.
        switch (item.getType()){
            case 1:
                itemTitle.setText("账户充值");
                itemIcons.setImageResource(R.drawable.icon_charge_true);
                break;
            case 2:
                itemTitle.setText("账户提现");
                itemIcons.setImageResource(R.drawable.icon_money_out_true);
                break;
            case 3:
                itemTitle.setText("揽件收入");
                itemIcons.setImageResource(R.drawable.icon_package_true);
                break;
            case 4:
                itemTitle.setText("短信费用");
                itemIcons.setImageResource(R.drawable.icon_message_true);
                break;
            case 5:
                itemTitle.setText("语音费用");
                itemIcons.setImageResource(R.drawable.icon_voice_true);
                break;
            case 6:
                itemTitle.setText("系统使用费");
                itemIcons.setImageResource(R.drawable.icon_system_true);
                break;
            case 7:
                itemTitle.setText("格口费");
                itemIcons.setImageResource(R.drawable.icon_box_true);
                break;
            case 8:
                itemTitle.setText("定时扣费");
                itemIcons.setImageResource(R.drawable.icon_timing_true);
                break;
            case 9:
                itemTitle.setText("人工补款");
                itemIcons.setImageResource(R.drawable.icon_people_true);
                break;
            case 10:
                itemTitle.setText("人工扣款");
                itemIcons.setImageResource(R.drawable.icon_people_out_true);
                break;
            case 11:
                itemTitle.setText("赠送金额");
                itemIcons.setImageResource(R.drawable.icon_give_true);
                break;
            case 12:
                itemTitle.setText("收益转出");
                itemIcons.setImageResource(R.drawable.icon_money_out_true);
                break;
            case 13:
                itemTitle.setText("收益转入");
                itemIcons.setImageResource(R.drawable.icon_money_in_true);
                break;
            case 14:
                itemTitle.setText("租赁费");
                itemIcons.setImageResource(R.drawable.icon_system_true);
                break;
            // The fallback for unmapped types is a generic label with the commonlogo drawable, so
            // every row still gets a title and an icon.
            default:
                itemTitle.setText("其他");
                itemIcons.setImageResource(R.drawable.commonlogo);
        }
        // The time string is shown exactly as the record holds it; no formatting is done here.
        holder.setText(R.id.item_transaction_time,item.getTime());
        TextView tvAllMoney = holder.getView(R.id.item_transaction_money);
        // Every branch formats the amount with MoneyUtils.format, and only the prefix and color
        // differ. Money type 0 is unsigned in color_gray2, 1 adds "+" and 2 adds "-", both in
        // tab_bar_blue. For example, money type 2 gives "-" followed by the formatted amount.
        switch (item.getMoneyType()){
            case 0:
                tvAllMoney.setText(MoneyUtils.format(item.getAmount()));
                tvAllMoney.setTextColor(ctx.getResources().getColor(R.color.color_gray2));
                break;
            case 1:
                tvAllMoney.setText("+"+MoneyUtils.format(item.getAmount()));
                tvAllMoney.setTextColor(ctx.getResources().getColor(R.color.tab_bar_blue));
                break;
            case 2:
                tvAllMoney.setText("-"+MoneyUtils.format(item.getAmount()));
                tvAllMoney.setTextColor(ctx.getResources().getColor(R.color.tab_bar_blue));
                break;
            // Any other money type sets neither the text nor the color of the amount view in this
            // call.
            default:
                break;
        }
    }
}
