/*
 * Binds each NewIconBean to a transaction-type grid cell: the name as text, blue when the bean's
 * select flag is set and gray otherwise, with the cell's image always hidden. Selection lives in
 * the beans, so a changed flag shows only after the row is rebound.
 */
package com.brirafen.admin.view.activity.mine.transaction;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NewIconBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class NewIconAdapter extends BaseRecyclerAdapter<NewIconBean> {

    public NewIconAdapter(Context context, List<NewIconBean> datas) {
        super(context, datas, R.layout.item_dialog_transaction_type);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, NewIconBean icon, int position) {
        TextView textView = (TextView) holder.findView(R.id.item_dialog_transaction_tv);
        textView.setText(icon.getName());
        // Both branches set a color, so a recycled cell never keeps the previous row's highlight.
        if (icon.isSelect()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_gray2));
        }
        ImageView imageView = (ImageView) holder.findView(R.id.item_dialog_transaction_iv);
        imageView.setVisibility(View.GONE);
    }
}
