/*
 * Binds system messages to rows with an icon, a name, content text, creation time and an unread
 * marker. Icons come from IconBean entries keyed by the message type as a string. updateIconList
 * stores them and copies names and picture URLs into matching messages, while convert falls back
 * to findIconByMsgType for messages still without a title. Tapping a row sends a mark-read request
 * and then opens a screen chosen by type.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SystemMessageBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.SpanUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.message.SystemMessageInfoActivity;
import com.brirafen.courier.view.work.activity.LeaseOrderInfoActivity;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemMessageAdpater extends BaseRecycleAdapter<SystemMessageBean> {

    /**
     * Starts empty, so before updateIconList runs, every message without a title gets a cleared
     * icon.
     */
    private List<IconBean> iconList = new ArrayList<>();

    public SystemMessageAdpater(Context context, List<SystemMessageBean> data) {
        super(context, data, R.layout.item_message_system_model);
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final SystemMessageBean data, int position) {
        ImageView iconView = (ImageView) holder.getView(R.id.item_message_model_icon);//圖標
        TextView nameView = (TextView) holder.getView(R.id.item_message_model_name);//標題
        TextView contentView = (TextView) holder.getView(R.id.item_message_model_content);//信息

        // The title is set only by updateIconList when a matching icon exists. While it is empty,
        // the icon is looked up directly and cleared if nothing matches.
        if (StringUtils.isEmpty(data.getTitle())) {
            IconBean mIcon = findIconByMsgType(data.getMsgType());
            if (mIcon != null) {
                ImageLoader.loadMessageIcon(context, mIcon.getPicUrl(), iconView);
            } else {
                iconView.setImageDrawable(null);
            }
        } else {
            ImageLoader.loadMessageIcon(context, data.getPicUrl(), iconView);
        }

        nameView.setText(data.getTwoName());

        // For types 1, 2, 3, 4 and 11, the content is the name plus the fund change divided by
        // 100, so a changeFunds of 1234 becomes 12.34 before MoneyUtils.format. colorAfterYuan is
        // given that same formatted amount as the part to color blue.
        switch (data.getMsgType()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 11:
                contentView.setText(SpanUtils.colorAfterYuan(data.getTwoName() + "   ￥" + MoneyUtils.format(data.getChangeFunds() / 100.0F), MoneyUtils.format(data.getChangeFunds() / 100.0F) + "", context.getResources().getColor(R.color.tab_bar_blue)));
                break;
            default:
                holder.setText(R.id.item_message_model_content, data.getRemindContent());
                contentView.setText(data.getRemindContent());
                break;
        }
        holder.setText(R.id.item_message_model_time, data.getCreateTime());
        ImageView readtImageView = (ImageView) holder.getView(R.id.item_message_model_read);//已读未读
        if (data.isMsgStatus()) {
            readtImageView.setVisibility(View.GONE);
        } else {
            readtImageView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read request is sent before navigation and its result is not awaited, so the
                // next screen opens whether or not the server accepts it.
                updateSystemStatus(data.getUniqueId());
                // Types 13 and 15 open LeaseOrderInfoActivity with the order number under
                // params_one; every other type opens SystemMessageInfoActivity with the whole bean
                // and come_page 0.
                switch (data.getMsgType()) {
                    case 13:
                    case 15:
                        context.startActivity(new Intent(context, LeaseOrderInfoActivity.class).putExtra("params_one", data.getOrderNumber()));
                        break;
                    default:
                        context.startActivity(new Intent(context, SystemMessageInfoActivity.class).putExtra("SystemMessageBean", data).putExtra("come_page", 0));
                        break;
                }
            }
        });
    }

    /**
     * For each icon, only the first message whose type matches its key gets the name and picture
     * URL, because the break leaves the inner loop; later messages of that type stay as they were
     * and use the lookup in convert. All rows are then rebound.
     */
    public void updateIconList(List<IconBean> list) {
        this.iconList = list;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < getData().size(); j++) {
                String msgType = String.valueOf(getData().get(j).getMsgType());
                if (StringUtils.isEqual(msgType, list.get(i).getKey())) {
                    getData().get(j).setTitle(list.get(i).getName());
                    getData().get(j).setPicUrl(list.get(i).getPicUrl());
                    break;
                }
            }
        }
        this.notifyDataSetChanged();
    }

    /**
     * Compares the type as a decimal string, so type 7 matches only the key "7"; returns the first
     * match, or null when none matches.
     */
    public IconBean findIconByMsgType(int msgType) {
        for (int i = 0; i < iconList.size(); i++) {
            String mmsgType = String.valueOf(msgType);
            if (StringUtils.isEqual(mmsgType, iconList.get(i).getKey())) {
                return iconList.get(i);
            }
        }
        return null;
    }

    //系统消息变为已读状态
    private void updateSystemStatus(int uniqueId) {
        // Starts from the shared base parameters for this context, adds the message id as text,
        // and signs the body with the common sign key.
        Map<String, String> params = CommonParams.getBaseParams(context);
        params.put("UniqueId", uniqueId + "");
        okhttp3.RequestBody body = RequestBodyBuilder.build(params, CommonParams.getSignKey());
        // Success is ignored and failures are only logged, so a failed update never reaches the
        // user.
        ApiClient.getApi(context).updateSystemMessageStatus(body).compose(ApiClient.threadTransformer()).compose(ApiClient.resultTransformer()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                //成功后不做处理
            }

            @Override
            public void onError(int errorId, String msg) {
                //失败不提示，只记录日志
                Log.e("TGA", errorId + "-updateSystemStatus-" + msg);
            }
        });
    }
}
