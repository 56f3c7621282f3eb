/*
 * Renders short message templates as list rows showing the template id, the content rebuilt in a
 * read-only styled text field, a default-template check image and a status label. The content is
 * split by StringUtils.splitTemplate and follows a fixed leading company tag. Variable pieces are
 * appended as coloured tags between spaces and other pieces as plain text. System templates hide
 * the edit and remove views, while user templates show them and take their label from the review
 * status. Edit opens MessageModelAddActivity with the item as JSON; remove and the check image go
 * to the ItemActionListener when one is set.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.activity.mine.notice.sms.MessageModelAddActivity;
import com.brirafen.admin.widget.SpannalEdittext;
import com.google.gson.Gson;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessageModelAdpater extends BaseRecycleAdapter<ShortMessageBean> {
    private ItemActionListener listener;

    public MessageModelAdpater(Context context, List<ShortMessageBean> list) {
        super(context, list, R.layout.item_short_message_model);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final ShortMessageBean item, final int position) {
        holder.setText(R.id.item_short_message_no, "序号" + item.getMsgTemplateId());
        SpannalEdittext content = (SpannalEdittext) holder.getView(R.id.item_short_message_content);
        ArrayList<String> currentStings = StringUtils.splitTemplate(item.getContent());
        // The field is cleared first because the view is recycled; without this, each bind would
        // append to the text of the previous item.
        content.setText("");
        content.setEnabled(false);
        content.append(" ");
        content.appendColoredText(StringUtils.formatTag("【公司标签】"), context.getResources().getColor(R.color.tool_bar_color));
        content.append(" ");

        // Example: for pieces [A, V, B] where only V is a variable, the field reads: company tag,
        // A, then V coloured between spaces, then B.
        for (int i = 0; i < currentStings.size(); i++) {
            String s = currentStings.get(i);
            if (StringUtils.isVariable(s)) {  //是否是变量
                content.append(" ");
                content.appendColoredText(StringUtils.formatTag(s), context.getResources().getColor(R.color.tab_bar_blue));
                content.append(" ");
            } else {
                content.append(s);
            }
        }

        final ImageView ivCheck = (ImageView) holder.getView(R.id.item_short_message_iv);
        final TextView tv = (TextView) holder.getView(R.id.item_short_message_type);

        // Views whose state depends on the item are reset here, before the branches below. A
        // recycled row may still carry the enabled or visibility changes of an earlier item.
        holder.getView(R.id.item_short_message_edit).setEnabled(true);
        holder.getView(R.id.item_short_message_remove).setEnabled(true);
        holder.getView(R.id.item_short_message_tv).setVisibility(View.VISIBLE);
        ivCheck.setVisibility(View.VISIBLE);

        if (item.isDefault()) {
            ivCheck.setImageResource(R.drawable.cb_checked);
        } else {
            ivCheck.setImageResource(R.drawable.cb_uncheck);
        }

        if (item.isSystem()) {
            holder.getView(R.id.item_short_message_edit).setVisibility(View.GONE);
            holder.getView(R.id.item_short_message_remove).setVisibility(View.GONE);
            tv.setText("系统模板");
            tv.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
            tv.setTextColor(Color.RED);
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.item_short_message_edit).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_short_message_remove).setVisibility(View.VISIBLE);

            // Status 0 and 2 hide the check image and the item_short_message_tv view, so such a
            // template shows no default checkbox in its row. Status 1 keeps both visible.
            switch (item.getAppealStatus()) {
                case 0:
                    tv.setText("审核中");
                    holder.getView(R.id.item_short_message_tv).setVisibility(View.GONE);
                    ivCheck.setVisibility(View.GONE);
                    tv.setTextColor(context.getResources().getColor(R.color.colorAccent));

                    break;
                case 1:
                    tv.setText("审核通过");
                    tv.setTextColor(context.getResources().getColor(R.color.tab_bar_blue));
                    break;
                case 2:
                    tv.setText("审核失败");
                    holder.getView(R.id.item_short_message_tv).setVisibility(View.GONE);
                    tv.setTextColor(Color.RED);
                    ivCheck.setVisibility(View.GONE);
                    break;
            }


        }

        holder.getView(R.id.item_short_message_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MessageModelAddActivity.class);
                // The item is passed as Gson JSON under the key "ShortMessageBean"; the opened
                // screen has to read that same key.
                intent.putExtra("ShortMessageBean", new Gson().toJson(item));
                context.startActivity(intent);
            }
        });

        holder.getView(R.id.item_short_message_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the bind-time position captured by this closure, not one read at
                    // click time.
                    listener.onRemove(position, item);
                }
            }
        });

        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCheckChanged(position, item);
                }
            }
        });
    }

    /**
     * Callbacks for the remove and check actions. They are only called when a listener has been
     * set.
     */
    public interface ItemActionListener {

        void onRemove(int position, ShortMessageBean item);

        void onCheckChanged(int position, ShortMessageBean item);

    }
}
