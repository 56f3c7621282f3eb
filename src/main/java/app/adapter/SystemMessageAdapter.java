/*
 * Lists system messages with an icon, name, content line, time and unread dot, and marks a message
 * read when its row is tapped. Icons come from IconBean entries keyed by message type. setIconList
 * copies title and picture URL into matching items, and convert falls back to findIcon for items
 * still lacking a URL. For a fixed set of types the content is the name plus an amount in yuan,
 * with the amount colored. Other types show the remind text with digit ranges highlighted. A tap
 * updates the item locally, posts the status to the server and, except for two types, opens a
 * detail screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.NumberFormatUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SpanUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.message.SystemMessageInfoActivity;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemMessageBean> {

    /**
     * Starts empty, so findIcon returns null until setIconList replaces it by reference.
     */
    private List<IconBean> iconList = new ArrayList<>();

    public SystemMessageAdapter(Context ct, List<SystemMessageBean> data) {
        super(ct, data, R.layout.item_message_system_model);
    }

    /**
     * Sends the read status once and does not retry. The body is the user's request params plus
     * UniqueId, built with the device id. A failure is only logged, and the read flag already set
     * on the item stays set.
     */
    private void updateSystemStatus(int uniqueId) {
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("UniqueId", uniqueId + "");
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion helper = HttpApiHelper.Companion;
        helper.handleResponse(helper.getInstance().getMainApi().updateMessageStatus(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {

            }

            @Override
            public void onError(int errCode, String errMsg) {
                Log.e("TGA", errCode + "-updateSystemStatus-" + errMsg);
            }
        });
    }

    @Override
    protected void convert(Context ct, BaseViewHolder holder, SystemMessageBean data, int index) {
        ImageView item_message_model_icon = (ImageView) holder.findView(R.id.item_message_model_icon);
        TextView item_message_model_name = (TextView) holder.findView(R.id.item_message_model_name);

        TextView item_message_model_content = (TextView) holder.findView(R.id.item_message_model_content);


        // A matched icon URL is written back into the bean, so later binds load it directly. When
        // nothing matches, no image is loaded and the icon view is cleared.
        if (OrderValidator.isEmpty(data.getPicUrl())) {
            IconBean icon = findIcon(data.getMsgType());
            if (icon != null) {
                data.setPicUrl(icon.getPicUrl());
                ImageLoader.loadMessageIcon(ct, icon.getPicUrl(), item_message_model_icon);
            } else {
                item_message_model_icon.setImageDrawable(null);
            }
        } else {
            ImageLoader.loadMessageIcon(ct, data.getPicUrl(), item_message_model_icon);
        }
        item_message_model_name.setText(data.getTwoName());

        switch (data.getMsgType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
            case 24:
                // The funds are stored in hundredths. For example, 1234 divided by 100F gives
                // 12.34 before formatting. The same formatted string goes to colorAfterYuan as the
                // part to color.
                item_message_model_content.setText(SpanUtils.colorAfterYuan((data.getTwoName() + "   ￥" + NumberFormatUtils.formatFloat(data.getChangeFunds() / 100F)), NumberFormatUtils.formatFloat(data.getChangeFunds() / 100F) + "", ct.getResources().getColor(R.color.tab_bar_blue)));
                break;
            default:
                // Plain text is set first, so the row shows the remind content even when no digit
                // range is found and no builder is made.
                holder.setText(R.id.item_message_model_content, data.getRemindContent());
                List<int[]> ranges = OrderValidator.findDigitRanges(data.getRemindContent());
                // A builder is made only when ranges exist. Spans from each highlighted copy are
                // copied onto it, so several ranges end up colored in one text.
                SpannableStringBuilder highlighted = ranges.isEmpty() ? null : new SpannableStringBuilder(data.getRemindContent());
                for (int[] range : ranges
                ) {
                    CharSequence part = SpanUtils.highlightRange(data.getRemindContent(), range[0], range[1]);
                    if (part instanceof Spanned) {
                        TextUtils.copySpansFrom((Spanned) part, 0, part.length(), Object.class, highlighted, 0);
                    }
                }
                if (highlighted != null) {
                    item_message_model_content.setText(highlighted);
                }

                break;
        }
        holder.setText(R.id.item_message_model_time, data.getCreateTime());

        ImageView item_message_model_read = (ImageView) holder.findView(R.id.item_message_model_read);
        // msgStatus true means read, the value the click handler sets, and it hides the unread
        // dot.
        if (data.isMsgStatus()) {
            item_message_model_read.setVisibility(View.GONE);
        } else {
            item_message_model_read.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the item in the adapter's own list and rebinds only this row, so the dot
                // disappears before the server replies.
                SystemMessageAdapter.this.data.get(index).setMsgStatus(true);
                notifyItemChanged(index);
                updateSystemStatus(data.getUniqueId());
                // Types 13 and 15 are still marked read and reported, but they open no detail
                // screen. Other types pass the bean itself with come_page 0.
                if (data.getMsgType() != 13 && data.getMsgType() != 15) {
                    ct.startActivity(new Intent(ct, SystemMessageInfoActivity.class).
                            putExtra("SystemMessageBean", data).putExtra("come_page", 0));
                }
            }
        });
    }

    /**
     * Linear search comparing the decimal string of the type with each icon key. The first match
     * wins, and null means no icon, which leaves the icon view cleared in convert.
     */
    public IconBean findIcon(int type) {
        for (int i = 0; i < iconList.size(); i++) {
            if (OrderValidator.isSameString(type + "", iconList.get(i).getKey())) {
                return iconList.get(i);
            }
        }
        return null;
    }

    /**
     * For each icon, only the first item of that type gets its title and picture here. Later items
     * of the same type keep their title, though convert still fills an empty picture URL through
     * findIcon. All rows are then rebound.
     */
    public void setIconList(List<IconBean> iconList) {
        this.iconList = iconList;
        for (int i = 0; i < iconList.size(); i++) {
            for (int j = 0; j < data.size(); j++) {
                if (OrderValidator.isSameString(data.get(j).getMsgType() + "", iconList.get(i).getKey())) {
                    data.get(j).setTitle(iconList.get(i).getName());
                    data.get(j).setPicUrl(iconList.get(i).getPicUrl());
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
}
