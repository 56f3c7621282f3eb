/*
 * Shows system announcements as rows with an icon, title, content, creation time and an unread
 * marker. updateIcons can fill titles and icons from a list of IconBean entries matched on message
 * type. getIconByType uses the same list when a row still has no title. Tapping a row reports the
 * announcement as read to the server, then opens either a web view for its link or the detail
 * screen with the announcement attached.
 */
package com.brirafen.admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.AnnouncementBean;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.message.SystemMessageInfoActivity;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter;
import com.solbelix.framelibrary.adapter.BaseViewHolder;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NoticeAdpater extends BaseRecycleAdapter<AnnouncementBean> {
    /**
     * Set only by updateIcons and read by getIconByType, so updateIcons has to run before a row
     * with an empty title is bound.
     */
    private List<IconBean> iconList;

    public NoticeAdpater(Context context, List<AnnouncementBean> list) {
        super(context, list, R.layout.item_message_system_model);
    }

    @Override
    protected void convert(final Context context, BaseViewHolder holder, final AnnouncementBean item, int position) {
        ImageView iv = (ImageView) holder.getView(R.id.item_message_model_icon);

        // A row with no title takes its icon from the type lookup. A row with a title uses its own
        // picture URL, which updateIcons may have filled.
        if (StringUtils.isEmpty(item.getTitle())) {
            IconBean iconBean = getIconByType(item.getMsgType());
            if (iconBean != null) {
                ImageLoader.loadIcon(context, iconBean.getPicUrl(), iv);
            }
        } else {
            ImageLoader.loadIcon(context, item.getPicUrl(), iv);
        }

        holder.setText(R.id.item_message_model_name, item.getTitle());
        holder.setText(R.id.item_message_model_content, item.getContent());
        holder.setText(R.id.item_message_model_time, item.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status request is sent without waiting, so the next screen opens at once
                // whatever the server answers.
                updateSystemStatus(item.getAnnouncementId());
                if (StringUtils.isNotEmpty(item.getLink())) {
                    context.startActivity(new Intent(context, WebViewActivity.class)
                            .putExtra("web_type", -1)
                            .putExtra("link", item.getLink()));
                } else {
                    context.startActivity(new Intent(context, SystemMessageInfoActivity.class)
                            .putExtra("AnnouncementBean", item)
                            .putExtra("come_page", 1));
                }
            }
        });

        ImageView isRead = (ImageView) holder.getView(R.id.item_message_model_read);
        // A read flag of 1 hides the unread marker; any other value shows it.
        if (item.getIsRead() == 1) {
            isRead.setVisibility(View.GONE);
        } else {
            isRead.setVisibility(View.VISIBLE);
        }
    }


    /**
     * For each icon, only the first row whose message type, as text, equals the icon key gets the
     * icon's name and picture; the break then moves on to the next icon. Example: with rows of
     * types 3, 3 and 5 and icons keyed "3" and "5", rows 0 and 2 are updated and row 1 is not. All
     * rows are then redrawn.
     */
    public void updateIcons(List<IconBean> icons) {
        iconList = icons;

        for (int i = 0; i < icons.size(); i++) {
            for (int j = 0; j < getData().size(); j++) {
                if (StringUtils.isEqual(String.valueOf(getData().get(j).getMsgType()), icons.get(i).getKey())) {
                    getData().get(j).setTitle(icons.get(i).getName());
                    getData().get(j).setPicUrl(icons.get(i).getPicUrl());
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The type is compared as decimal text with each key. The first match is returned, or null
     * when there is none.
     */
    public IconBean getIconByType(int type) {
        for (int i = 0; i < iconList.size(); i++) {
            if (StringUtils.isEqual(String.valueOf(type), iconList.get(i).getKey())) {
                return iconList.get(i);
            }
        }
        return null;
    }


    private void updateSystemStatus(String AnnouncementId) {
        // Base params plus the announcement id are built into a body with the request key. The
        // call runs on the io scheduler and its result arrives on the main thread.
        Map requestMap = CommonParams.getBaseParams(context);
        requestMap.put("AnnouncementId", AnnouncementId + "");

        RequestBody body = RequestBodyBuilder.build(requestMap, CommonParams.getRequestKey());
        ApiClient.getService(context).updateSystemStatus(body)
                .compose(ApiClient.ioScheduler())
                .compose(ApiClient.mainThreadScheduler())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.e("TGA", code + "-updateSystemStatus-" + msg);
                    }
                });
    }


}
