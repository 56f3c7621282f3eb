/*
 * Renders voice templates in the same row layout ShortMessageAdapter uses: id label, read-only
 * rich-text preview, selection icon, and edit and remove buttons. Content parts with a bracket tag
 * are expanded and colored, each padded with spaces, and the preview starts with an expanded brand
 * placeholder. Unlike the message adapter, the selection icon and the select tap apply only to
 * non-system items whose appealStatus is 1. Edit opens VoiceModelAddActivity with the item as
 * JSON, while remove and select go to an optional listener with the row index and item. Each bind
 * resets buttons and visibility because rows are recycled.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.activity.mine.notice.voice.VoiceModelAddActivity;
import com.brirafen.admin.widget.textwatch.SpannalEdittext;
import com.google.gson.Gson;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class VoiceMessageAdapter extends BaseRecyclerAdapter<VoiceMessageBean> {
    public interface VoiceActionListener {
        void onRemove(int index, VoiceMessageBean data);

        void onSelect(int index, VoiceMessageBean data);
    }

    /**
     * Optional. When it is null, remove and select taps are dropped, while edit still starts its
     * activity.
     */
    private VoiceActionListener listener;


    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }

    public VoiceMessageAdapter(Context ct, List<VoiceMessageBean> data) {
        super(ct, data, R.layout.item_short_message_new_model);
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, VoiceMessageBean data, int index) {
        holder.setText(R.id.item_short_message_no, "序号" + data.getMsgTemplateId());
        SpannalEdittext item_short_message_content = (SpannalEdittext) holder.findView(R.id.item_short_message_content);
        ArrayList<String> usefulStr = OrderValidator.splitBracketParts(data.getMsgContent());
        // Clears recycled text, so every bind builds the preview starting from an empty field.
        item_short_message_content.setText("");
        item_short_message_content.setEnabled(false);
        // Pads the placeholder with spaces on both sides. Tag parts below get the same padding,
        // while plain parts are appended with none.
        item_short_message_content.append(" ");
        // The placeholder goes through expandBracketTags without any biz type, while the message
        // adapter appends the literal placeholder.
        item_short_message_content.appendSpannedText(OrderValidator.expandBracketTags("【品牌名称】")
                , ct.getResources().getColor(R.color.tool_bar_color));
        item_short_message_content.append(" ");
        for (int i = 0; i < usefulStr.size(); i++) {
            String txtItem = usefulStr.get(i);
            boolean isUseFul = OrderValidator.hasBracketTag(txtItem);
            if (isUseFul) {
                item_short_message_content.append(" ");
                // Unlike the message adapter, tags are expanded without a biz type, and square
                // brackets are not stripped here.
                item_short_message_content.appendSpannedText(OrderValidator.expandBracketTags(txtItem),
                        ct.getResources().getColor(R.color.tab_bar_blue));
                item_short_message_content.append(" ");
            } else {
                item_short_message_content.append(txtItem);
            }
        }

        // 判断由什么来类型的模型
        ImageView item_short_message_iv = (ImageView) holder.findView(R.id.item_short_message_iv);
        TextView item_short_message_type = (TextView) holder.findView(R.id.item_short_message_type);
        ImageView ivSelect = (ImageView) holder.findView(R.id.item_short_message_select_iv);
        // Buttons are enabled and shown on each bind, so a recycled row does not keep buttons
        // hidden for an earlier system or page 2 item.
        holder.findView(R.id.item_short_message_edit).setEnabled(true);
        holder.findView(R.id.item_short_message_remove).setEnabled(true);
        holder.findView(R.id.item_short_message_edit).setVisibility(View.VISIBLE);
        holder.findView(R.id.item_short_message_remove).setVisibility(View.VISIBLE);

        holder.findView(R.id.item_short_message_tv).setVisibility(View.VISIBLE);
        item_short_message_iv.setVisibility(View.VISIBLE);
        // Only appealStatus 1 gets a selected or unselected icon. The system check below sets
        // visibility again, showing the icon only for non-system items with appealStatus 1.
        if (data.getAppealStatus() == 1) {
            if (data.isDefault()) {
                ivSelect.setImageResource(R.drawable.icon_right_top_select);
            } else {
                ivSelect.setImageResource(R.drawable.icon_right_top_un_select);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
        }


        // System items always hide edit, remove and the selection icon, whatever their
        // appealStatus is, and they show the type label instead.
        if (data.isSystem()) {
            holder.findView(R.id.item_short_message_edit).setVisibility(View.GONE);
            holder.findView(R.id.item_short_message_remove).setVisibility(View.GONE);
            item_short_message_type.setText("系统模板");
            item_short_message_type.setTextColor(ct.getResources().getColor(R.color.tab_bar_blue));

            item_short_message_iv.setVisibility(View.VISIBLE);
            item_short_message_type.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.GONE);
        } else {
            item_short_message_type.setVisibility(View.GONE);
            ivSelect.setVisibility(data.getAppealStatus() == 1 ? View.VISIBLE : View.GONE);
        }

        // page 为 2 时隐藏编辑和删除按钮
        if (data.getPage() == 2) {
            holder.findView(R.id.item_short_message_edit).setVisibility(View.GONE);
            holder.findView(R.id.item_short_message_remove).setVisibility(View.GONE);
        }

        holder.findView(R.id.item_short_message_edit).setOnClickListener(v -> {
            // Only the JSON goes to the editor, under the key "ShortMessageBean". Unlike the
            // message adapter, no type extra is added.
            ct.startActivity(new Intent(ct, VoiceModelAddActivity.class).putExtra("ShortMessageBean", new Gson().toJson(data)));
        });

        holder.findView(R.id.item_short_message_remove).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRemove(index, data);
            }
        });

        RelativeLayout rl_short_message_select = (RelativeLayout) holder.findView(R.id.item_short_message_select);
        rl_short_message_select.setOnClickListener(v -> {
            if (listener != null) {
                // Repeats the rule that governs the icon, so taps on the select area of a system
                // item or one whose appealStatus is not 1 never reach onSelect.
                if (data.getAppealStatus() == 1 && !data.isSystem()) {
                    listener.onSelect(index, data);
                }
            }
        });
    }
}
