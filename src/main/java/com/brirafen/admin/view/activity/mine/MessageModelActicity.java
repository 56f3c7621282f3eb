/*
 * Menu screen for message templates. Three rows each open another screen, and a text line sums up
 * which sending choice is saved. initViews registers the activity itself as the click listener for
 * the rows, and onClick dispatches on the view id. Each onResume rereads the JSON list saved under
 * message_notice_setting in preferences, so the summary shows changes made on the screens this one
 * opened.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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


    //通知方式
    @BindView(R.id.message_model_method)
    RelativeLayout messageModelMethod;
    //通知类型
    @BindView(R.id.message_model_model)
    RelativeLayout messageModelModel;

    @BindView(R.id.message_model_type)
    TextView messageModelType;

    @BindView(R.id.message_voice_model)
    RelativeLayout messageVoiceModel;

    /**
     * Parsed from preferences on each refresh. It stays null until a saved setting exists.
     */
    private List<MessageViewBean> messageList;

    @Override
    protected void initViews() {

        messageModelMethod.setOnClickListener(this);
        messageModelModel.setOnClickListener(this);
        messageVoiceModel.setOnClickListener(this);
    }


    /**
     * If nothing is saved, the method returns early and leaves the text as it was. When the first
     * entry's isOne flag is set, the text becomes 发送 plus the name of a selected entry; if several
     * are selected, the last one in the list wins. Otherwise it reads 发送多种.
     */
    private void refreshModelText() {
        if (StringUtils.isNotEmpty(SpUtils.getString(context, "message_notice_setting", ""))) {
            messageList = new Gson().fromJson(SpUtils.getString(context, "message_notice_setting", ""), new TypeToken<List<MessageViewBean>>() {
            }.getType());
        } else return;

        if (messageList != null) {
            if (messageList.get(0).isOne()) {
                for (MessageViewBean bean : messageList) {
                    if (bean.isSelect()) {
                        messageModelType.setText("发送" + bean.getName());
                    }
                }
            } else {
                messageModelType.setText("发送多种");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than in initViews picks up settings changed on another screen
        // once the user comes back.
        refreshModelText();
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three rows fall through and do nothing.
        switch (view.getId()) {
            case R.id.message_model_method:
                startActivity(new Intent(this, MessageNoticeMethodActivity.class));
                break;
            case R.id.message_model_model:
                startActivity(new Intent(this, MessageModelModelActivity.class));
                break;
            case R.id.message_voice_model:

                startActivity(new Intent(this, MessangeModelNewActivity.class));

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleText() {
        return "消息模板";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model;
    }
}
