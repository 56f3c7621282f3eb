/*
 * Shows a one-line summary of the saved message-notice setting and opens the two screens that edit
 * it. The setting is a JSON array of MessageViewBean kept in shared preferences under
 * "message_notice_setting". It is read again in every onResume, so changes made on either
 * sub-screen appear when the user comes back.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessageViewBean;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

/**
 * 消息模板
 */

public class MessageModelActicity extends BaseManyActivity implements View.OnClickListener {
    @BindView(R.id.message_model_method)
    RelativeLayout messageModelMethod;
    @BindView(R.id.message_model_model)
    RelativeLayout messageModelModel;
    @BindView(R.id.message_model_type)
    TextView messageModelType;
    /**
     * The last parsed setting; stays null until a non-empty stored value has been read.
     */
    private List<MessageViewBean> messageViews;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model;
    }

    @Override
    protected String getTitleText() {
        return "消息模板";
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        messageModelMethod.setOnClickListener(this);
        messageModelModel.setOnClickListener(this);
    }


    private void loadMessageSetting() {
        // An empty or missing preference leaves the label as it was.
        if (StringUtils.isNotEmpty(SpUtils.getString(mContext, "message_notice_setting", ""))) {
            messageViews = new Gson().fromJson(SpUtils.getString(mContext, "message_notice_setting", ""), new TypeToken<List<MessageViewBean>>() {
            }.getType());
            if (messageViews != null) {
                // The first entry's isOne flag alone decides between the single case and the
                // multiple case for the whole list.
                if (messageViews.get(0).isOne()) {//单一短信
                    for (MessageViewBean messageView : messageViews) {
                        // If several entries are selected, the last one wins because each
                        // overwrites the label; if none is selected, the label keeps its previous
                        // text.
                        if (messageView.isSelect()) {
                            messageModelType.setText("发送" + messageView.getName());
                        }
                    }
                } else {//多种
                    messageModelType.setText("发送多种");
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
         // Loaded here rather than in initData so the label refreshes each time the screen returns
         // to the foreground.
         loadMessageSetting();
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.message_model_method:
                startActivity(new Intent(this, MessageNoticeMethodActivity.class));
                break;
            case R.id.message_model_model:
                startActivity(new Intent(this, MessageModelModelActivity.class));
                break;
        }
    }
}
