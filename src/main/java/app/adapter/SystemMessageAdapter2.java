/*
 * Lists system announcements with an icon, title, content, time and an unread mark. Icons come
 * from an IconBean list passed to setIcons and are matched to announcements by message type;
 * findIcon does the lookup when a row has no picture of its own. Tapping a row marks it read
 * locally, sends the read status to the server in the background, and opens either the
 * announcement's link in a web view or its detail screen.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.AnnouncementBean;
import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.activity.message.SystemMessageInfoActivity;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class SystemMessageAdapter2 extends BaseRecyclerAdapter<AnnouncementBean> {
    /**
     * Null until setIcons is called; findIcon returns null while it is unset.
     */
    private List<IconBean> icons;

    public SystemMessageAdapter2(Context context, List<AnnouncementBean> data) {
        super(context, data, R.layout.item_message_system_model);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, final AnnouncementBean item, final int position) {
        ImageView icon = (ImageView) holder.findView(R.id.item_message_model_icon);

        // A found URL is written back to the item, so later binds of this row load it directly.
        // With no matching icon the image is cleared, so a recycled view does not keep another
        // row's picture.
        if (OrderValidator.isEmpty(item.getPicUrl())) {
            IconBean iconBean = findIcon(item.getMsgType());
            if (iconBean != null) {
                item.setPicUrl(iconBean.getPicUrl());
                ImageLoader.load(context, iconBean.getPicUrl(), icon);
            } else {
                icon.setImageDrawable(null);
            }
        } else {
            ImageLoader.load(context, item.getPicUrl(), icon);
        }
        holder.setText3(R.id.item_message_model_name, item.getTitle());
        holder.setText3(R.id.item_message_model_content, item.getContent());
        holder.setText3(R.id.item_message_model_time, item.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read flag is set before the request is sent. A failed request does not undo
                // it, so the row shows as read either way.
                data.get(position).setIsRead(1);
                notifyItemChanged(position);

                //更改已读状态
                markAsRead(item.getAnnouncementId());

                // A non-empty link takes precedence over the detail screen.
                if (OrderValidator.isNotEmpty(item.getLink())) {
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
        ImageView read = (ImageView) holder.findView(R.id.item_message_model_read);
        // The unread mark shows for any value other than 1.
        if (item.getIsRead() == 1) {
            read.setVisibility(View.GONE);
        } else {
            read.setVisibility(View.VISIBLE);
        }
    }


    /**
     * @description 更新已读状态
     */
    private void markAsRead(String id) {
        Map<String, String> map = UserGuard.getRequestParams(context);
        // Concatenating with an empty string turns a null id into the text null rather than a null
        // entry.
        map.put("AnnouncementId", "" + id);
        RequestBody body = RequestParams.buildBody(map, UserGuard.getDeviceId());
        HttpApiHelper.Companion companion = HttpApiHelper.Companion;
        companion.handleResponse(companion.getInstance()
                        .getMainApi()
                        .updateAnnouncementStatus(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    // Failures are only logged. The caller is not told and the local read flag
                    // stays set.
                    @Override
                    public void onError(int errorType, String message) {
                        Log.e("TGA", errorType + "-updateSystemStatus-" + message);
                    }

                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                    }

                });
    }

    public IconBean findIcon(int type) {
        if (icons == null) {
            return null;
        }
        for (int i = 0; i < icons.size(); i++) {
            // The int type is compared as text, so type 3 matches an icon whose key is "3".
            if (OrderValidator.isSameString(String.valueOf(type), icons.get(i).getKey()))
                return icons.get(i);
        }
        return null;
    }

    public void setIcons(List<IconBean> icons) {
        this.icons = icons;

        // icons must not be null here. For each icon, the inner loop stops at the first
        // announcement of that type, so at most one announcement per icon gets the icon's name as
        // its title and its picture here. Other announcements of that type get only the picture
        // later, through findIcon in convert.
        for (int j = 0; j < icons.size(); j++) {
            for (int i = 0; i < data.size(); i++) {
                if (OrderValidator.isSameString(String.valueOf(data.get(i).getMsgType()), icons.get(j).getKey())) {
                    data.get(i).setTitle(icons.get(j).getName());
                    data.get(i).setPicUrl(icons.get(j).getPicUrl());
                    break;
                }
            }
        }
        // The whole list is refreshed because any row may have gained a title or picture.
        notifyDataSetChanged();

    }
}
