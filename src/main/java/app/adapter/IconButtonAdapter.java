/*
 * Binds icon buttons as rows of an image resource and a name. The entry named "签收" has its name
 * drawn in blue, and every other entry uses the primary text color.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class IconButtonAdapter extends BaseRecyclerAdapter<IconBean> {

    public IconButtonAdapter(Context context, List<IconBean> dataList) {
        super(context, dataList, R.layout.item_button);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, IconBean iconBean, int position) {
        ImageView icon = (ImageView) holder.findView(R.id.iv_logo);
        icon.setImageResource(iconBean.getPicRes());

        TextView text = (TextView) holder.findView(R.id.tv_name);
        text.setText(iconBean.getName());
        // The match is exact on the name text. Both branches set the color, so a reused row does
        // not keep the blue from a previous item.
        if (iconBean.getName().equals("签收")) {
            text.setTextColor(ContextCompat.getColor(context, R.color.tab_bar_blue));
        } else {
            text.setTextColor(ContextCompat.getColor(context, R.color.primarytext));
        }
    }

}
