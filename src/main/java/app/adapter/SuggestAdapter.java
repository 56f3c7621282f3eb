/*
 * Shows each suggestion item either as the ll_main layout, when it has no photo URL, or as its
 * photo loaded into iv_photo. A tap on either view sends the row index to an optional IntListener,
 * and the caller tells the two cases apart through the item at that index.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SuggestBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.glide.ImageLoader;

import app.net.callback.IntListener;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class SuggestAdapter extends BaseRecyclerAdapter<SuggestBean> {

    /**
     * Optional, and null means taps are ignored. The click handlers read it at tap time, so it may
     * be set after rows are bound.
     */
    private IntListener listener;

    public SuggestAdapter(Context ct, List<SuggestBean> data) {
        super(ct, data, R.layout.item_suggest);
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, SuggestBean data, int index) {

        // Both branches set the visibility of both views, so a recycled row never shows the layout
        // and the photo together. OrderValidator.isEmpty decides which branch a null or empty URL
        // takes.
        if (OrderValidator.isEmpty(data.getPhotoUrl())) {
            holder.findView(R.id.ll_main).setVisibility(View.VISIBLE);
            holder.findView(R.id.iv_photo).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.ll_main).setVisibility(View.GONE);
            ImageView imageView = (ImageView) holder.findView(R.id.iv_photo);
            imageView.setVisibility(View.VISIBLE);
            // The photo is loaded on every bind, so a recycled ImageView gets the URL of its
            // current item.
            ImageLoader.loadPhoto(ct, data.getPhotoUrl(), imageView);
        }
        holder.findView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValue(index);
                }
            }
        });

        holder.findView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onValue(index);
                }
            }
        });
    }

    public void setListener(IntListener listener) {
        this.listener = listener;
    }
}
