/*
 * Binds suggestion entries so that each row shows either the ll_main block, when the entry has no
 * photo URL, or the loaded photo in iv_photo. Both views forward taps to the same
 * OnSuggestClickListener call with the row position, so the listener gets no hint of which view
 * was tapped.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.listener.OnSuggestClickListener;
import com.brirafen.admin.db.bean.SuggestBean;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class SuggestAdapter extends BaseRecycleAdapter<SuggestBean> {

    /**
     * Optional; taps are dropped while it is null.
     */
    private OnSuggestClickListener listener;

    public SuggestAdapter(Context context, List<SuggestBean> data) {
        super(context, data, R.layout.item_suggest);
    }

    public void setListener(OnSuggestClickListener listener) {

        this.listener = listener;
    }

    @Override
    protected void convert(Context context, final BaseViewHolder holder, SuggestBean data, final int position) {
        // Both branches set the visibility of both views, so a recycled holder never keeps the
        // layout of the entry it showed before.
        if (StringUtils.isEmpty(data.getPhotoUrl())) {
            holder.getView(R.id.ll_main).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_photo).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_main).setVisibility(View.GONE);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_photo);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadPhoto(context, data.getPhotoUrl(), imageView);
        }
        holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        holder.getView(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
    }
}
