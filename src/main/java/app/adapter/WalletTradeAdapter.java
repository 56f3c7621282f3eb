/*
 * Lists wallet transactions with an icon, a type name, a time and a signed, colored amount. Names
 * and icon URLs come from IconBean entries keyed by the transaction type. setIconList copies them
 * into matching items and rebinds, and convert looks the type up again on every bind. Items still
 * without a name show a fixed unknown-type label.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WalletTradeAdapter extends BaseRecyclerAdapter<WalletTradeHistoryBean> {
    /**
     * Starts empty, so lookups find nothing until setIconList runs. findIcon also returns null if
     * a null list is ever stored.
     */
    private List<IconBean> iconList = new ArrayList<>();

    public WalletTradeAdapter(Context ct, List<WalletTradeHistoryBean> data) {
        super(ct, data, R.layout.item_transaction);


    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, WalletTradeHistoryBean data, int index) {
        TextView item_transaction_name = (TextView) holder.findView(R.id.item_transaction_name);
        ImageView item_transaction_icon = (ImageView) holder.findView(R.id.item_transaction_icon);

        // A match overwrites the item's stored name and picture URL, so icon data wins over
        // whatever the item carried. With no match, the item keeps its own values.
        IconBean icon = findIcon(String.valueOf(data.getType()));
        if (icon != null) {
            data.setPicUrl(icon.getPicUrl());
            data.setName(icon.getName());
        }

        // Called on every bind, even when neither the item nor the icon list supplied a URL.
        ImageLoader.loadTradeIcon(ct, data.getPicUrl(), item_transaction_icon);

        if (OrderValidator.isEmpty(data.getName())) {
            item_transaction_name.setText("未知类型");
        } else {
            item_transaction_name.setText(data.getName());
        }

        TextView item_transaction_money = (TextView) holder.findView(R.id.item_transaction_money);
        holder.setText(R.id.item_transaction_time, data.getTime());

        // moneyType 0 shows the bare amount in gray, 1 adds a + in blue, and 2 adds a - in red.
        // Any other value sets neither text nor color here.
        switch (data.getMoneyType()) {
            case 0:
                // The amount is formatted as stored, without the divide by 100 that
                // SystemMessageAdapter applies.
                item_transaction_money.setText(NumberFormatUtils.formatFloat(data.getAmount()));
                item_transaction_money.setTextColor(ct.getResources().getColor(R.color.color_gray2));
                break;
            case 1:
                item_transaction_money.setText("+" + NumberFormatUtils.formatFloat(data.getAmount()));
                item_transaction_money.setTextColor(ct.getResources().getColor(R.color.tab_bar_blue));
                break;
            case 2:
                item_transaction_money.setText("-" + NumberFormatUtils.formatFloat(data.getAmount()));
                item_transaction_money.setTextColor(ct.getResources().getColor(R.color.red));
                break;
        }

    }

    /**
     * Returns the first icon whose key equals the given string, or null if the list is null or
     * nothing matches.
     */
    public IconBean findIcon(String key) {
        if (iconList == null) {
            return null;
        }
        for (int i = 0; i < iconList.size(); i++) {
            if (OrderValidator.isSameString(key, iconList.get(i).getKey())) {
                return iconList.get(i);
            }
        }
        return null;
    }

    public void setIconList(List<IconBean> iconList) {
        this.iconList = iconList;
        // Only the first item matching each icon is updated here. convert applies the icon to
        // every matching item when it is bound.
        for (int i = 0; i < iconList.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (OrderValidator.isSameString(data.get(j).getType() + "", iconList.get(i).getKey())) {
                    data.get(j).setName(iconList.get(i).getName());
                    data.get(j).setPicUrl(iconList.get(i).getPicUrl());
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
