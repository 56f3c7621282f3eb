/*
 * Lists notification methods, each with an icon, one or two descriptions and a toggle. Tapping a
 * row flips its toggle. The toggle's change goes to updateSelection, which clears every selection,
 * applies the new state to that row and reports the state to the BooleanListener set by
 * setListener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NoticeBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.widget.ToggleButton;

import app.net.callback.BooleanListener;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class NoticeMethodAdapter extends BaseRecyclerAdapter<NoticeBean> {
    private BooleanListener listener;

    public NoticeMethodAdapter(Context context, List<NoticeBean> data) {
        super(context, data, R.layout.item_message_notice_method);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final NoticeBean item, final int position) {
        ImageView icon = (ImageView) holder.findView(R.id.item_message_method_iv);
        ImageLoader.loadThumb(context, item.getUrl(), icon);
        holder.setText3(R.id.item_message_method_name, item.getFirstDescription());
        // The secondary line is hidden when empty, so the row does not reserve space for it.
        if (OrderValidator.isNotEmpty(item.getSecondDescription())) {
            holder.findView(R.id.item_message_method_subname).setVisibility(View.VISIBLE);
            holder.setText3(R.id.item_message_method_subname, item.getSecondDescription());
        } else {
            holder.findView(R.id.item_message_method_subname).setVisibility(View.GONE);
        }
        final ToggleButton toggleButton = (ToggleButton) holder.findView(R.id.item_message_method_one_select);
        // The listener is detached while the recycled toggle is set to this item's state and
        // attached again at the end of convert. Setting the state therefore never runs a listener
        // bound to another row.
        toggleButton.setOnToggleChanged(null);
        if (item.isSelect()) {
            toggleButton.turnOn();
        } else {
            toggleButton.turnOff();
        }
        holder.itemView.setOnClickListener(v -> {
            if (toggleButton.isOn()) {
                toggleButton.turnOff();
            } else {
                toggleButton.turnOn();
            }
        });
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {
            @Override
            public void onToggle(boolean isOn) {
                updateSelection(isOn, position);
            }
        });
    }

    /**
     * Takes the toggle's new state and the position captured when the row was bound. Every
     * selected row is cleared and refreshed first, so turning one row on turns all the others off.
     */
    private void updateSelection(boolean toOn, int p) {
        //先取消所有选中的
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()) {
                data.get(i).setSelect(false);
                notifyItemChanged(i);
            }
        }

        data.get(p).setSelect(toOn);
        //至少选择一个
        if (!toOn) {
            boolean hasValid = false;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelect()) {
                    hasValid = true;
                }
            }
            if (hasValid == false) {
                data.get(p).setSelect(true);
                ToastUtils.showSafe(context, "至少选择一种通知方式");
            }
            notifyItemChanged(p);
        }
        // The listener receives toOn as passed in, even when the row was switched back on above.
        if (listener != null) {
            listener.onResult(toOn);
        }
    }

    public void setListener(BooleanListener listener) {
        this.listener = listener;
    }
}
