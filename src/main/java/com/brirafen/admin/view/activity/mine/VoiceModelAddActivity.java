/*
 * Screen for creating or editing a voice-message template. readIntentData decides the mode: a JSON
 * extra parsed into messageBean switches it to editing, and without that extra it creates a new
 * template. initView fills the tag strip and the tag-aware editor, preloads any existing content
 * and caps input at 140 characters. Tapping the button opens a confirmation preview. Confirming
 * sends a signed request to add or update the template, shows a loading dialog until the reply,
 * and closes the screen only when the server reports success.
 */
package com.brirafen.admin.view.activity.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.data.store.TagStore;
import com.brirafen.admin.adapter.FlowTagAdapter;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.RequestBodies;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.dialog.ConfirmDialog4;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.textwatch.SpannalEdittext;
import com.brirafen.dynetlib.http.HttpCallbacks;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 语音消息模板 新建/修改
 */
public class VoiceModelAddActivity extends BaseManyActivity {
    @BindView(R.id.message_model_add_flowview)
    FlowView flowview;
    @BindView(R.id.message_model_add_edittext)
    SpannalEdittext edittext;
    @BindView(R.id.message_model_add_limit)
    TextView tv_limit;
    @BindView(R.id.message_model_add_button)
    Button button;

    /**
     * Tag names shown in the flow strip. The strip's tap position indexes into this same list, so
     * the list is filled before the adapter is built.
     */
    private List<String> tags = new ArrayList<>();
    private FlowTagAdapter adapter;
    /**
     * Null in create mode. In edit mode it supplies the template id, message type and business
     * type sent with the update.
     */
    private VoiceMessageBean messageBean;
    /**
     * Set in the same branch that reads messageBean; submit uses it to choose between update and
     * add.
     */
    private boolean isEditMode = false;  //修改模式

    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_add;
    }

    @Override
    protected void readIntentData() {
        super.readIntentData();
        // The extra holds the template as JSON. Without it the screen stays in create mode.
        if (getIntent().hasExtra("ShortMessageBean")) {
            messageBean = new Gson().fromJson(getIntent().getStringExtra("ShortMessageBean"), VoiceMessageBean.class);
            isEditMode = true;
        }
    }

    @Override
    protected void initView() {
        // Relies on readIntentData having run first, because both the title and the preloaded text
        // come from messageBean.
        setTitleText(messageBean == null ? "新建文字模板" : "修改文字模板");
        setupFlowAndEditor();

        // Create mode starts from an empty string, so fillContent only clears the editor and sets
        // the button label.
        String tts = messageBean == null ? "" : messageBean.getMsgContent();
        fillContent(tts);
    }

    private void setupFlowAndEditor() {
        tags.addAll(TagStore.getTags());
        adapter = new FlowTagAdapter(this, tags);
        flowview.setAdapter(adapter);
        flowview.setOnItemClickListener(new FlowView.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, View view) {
                // Inserts the tapped tag into the editor as a colored tag span rather than as
                // plain text.
                edittext.addTag(tags.get(postion), getResources().getColor(R.color.tab_bar_blue));
            }
        });

        edittext.addTextChangedListener(new TextWatcher() {
            // Snapshot of the whole text taken before every change, used to roll back an edit that
            // is too long.
            String previousText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with 139 characters, pasting two more gives 141, so the editor is
                // rebuilt from the 139-character snapshot and a limit toast is shown.
                if (s.length() > 140) {
                    fillContent(previousText);
                    ToastUtils.show(mContext, "模板内容已达最大输入限制");
                } else {
                    // Otherwise the counter shows the current length against the cap, for example
                    // 57/140.
                    tv_limit.setText(s.length() + "/140");
                }
            }
        });
    }

    private void fillContent(String content) {

        // Splits the text into tag tokens and plain runs, so tags come back as spans instead of
        // raw text.
        ArrayList<String> strings = StringUtils.splitByTags(content);
        // Clearing first makes this a full replacement, which is used both for preloading and for
        // rolling back an edit that is too long.
        edittext.setText("");
        for (int i = 0; i < strings.size(); i++) {
            String item = strings.get(i);
            if (StringUtils.isTag(item)) {
                edittext.addTag(StringUtils.getTagName(item), mContext.getResources().getColor(R.color.tab_bar_blue));
            } else {
                edittext.append(item);
            }
        }
        // Puts the cursor after the rebuilt content.
        edittext.setSelection(edittext.getText().length());
        // The button label follows the mode: a confirm-edit label when a template was passed in,
        // otherwise a confirm-add label.
        if (messageBean != null) {
            button.setText("确认修改");
        } else {
            button.setText("确认添加");
        }
    }

    @OnClick({R.id.message_model_add_button, R.id.tv_tips})
    protected void OnClickLinsenter(View view) {
        switch (view.getId()) {
            case R.id.message_model_add_button:
                confirmSend();
                break;
            case R.id.tv_tips:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("page_type", 6);
                intent.putExtra("link", "https://appapi.example/StaticFile/VoiceNotice");
                startActivity(intent);
                break;
        }
    }

    private void showLoading() {
        // The dialog is created on first use and reused on later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so every reply path can
     * call it.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 创建消息模板
     */
    private void addVoiceModel() {
        String content = edittext.getText().toString();
        // Empty content is rejected here as well as in confirmSend.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(this.mContext, "消信发送内容不能为空");
            return;
        }
        showLoading();
        // Starts from the shared request parameters and adds the template fields on top.
        Map<String, String> parameters = ParamUtils.getCommonParams(this.mContext);
        // The editor text passes through StringUtils.toTemplateContent before sending, rather than
        // being sent as displayed.
        parameters.put("Content", StringUtils.toTemplateContent(content));
        // New templates are always sent with fixed message and business types and a voice time of
        // zero.
        parameters.put("MsgType", "1");
        parameters.put("BizType", "1");
        parameters.put("VoiceTime", "0");
        // The body is built from the parameters together with the current user token.
        RequestBody body = RequestBodies.RequestSigner.buildBody(parameters, MyApplication.getInstance().getUserToken());


        ApiClient.getApi(mContext).addMessageTemplate(body).compose(ApiClient.applySchedulers()).subscribe(new HttpCallbacks.ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean gsonObject) {
                hideLoading();
                ToastUtils.show(mContext, gsonObject.getExcuteMsg());
                // The server message is shown either way, but the screen closes only when the
                // result flag is true, so a rejected request leaves the text in place for another
                // try.
                if (gsonObject.isExcuteResult()) {
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The loading dialog is closed and the screen stays open, showing the error code
                // and message joined by a dash.
                hideLoading();
                ToastUtils.show(mContext, errorCode + "-" + msg);
            }
        });
    }

    /**
     * 修改模板
     */
    private void updateVoiceModel() {
        String content = edittext.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(this.mContext, "短信发送内容不能为空");
            return;
        }
        showLoading();
        Map<String, String> parameters = ParamUtils.getCommonParams(this.mContext);
        // An update identifies the template by its id and keeps its original message and business
        // types. Only the content changes, and the voice time is again fixed at zero.
        parameters.put("MsgTemplateId", messageBean.getMsgTemplateId() + "");
        parameters.put("Content", StringUtils.toTemplateContent(content));
        parameters.put("MsgType", messageBean.getMsgType() + "");
        parameters.put("BizType", messageBean.getBizType() + "");
        parameters.put("VoiceTime", "0");
        RequestBody body = RequestBodies.RequestSigner.buildBody(parameters, MyApplication.getInstance().getUserToken());
        ApiClient.getApi(mContext).updateMessageTemplate(body).compose(ApiClient.applySchedulers()).subscribe(new HttpCallbacks.ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean gsonObject) {
                hideLoading();
                ToastUtils.show(mContext, gsonObject.getExcuteMsg());
                if (gsonObject.isExcuteResult()) {
                    finish();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                hideLoading();
                ToastUtils.show(mContext, errorCode + "-" + msg);
            }
        });
    }

    /**
     * 显示确认对话框
     */
    private void confirmSend() {
        // Empty text never reaches the confirmation dialog.
        if (TextUtils.isEmpty(edittext.getText().toString())) {
            ToastUtils.show(mContext, "短信内容不能为空");
            return;
        }
        final ConfirmDialog4 confirmDialog = new ConfirmDialog4(mContext);
        confirmDialog.show();
        // The preview puts a fixed label in front of the editor text and renders it with
        // StringUtils.toPreview.
        confirmDialog.setContent(StringUtils.toPreview("【公司标签】" + edittext.getText().toString()));
        confirmDialog.setConfirmListener(new ConfirmDialog4.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Submitting starts the request. The dialog is dismissed right away, while the
                // loading dialog covers the wait.
                submit();
                confirmDialog.dismiss();
            }
        });
    }

    private void submit() {
        // Chooses update or create from the mode fixed when the intent was read.
        if (isEditMode) {
            updateVoiceModel();
        } else {
            addVoiceModel();
        }
    }


    @Override
    protected String getTitleText() {
        return "短信模板";
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
