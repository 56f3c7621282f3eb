/*
 * Shows a list of strings. Each row has a fixed icon, the string as its name, and a fixed image on
 * the right. Taps on the row and taps on that image are reported separately to one
 * OnFunctionClickListener, identified by row position.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class MeFunctionAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Both callbacks receive the position that was captured when the row was bound.
     */
    public interface OnFunctionClickListener {
        void onItemClick(int position);    // 点击条目

        void onArrowClick(int position);   // 点击右侧图标
    }

    private OnFunctionClickListener listener;


    public MeFunctionAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_me_funtion);
    }

    public void setOnFunctionClickListener(OnFunctionClickListener listener) {
        this.listener = listener;
    }


    @Override
    protected void convert(final Context context, final BaseViewHolder holder, String item, final int position) {
        ImageView ivIcon = (ImageView) holder.findView(R.id.item_me_icon);
        ivIcon.setImageResource(R.drawable.search_icon);
        holder.setText3(R.id.tv_me_name, item);
        final ImageView ivPrint = (ImageView) holder.findView(R.id.item_me_arrow);
        ivPrint.setImageResource(R.drawable.cancel);
        // A tap on the right-hand image goes only to onArrowClick. When no listener is set, the
        // tap is ignored.
        ivPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onArrowClick(position);
                }
            }
        });
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks on rows already shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }
}
