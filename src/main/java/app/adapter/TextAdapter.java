/*
 * Shows each TextBean as a two-column row, with its left name in one text view and its right value
 * in the other, using the item_text layout.
 */
package app.adapter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.TextBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class TextAdapter extends BaseRecyclerAdapter<TextBean> {
    public TextAdapter(Context ct, List<TextBean> data) {
        super(ct, data, R.layout.item_text);
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, TextBean data, int index) {
        holder.setText(R.id.item_text_left, data.getLeftName());
        holder.setText(R.id.item_text_right, data.getRightValue());
    }
}
