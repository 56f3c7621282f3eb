/*
 * Binds wallet transaction records to rows with a type icon, a type name, a signed amount and a
 * time. Names and icons come from IconBean entries keyed by the transaction type as a string.
 * These are either copied in bulk by updateIconList or looked up on each bind, and convert writes
 * any match back into the bean itself.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdpater extends BaseRecycleAdapter<WalletTradeHistoryBean> {

    /**
     * Starts empty, so until updateIconList runs, every row whose bean has no name shows the
     * unknown-type label.
     */
    private List<IconBean> iconList = new ArrayList<>();

    public TransactionAdpater(Context context, List<WalletTradeHistoryBean> data) {
        super(context, data, R.layout.item_transaction);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, WalletTradeHistoryBean data, int position) {
        TextView nameView = (TextView) holder.getView(R.id.item_transaction_name);//標題
        ImageView iconView = (ImageView) holder.getView(R.id.item_transaction_icon);//圖標

        // The int type becomes a string by concatenation, so type 5 is matched only against the
        // key "5".
        IconBean iconBean = findIconByType(data.getType() + "");
        if (iconBean != null) {
            data.setPicUrl(iconBean.getPicUrl());
            data.setName(iconBean.getName());
        }
        ImageLoader.loadIcon(context, data.getPicUrl(), iconView);
        // An empty name, whether never set or copied empty from an icon, falls back to the fixed
        // unknown-type label.
        if (StringUtils.isEmpty(data.getName())) {
            nameView.setText("未知类型");
        } else {
            nameView.setText(data.getName());
        }

        TextView moneyView = (TextView) holder.getView(R.id.item_transaction_money);//金額
        holder.setText(R.id.item_transaction_time, data.getTime());//時間
        // moneyType 0 shows the bare amount in gray, while 1 adds a plus prefix and 2 a minus
        // prefix, both in blue; any other value leaves the money view as it was.
        switch (data.getMoneyType()) {
            case 0:
                moneyView.setText(MoneyUtils.format(data.getAmount()));
                moneyView.setTextColor(context.getResources().getColor(R.color.color_gray2));
                break;
            case 1:
                moneyView.setText("+" + MoneyUtils.format(data.getAmount()));
                moneyView.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                break;
            case 2:
                moneyView.setText("-" + MoneyUtils.format(data.getAmount()));
                moneyView.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                break;
        }
    }

    /**
     * For each icon, only the first transaction of that type is updated, because the inner loop
     * breaks; convert fills in the rest when it binds them. All rows are rebound afterwards.
     */
    public void updateIconList(List<IconBean> list) {
        this.iconList = list;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < getData().size(); j++) {
                String type = String.valueOf(getData().get(j).getType());
                if (StringUtils.isEqual(type, list.get(i).getKey())) {
                    getData().get(j).setName(list.get(i).getName());
                    getData().get(j).setPicUrl(list.get(i).getPicUrl());
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    public IconBean findIconByType(String type) {
        if (iconList != null) {
            for (int i = 0; i < iconList.size(); i++) {
                if (StringUtils.isEqual(type, iconList.get(i).getKey())) {
                    return iconList.get(i);
                }
            }
            return null;
        } else {
            return null;
        }
    }
}
