/*
 * Shows phone numbers, each with a checkbox image that appears only in edit mode. Tapping the
 * checkbox flips the item's select flag and rebinds that row; the selection is then read from the
 * list itself.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.entity.YellowWhiteName;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class YellowWhiteAdapter extends BaseRecyclerAdapter<YellowWhiteName> {

    public YellowWhiteAdapter(Context context, List<YellowWhiteName> data) {
        super(context, data, R.layout.item_yellow_and_white);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, YellowWhiteName item, final int position) {


        final ImageView imageView = (ImageView) holder.findView(R.id.item_yellow_white_cb);

        // The check image is set even while hidden, so it is already right when edit mode shows
        // it.
        if (item.isEdit()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (item.isSelect()) {
            imageView.setImageResource(R.drawable.cb_checked);
        } else {
            imageView.setImageResource(R.drawable.cb_uncheck);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the item at the bound position; the row refresh then redraws the image
                // from the new flag.
                data.get(position).setSelect(!data.get(position).isSelect());
                notifyItemChanged(position);
            }
        });
        holder.setText3(R.id.item_yellow_white_tv, item.getPhoneNumber());
    }

}
