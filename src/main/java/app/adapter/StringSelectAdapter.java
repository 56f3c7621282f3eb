/*
 * Shows a list of text options: selected ones in blue with a check icon, others in gray without
 * it. Selection comes only from each item's select flag; the adapter sets no click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.StringSelectBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class StringSelectAdapter extends BaseRecyclerAdapter<StringSelectBean> {

    public StringSelectAdapter(Context context, List<StringSelectBean> data) {
        super(context, data, R.layout.item_select_tv);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, StringSelectBean item, int position) {

        TextView tv_content = (TextView) holder.findView(R.id.tv_content);
        tv_content.setText(item.getContent());
        ImageView iv_select = (ImageView) holder.findView(R.id.iv_select);
        if (item.isSelect()) {
            tv_content.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
            iv_select.setImageResource(R.drawable.iv_select);
            // The icon resource is set only here, because unselected rows hide the image entirely.
            iv_select.setVisibility(View.VISIBLE);
        } else {
            tv_content.setTextColor(ContextCompat.getColor(context, R.color.color_gray3));
            iv_select.setVisibility(View.GONE);
        }


    }
}
