/*
 * Shows notice methods as rows with an image, a main description, an optional second description
 * and a toggle. The toggles act as a single choice: turning one on clears all the others. Turning
 * the chosen one off is undone with a toast. The tapped row's resulting state is passed to
 * OnSwitchListener.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.callback.OnSwitchListener;
import com.brirafen.admin.db.bean.NoticeBean;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.widget.ToggleButton;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;

public class NoticeMethodAdpater extends BaseRecycleAdapter<NoticeBean> {
    private OnSwitchListener listener;

    public NoticeMethodAdpater(Context context, List<NoticeBean> list) {
        super(context, list, R.layout.item_message_notice_method);
    }

    public void setListener(OnSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, NoticeBean item, final int position) {
        ImageView ivMethod = (ImageView) holder.getView(R.id.item_message_method_iv);
        ImageLoader.loadImage(context, item.getUrl(), ivMethod);
        holder.setText(R.id.item_message_method_name, item.getFirstDescription());
        // The second line is hidden when empty, so the row does not keep the space or text of a
        // recycled item.
        if (StringUtils.isNotEmpty(item.getSecondDescription())) {
            holder.getView(R.id.item_message_method_subname).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_message_method_subname, item.getSecondDescription());
        } else {
            holder.getView(R.id.item_message_method_subname).setVisibility(View.GONE);
        }

        ToggleButton tbOne = (ToggleButton) holder.getView(R.id.item_message_method_one_select);
        // The listener is removed before the saved state is applied. Any callback raised while the
        // state is restored then cannot reach a listener bound for an earlier item.
        tbOne.setOnToggleChanged(null);
        if (item.isSelect()) {
            tbOne.setToggleOn();
        } else {
            tbOne.setToggleOff();
        }

        tbOne.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean on) {
                // Every selected row, the tapped one included, is cleared and redrawn, so the
                // tapped row is the only one that can end up selected. Example: with two rows and
                // row 0 selected, turning row 1 on clears and redraws row 0, selects row 1, and
                // onSwitch gets true.
                for (int i = 0; i < getData().size(); i++) {
                    if (getData().get(i).isSelect()) {
                        getData().get(i).setSelect(false);
                        notifyItemChanged(i);
                    }
                }

                getData().get(position).setSelect(on);
                // Everything was cleared above, so turning a row off always finds no selection.
                // The row is re-selected and the toast is shown, and onSwitch receives the row's
                // resulting state.
                if (!on) {
                    boolean isSelectOne = false;
                    for (int i = 0; i < getData().size(); i++) {
                        if (getData().get(i).isSelect()) {
                            isSelectOne = true;
                        }
                    }

                    // at least one notice method must remain selected
                    if (!isSelectOne) {
                        getData().get(position).setSelect(true);
                        ToastUtils.showShort(context, "至少选择一种通知方式");
                    }
                    // Redraws the tapped row so its toggle shows the on state it was given back.
                    notifyItemChanged(position);
                }
                if (listener != null) {
                    listener.onSwitch(getData().get(position).isSelect());
                }
            }
        });
    }
}
