/*
 * Binds label and value pairs to a two-column text row, with no click handling.
 */
package com.brirafen.admin.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.TextBean;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class TextAdpater extends BaseRecycleAdapter<TextBean> {

    public TextAdpater(Context context, List<TextBean> data) {
        super(context, data, R.layout.item_text);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, TextBean data, int position) {
        // Both texts are set on every bind, so a recycled row never keeps an old pair.
        holder.setText(R.id.item_text_left, data.getLeftName());
        holder.setText(R.id.item_text_right, data.getRightValue());
    }
}
