/*
 * Lists voice message templates, each with playback progress, a template-type label, a
 * default-template marker, and play and remove buttons. Actions go to the VoiceActionListener set
 * through setListener. For play, the adapter marks which row is playing, then passes that row's
 * seek bar and current-time view to onPlay. Default marking applies only to non-system templates
 * whose appeal status is 1.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.DateUtils;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;

import java.util.List;

public class VoiceMessageAdapter2 extends BaseRecyclerAdapter<VoiceMessageBean> {
    private VoiceActionListener listener;

    /**
     * onPlay receives the row's live views, which belong to that row only until it is recycled.
     */
    public interface VoiceActionListener {
        void onSelect(int position);

        void onPlay(int position, SeekBar seek_bar, TextView tv_current_time);

        void onRemove(int position, VoiceMessageBean message);
    }

    public VoiceMessageAdapter2(Context context, List<VoiceMessageBean> data) {
        super(context, data, R.layout.item_voice_model);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, VoiceMessageBean item, int position) {

        holder.setText3(R.id.tv_total_time, DateUtils.formatTime(item.getVoiceTime()));

        TextView tv_current_time = (TextView) holder.findView(R.id.tv_current_time);

        tv_current_time.setText(DateUtils.formatTime(item.getCurrentTime()));

        SeekBar seek_bar = (SeekBar) holder.findView(R.id.seek_bar);

        if (item.getVoiceTime() > 0) {
            // The product is computed as a long so current time times the bar maximum cannot
            // overflow an int. With current 15, total 60 and max 100, progress is 1500 / 60 = 25.
            // A total of 0 or less resets progress instead of dividing by zero.
            seek_bar.setProgress((int) ((long) item.getCurrentTime() * seek_bar.getMax() / item.getVoiceTime()));
        } else {
            seek_bar.setProgress(0);
        }

        ImageView iv_default = (ImageView) holder.findView(R.id.iv_default);

        RelativeLayout rl_default = (RelativeLayout) holder.findView(R.id.rl_default);

        RelativeLayout rl_page = (RelativeLayout) holder.findView(R.id.rl_page);


        // Unlike the other callbacks, listener is not null-checked here, so it must be set before
        // an eligible row is tapped.
        rl_default.setOnClickListener(v -> {
            if (item.getAppealStatus() == 1 && !item.isSystem()) {
                listener.onSelect(position);
            }
        });

        iv_default.setVisibility(View.VISIBLE);
        // The selected icon marks the default template and the unselected icon marks other
        // eligible rows. The marker is hidden for system templates and for any other appeal
        // status.
        if (item.getAppealStatus() == 1 && item.isDefault() && !item.isSystem()) {
            iv_default.setImageResource(R.drawable.icon_right_top_select);
        } else if (item.getAppealStatus() == 1 && !item.isSystem()) {
            iv_default.setImageResource(R.drawable.icon_right_top_un_select);
        } else {
            iv_default.setVisibility(View.GONE);
        }

        // System templates show the system label and hide rl_page whatever their template type.
        // Type 4 gives the same label to non-system items, and unknown types show an empty label.
        if (item.isSystem()) {
            holder.setText3(R.id.tv_type, "系统模板");
            rl_page.setVisibility(View.GONE);
        } else {
            rl_page.setVisibility(View.VISIBLE);
            switch (item.getMsgTemplateType()) {
                case 1:
                    holder.setText3(R.id.tv_type, "公司模板");
                    break;
                case 2:
                    holder.setText3(R.id.tv_type, "站点模板");
                    break;
                case 3:
                    holder.setText3(R.id.tv_type, "个人自定义模板");
                    break;
                case 4:
                    holder.setText3(R.id.tv_type, "系统模板");
                    break;
                default:
                    holder.setText3(R.id.tv_type, "");
                    break;
            }
        }


        ImageView iv_state = (ImageView) holder.findView(R.id.iv_state);

        if (item.isStart()) {
            iv_state.setImageResource(R.drawable.icon_voice_start);
        } else {
            iv_state.setImageResource(R.drawable.icon_voice_stop);
        }

        iv_state.setOnClickListener(v -> {

            // Only the tapped row is marked started and every other row is stopped. The whole list
            // is then rebound so each play icon shows the new state.
            data.get(position).setStart(true);

            for (int i = 0; i < data.size(); i++) {
                if (i != position) {
                    data.get(i).setStart(false);
                }
            }

            notifyDataSetChanged();
            if (listener != null) {
                listener.onPlay(position, seek_bar, tv_current_time);
            }
        });

        // The edit button is hidden on every row.
        holder.findView(R.id.item_short_message_edit).setVisibility(View.GONE);

        holder.findView(R.id.item_short_message_remove).setOnClickListener(v -> {
            if (listener != null)
                listener.onRemove(position, item);
        });


    }

    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }
}
