/*
 * Renders message templates as recycler rows, each with an id label, a read-only rich-text
 * preview, a default marker, and edit and remove buttons. OrderValidator splits the content into
 * parts, and parts holding a bracket tag are expanded for the item's biz type and colored, while
 * plain parts are appended unchanged. Edit opens MessageModelAddActivity with the item serialized
 * to JSON. Remove and select taps go to an optional listener with the row index and item. Rows are
 * recycled, so each bind resets text, button state and visibility before applying the item's
 * flags.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageModelAddActivity;
import com.brirafen.admin.widget.textwatch.SpannalEdittext;
import com.google.gson.Gson;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShortMessageAdapter extends BaseRecyclerAdapter<ShortMessageBean> {
    public interface OnItemActionListener {
        void onRemove(int index, ShortMessageBean data);

        void onSelect(int index, ShortMessageBean data);
    }

    /**
     * Optional. When it is null, remove and select taps do nothing, while edit still works because
     * it starts the activity itself.
     */
    private OnItemActionListener listener;


    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public ShortMessageAdapter(Context ct, List<ShortMessageBean> data) {
        super(ct, data, R.layout.item_short_message_new_model);
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, ShortMessageBean data, int index) {
        holder.setText(R.id.item_short_message_no, "序号" + data.getMsgTemplateId());
        SpannalEdittext item_short_message_content = (SpannalEdittext) holder.findView(R.id.item_short_message_content);
        ArrayList<String> usefulStr = OrderValidator.splitBracketParts(data.getContent());
        // Clears text left from a recycled row. Without it, appended parts from earlier items
        // would pile up in the preview.
        item_short_message_content.setText("");
        // Disabled so the preview cannot be edited in the list.
        item_short_message_content.setEnabled(false);
        // Every preview starts with the literal brand placeholder in tool_bar_color, ahead of all
        // content parts.
        item_short_message_content.appendSpannedText("【品牌名称】",
                ct.getResources().getColor(R.color.tool_bar_color));
        for (int i = 0; i < usefulStr.size(); i++) {
            String txtItem = usefulStr.get(i);
            // A part with a bracket tag is expanded by biz type, stripped of every [ and ], and
            // colored tab_bar_blue. Other parts are appended uncolored.
            boolean isUseFul = OrderValidator.hasBracketTag(txtItem);
            if (isUseFul) {
                item_short_message_content.appendSpannedText(OrderValidator.expandBracketTagsBy(txtItem, data.getBizType()).replace("[", "").replace("]", ""),
                        ct.getResources().getColor(R.color.tab_bar_blue));
            } else {
                item_short_message_content.append(txtItem);
            }
        }

        // 判断由什么来类型的模型
        ImageView item_short_message_iv = (ImageView) holder.findView(R.id.item_short_message_iv);
        TextView item_short_message_type = (TextView) holder.findView(R.id.item_short_message_type);
        ImageView ivSelect = (ImageView) holder.findView(R.id.item_short_message_select_iv);

        // Edit and remove are enabled and shown again on each bind, so a recycled row that was
        // hidden for a system or page 2 item does not stay hidden.
        holder.findView(R.id.item_short_message_edit).setEnabled(true);
        holder.findView(R.id.item_short_message_remove).setEnabled(true);
        holder.findView(R.id.item_short_message_edit).setVisibility(View.VISIBLE);
        holder.findView(R.id.item_short_message_remove).setVisibility(View.VISIBLE);

        holder.findView(R.id.item_short_message_tv).setVisibility(View.VISIBLE);
        item_short_message_iv.setVisibility(View.VISIBLE);
        // The corner icon only mirrors isDefault. Changing the default is left to the onSelect
        // listener.
        if (data.isDefault()) {
            ivSelect.setImageResource(R.drawable.icon_right_top_select);
        } else {
            ivSelect.setImageResource(R.drawable.icon_right_top_un_select);
        }

        // System templates hide edit and remove and show the type label. The page check below can
        // hide the buttons as well, but it never shows them again.
        if (data.isSystem()) {
            holder.findView(R.id.item_short_message_edit).setVisibility(View.GONE);
            holder.findView(R.id.item_short_message_remove).setVisibility(View.GONE);
            item_short_message_type.setText("系统模板");
            item_short_message_type.setTextColor(ct.getResources().getColor(R.color.tab_bar_blue));

            item_short_message_iv.setVisibility(View.VISIBLE);
            item_short_message_type.setVisibility(View.VISIBLE);
        } else {
            item_short_message_type.setVisibility(View.GONE);
        }

        // page 为 2 时隐藏编辑和删除按钮
        if (data.getPage() == 2) {
            holder.findView(R.id.item_short_message_edit).setVisibility(View.GONE);
            holder.findView(R.id.item_short_message_remove).setVisibility(View.GONE);
        }

        holder.findView(R.id.item_short_message_edit).setOnClickListener(v -> {
            // Passes the whole item as JSON under the key "ShortMessageBean" and its biz type
            // under "type". No listener is involved.
            ct.startActivity(new Intent(ct, MessageModelAddActivity.class).putExtra("ShortMessageBean", new Gson().toJson(data)).putExtra("type", data.getBizType()));
        });

        holder.findView(R.id.item_short_message_remove).setOnClickListener(v -> {
            if (listener != null) {
                // The index is the position captured at bind time, so a listener that removes by
                // index depends on the adapter being notified after every list change.
                listener.onRemove(index, data);
            }
        });

        RelativeLayout rl_short_message_select = (RelativeLayout) holder.findView(R.id.item_short_message_select);
        rl_short_message_select.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(index, data);
            }
        });
    }
}
