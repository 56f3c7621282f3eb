/*
 * Binds icon items for a transaction-type dialog, each row showing a name and an icon loaded from
 * its picture URL. The select flag only changes the text colour, blue when set and gray otherwise.
 * No click handler is installed here, so the select flags are changed outside this class and the
 * list must be refreshed for the colours to follow.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class DialogTransationAdpater extends BaseRecycleAdapter<IconBean> {

    public DialogTransationAdpater(Context context, List<IconBean> list) {
        super(context, list, R.layout.item_dialog_transaction_type);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final IconBean data, final int position) {

        TextView tv = (TextView)holder.getView(R.id.item_dialog_transaction_tv);
        tv.setText(data.getName());
        if (data.isSelect()){
            tv.setTextColor(ContextCompat.getColor(context,R.color.tab_bar_blue));
        } else {
            tv.setTextColor(ContextCompat.getColor(context,R.color.color_gray2));
        }
        ImageView iv = (ImageView)holder.getView(R.id.item_dialog_transaction_iv);
        ImageLoader.loadIcon(context,data.getPicUrl(),iv);

    }
}
