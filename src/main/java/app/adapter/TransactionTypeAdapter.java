/*
 * Binds transaction-type choices as an icon and a name. The selected item's name is blue and the
 * others are gray. The icon comes from a URL when one is set, otherwise from a resource id.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

/**
 * @PackName:app.adapter
 * @ClassName: TransactionTypeAdapter
 * @Description: 交易类型选择列表适配器
 */
public class TransactionTypeAdapter extends BaseRecyclerAdapter<IconBean> {
        public TransactionTypeAdapter(Context context, List<IconBean> dataList) {
            super(context, dataList, R.layout.item_dialog_transaction_type);
        }

    /**
     * 加载数据
     * @param holder 加载器
     * @param iconBean bean类
     */
    @Override
        protected void convert(Context mContext, BaseViewHolder holder, IconBean iconBean, int position) {

        TextView button = (TextView) holder.findView(R.id.item_dialog_transaction_tv);

        button.setText(iconBean.getName());

        // Both branches set the color, so a reused row does not keep a previous item's selection
        // color.
        if (iconBean.isSelect()){
            button.setTextColor(ContextCompat.getColor(mContext, R.color.tab_bar_blue));
        }else {
            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_gray2));
        }


        ImageView imageView = (ImageView) holder.findView(R.id.item_dialog_transaction_iv);

        // A non-empty URL takes priority over the resource id. The resource is used only when it
        // is non-zero, and with neither the image view is left untouched.
        if (OrderValidator.isNotEmpty(iconBean.getPicUrl())){
            ImageLoader.loadWithPlaceholder(mContext,iconBean.getPicUrl(),imageView);
        }else {
            if (iconBean.getPicRes() != 0){
                imageView.setImageResource(iconBean.getPicRes());
            }
        }
    }

}
