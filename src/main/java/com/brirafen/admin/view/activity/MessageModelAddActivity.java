/*
 * Creates a new SMS template or edits an existing one, in an editor where template tags appear as
 * colored text. If the intent extra "ShortMessageBean" holds a JSON template, initData parses it
 * and switches to edit mode. initViews then builds the tag palette and the 120-character limit
 * watcher, and fills the editor. The button opens a preview dialog; confirming it sends an update
 * with the template's existing ids and types, or a create with type 1. Either request shows a
 * loading dialog and hides it on any reply. It toasts the server message and closes the screen
 * only when the server reports success.
 */
package com.brirafen.admin.view.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.model.helper.TagsHelper;
import com.brirafen.admin.adapter.TagAdapter;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.SpannalEdittext;
import com.brirafen.admin.widget.dialog.ConfirmDialog3;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 短信模板新增与编辑
 */

public class MessageModelAddActivity extends BaseManyActivity {

    @BindView(R.id.message_model_add_edittext)
    SpannalEdittext edittext;
    @BindView(R.id.message_model_add_flowview)
    FlowView flowview;
    @BindView(R.id.message_model_add_button)
    Button button;
    @BindView(R.id.message_model_add_limit)
    TextView tv_limit;

    private TagAdapter flowAdapter;
    /**
     * Tag labels from TagsHelper in the order the flow view shows them; positions from click
     * callbacks index this list.
     */
    private List<String> templateTags = new ArrayList<>();

    /**
     * Set only when the intent carries a template; submit uses it to choose update over create.
     */
    private boolean isEdit = false;
    /**
     * The template being edited, or null when adding; it also picks the title and the button text.
     */
    private ShortMessageBean messageBean;
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_add;
    }

    @Override
    protected String getTitleText() {
        return "短信模板";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("ShortMessageBean")) {
            messageBean = new Gson().fromJson(getIntent().getStringExtra("ShortMessageBean"), ShortMessageBean.class);
            isEdit = true;
        }
    }

    @Override
    protected void initViews() {
        setTitleText(messageBean == null ? "新增短信模板" : "编辑短信模板");
        setupFlowAndInput();
        // A new template passes an empty string, which leaves the editor blank but still sets the
        // button text.
        fillContent(messageBean == null ? "" : messageBean.getContent());
    }

    private void setupFlowAndInput(){
        templateTags.addAll(TagsHelper.getTags());
        Log.e("TGA",new Gson().toJson(templateTags));
        flowAdapter = new TagAdapter(this, templateTags);
        flowview.setAdapter(flowAdapter);
        flowview.setOnItemClickListener(new FlowView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View item) {
                // Passes the tapped tag's label and the tab_bar_blue color to the editor, so tags
                // are set apart from plain text by color.
                edittext.appendColoredText(templateTags.get(position), getResources().getColor(R.color.tab_bar_blue));
            }
        });

        // 输入长度限制
        edittext.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A snapshot of the text before each change, put back if the change goes over the
                // limit.
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, at 118 characters, pasting 5 more gives 123, which is over 120, so
                // the editor is rebuilt from the 118-character snapshot and a toast is shown.
                if (s.length() > 120) {
                    // fillContent rebuilds the text with setText and appends, and each step
                    // re-enters this watcher. The restored text is within the limit, so those
                    // passes only update the counter, ending at the snapshot's length.
                    fillContent(previousText);
                    ToastUtils.show(mContext, "模板内容已达最大输入限制");
                } else {
                    // For example, 37 characters shows "37/120".
                    tv_limit.setText(s.length() + "/" + 120);
                }
            }
        });
    }

    private void fillContent(String content) {
        // Each piece that isTag accepts is shown through getTagText in blue; every other piece is
        // appended unchanged.
        ArrayList<String> list = StringUtils.splitContent(content);
        // Cleared first so a rebuild never adds to text that is already there.
        edittext.setText("");
        // 设置文本
        for (int i = 0; i < list.size(); i++) {
            String string = list.get(i);
            if (StringUtils.isTag(string)) {
                edittext.appendColoredText(StringUtils.getTagText(string), mContext.getResources().getColor(R.color.tab_bar_blue));
            } else {
                edittext.append(string);
            }
        }
        // 光标移到末尾
        edittext.setSelection(edittext.getText().length());
        // The button label follows messageBean rather than isEdit; initData sets both together.
        if (messageBean != null) {
            button.setText("确认修改");
        } else {
            button.setText("确认添加");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.message_model_add_button})
    protected void OnClickLinsenter(View v) {
        switch (v.getId()) {
            case R.id.message_model_add_button://确认按钮
                confirmSend();
                break;
        }
    }

    private void showLoading() {
        // Created the first time it is needed and reused for later submissions.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog was ever created or it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /**
     * 创建短信模板
     */
    private void createTemplate() {
        String content = edittext.getText().toString();
        // A second emptiness check inside the request method; confirmSend already rejects empty
        // text before the dialog opens.
        if (StringUtils.isEmpty(content)) {
            ToastUtils.show(mContext, "消信发送内容不能为空");
            return;
        }
        showLoading();
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        // The editor's text is converted by toTemplateContent before sending, so the server gets
        // the template format, not the text as displayed.
        params.put("Content", StringUtils.toTemplateContent(content));
        // New templates are always sent with MsgType and BizType "1"; edits keep the template's
        // own values.
        params.put("MsgType", "1");
        params.put("BizType", "1");
        // The params and the app's token are packed together into the request body.
        RequestBody requestBody = RequestBodyBuilder.build(params, MyApplication.getInstance().getToken());
        // The call passes through the client's scheduler and result transformers before the
        // callback sees the outcome.
        ApiClient.getService(mContext).addMsgTemplate(requestBody)
                .compose(ApiClient.schedulerTransformer())
                .compose(ApiClient.resultTransformer())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean comeBackBean) {
                        hideLoading();
                        ToastUtils.show(mContext, comeBackBean.getExcuteMsg());
                        // The screen stays open when the server refuses, so the user can change
                        // the text and try again.
                        if (comeBackBean.isExcuteResult()) finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        hideLoading();
                        // Failures show as code and message joined by a dash; for example, code
                        // 401 with message "x" shows "401-x".
                        ToastUtils.show(mContext, errorCode + "-" + errorMsg);
                    }
                });
    }

    /**
     * 编辑短信模板
     */
    private void updateTemplate() {
        String conent = edittext.getText().toString();
        if (StringUtils.isEmpty(conent)) {
            ToastUtils.show(mContext, "短信发送内容不能为空");
            return;
        }
        showLoading();
        Map<String, String> params = CommonParams.getBaseParams(mContext);
        // Ids and types come from the parsed bean; only the content comes from the editor.
        params.put("MsgTemplateId", messageBean.getMsgTemplateId() + "");
        params.put("Content", StringUtils.toTemplateContent(conent));
        params.put("MsgType", messageBean.getMsgType() + "");
        params.put("BizType", messageBean.getBizType() + "");
        RequestBody requestBody = RequestBodyBuilder.build(params, MyApplication.getInstance().getToken());
        ApiClient.getService(mContext).updateMsgTemplate(requestBody)
                .compose(ApiClient.schedulerTransformer())
                .compose(ApiClient.resultTransformer())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean comeBackBean) {
                        hideLoading();
                        ToastUtils.show(mContext, comeBackBean.getExcuteMsg());
                        if (comeBackBean.isExcuteResult()) finish();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        hideLoading();
                        ToastUtils.show(mContext, errorCode + "-" + errorMsg);
                    }
                });
    }

    private void confirmSend() {
        if (TextUtils.isEmpty(edittext.getText().toString())) {
            ToastUtils.show(mContext, "短信内容不能为空");
            return;
        }
        final ConfirmDialog3 confirmDialog = new ConfirmDialog3(mContext);
        confirmDialog.show();

        // The preview puts a company label prefix in front of the text before formatPreview
        // renders it; the prefix is not part of the content that is sent.
        confirmDialog.setContent(StringUtils.formatPreview("【公司标签】" + edittext.getText().toString()));
        confirmDialog.setOnConfirmListener(new ConfirmDialog3.OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The request is asynchronous, so the confirm dialog closes right away while the
                // loading dialog stays up until the reply.
                submit();
                confirmDialog.dismiss();
            }
        });
    }

    private void submit() {
        // isEdit is fixed in initData, so the same screen always sends the same kind of request.
        if (isEdit) {
            updateTemplate();
        } else {
            createTemplate();
        }
    }
}
