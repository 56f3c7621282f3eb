/*
 * Binds phone-number entries to rows with a checkbox image that appears only in edit mode and
 * shows each entry's selection state. Tapping the checkbox flips the selection in the adapter's
 * data and rebinds that row so the image updates.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.YellowWhiteName;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class YellowAndWhiteListAdpater extends BaseRecycleAdapter<YellowWhiteName> {

    public YellowAndWhiteListAdpater(Context context, List<YellowWhiteName> data) {
        super(context, data, R.layout.item_yellow_and_white);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, YellowWhiteName data, final int position) {
        ImageView checkBox = (ImageView) holder.getView(R.id.item_yellow_white_cb);
        checkBox.setVisibility(data.isEdit() ? View.VISIBLE : View.GONE);
        if (data.isSelect()) {
            checkBox.setImageResource(R.drawable.cb_checked);
        } else {
            checkBox.setImageResource(R.drawable.cb_uncheck);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is fetched again by the bind-time position, and notifyItemChanged then
                // makes convert redraw that row with the matching checked or unchecked image.
                getData().get(position).setSelect(!getData().get(position).isSelect());
                YellowAndWhiteListAdpater.this.notifyItemChanged(position);
            }
        });
        holder.setText(R.id.item_yellow_white_tv, data.getPhoneNumber());
    }
}
