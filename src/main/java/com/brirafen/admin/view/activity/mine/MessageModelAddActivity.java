/*
 * Lets the user create or edit an SMS template whose text mixes plain words with keyword chips
 * picked from a tag list. initIntent picks the mode: a JSON ShortMessageBean extra means edit,
 * otherwise add. initViews sets the title, fills the tag list and the editor, and a text watcher
 * caps the content at 120 characters. The button opens a preview dialog. Confirming it calls
 * submit, which sends the formatted content, signed with the user token, to the update or the add
 * endpoint. A loading dialog shows until the response, and the page closes when the server reports
 * success.
 */
package com.brirafen.admin.view.activity.mine;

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
import com.brirafen.admin.mvp.model.TagStore;
import com.brirafen.admin.adapter.FlowTagAdapter;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.RequestBodies;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.dialog.ConfirmDialog4;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.textwatch.SpannalEdittext;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 消息模板添加/编辑页面
 */

public class MessageModelAddActivity extends BaseManyActivity {
    @BindView(R.id.message_model_add_flowview)
    FlowView flowview;
    @BindView(R.id.message_model_add_edittext)
    SpannalEdittext edittext;
    @BindView(R.id.message_model_add_limit)
    TextView tv_limit;
    @BindView(R.id.message_model_add_button)
    Button button;
    /**
     * Tag names shown in the flow view. Positions here match the adapter's items, so a tapped
     * position indexes this list directly.
     */
    private List<String> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Non-null only in edit mode. It supplies the template id and the message and business types
     * sent with an update.
     */
    private ShortMessageBean shortMessageBean;//短信息
    /**
     * Set together with shortMessageBean; submit uses it to choose update over add.
     */
    private boolean isEdit = false;
    private FlowTagAdapter adapter;


    @Override
    protected void initIntent() {
        super.initIntent();
        // Without the extra, the page stays in add mode with no bean.
        if (getIntent().hasExtra("ShortMessageBean")) {
            shortMessageBean = new Gson().fromJson(getIntent().getStringExtra("ShortMessageBean"), ShortMessageBean.class);
            isEdit = true;
        }
    }

    @Override
    protected void initViews() {
        setTitleText(shortMessageBean == null ? "新建短信模板" : "修改短信模板");
        setupFlowLabel();
        // An empty string gives an empty editor for a new template.
        updateSmsContent(shortMessageBean == null ? "" : shortMessageBean.getContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_add;
    }

    private void setupFlowLabel() {
        list.addAll(TagStore.getTags());
        Log.e("TGA", new Gson().toJson(list));
        adapter = new FlowTagAdapter(this, list);
        flowview.setAdapter(adapter);
        flowview.setOnItemClickListener(new FlowView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The tapped tag goes in as a colored span, not as plain text.
                edittext.addSpanText(list.get(position), getResources().getColor(R.color.tab_bar_blue));
            }
        });
        edittext.addTextChangedListener(new TextWatcher() {
            // Text as it was before the current edit. It is captured in beforeTextChanged and
            // restored when the edit would go over the limit.
            private String mOldText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mOldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 超过 120 字时恢复为修改前的内容
                if (s.length() > 120) {
                    // Restoring goes through updateSmsContent, which rebuilds the keyword spans
                    // from the old text. For example, pasting 10 characters into 115 gives 125, so
                    // the 115-character text comes back.
                    updateSmsContent(mOldText);
                    ToastUtils.showToast(context, "模板内容已达最大输入限制");
                } else {
                    // The counter shows the current length over the limit, for example 37/120.
                    tv_limit.setText(s.length() + "/120");
                }

            }
        });
    }

    /**
     * Rebuilds the editor from stored content. splitKeywords breaks it into pieces; pieces
     * recognized as keywords become colored spans labelled with their keyword name, and the rest
     * is appended as plain text. Clearing first means the result replaces what was shown rather
     * than adding to it.
     */
    private void updateSmsContent(String content) {
        ArrayList<String> keyWords = StringUtils.splitKeywords(content);
        edittext.setText("");
        for (int i = 0; i < keyWords.size(); i++) {
            String key = keyWords.get(i);
            if (StringUtils.isKeyword(key)) {
                edittext.addSpanText(StringUtils.getKeywordName(key), context.getResources().getColor(R.color.tab_bar_blue));
            } else {
                edittext.append(key);
            }
        }
        // The cursor moves to the end so further typing continues after the rebuilt text.
        edittext.setSelection(edittext.getText().length());
        // The button label follows the mode: 确认修改 when editing, 确认添加 when adding.
        if (shortMessageBean != null) button.setText("确认修改");
        else button.setText("确认添加");
    }

    @OnClick(R.id.message_model_add_button)
    protected void OnClickLinsenter(View view) {
        switch (view.getId()) {

            case R.id.message_model_add_button:

                showConfirmDialog();

                break;

        }
    }

    /**
     * The loading dialog is created on first use and reused for later requests.
     */
    private void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    public void hideLoading() {
        // Guarded, so a call with no dialog, or with one already dismissed, does nothing.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    private void updateTemplateEdit() {
        String text2 = edittext.getText().toString();
        if (StringUtils.isEmpty(text2)) {
            ToastUtils.showToast(context, "短信发送内容不能为空");
            return;
        }
        showLoading();
        Map<String, String> params = ParamUtils.getBaseParams(context);
        // Appending an empty string turns each value into text, whatever its type, for the string
        // parameter map.
        params.put("MsgTemplateId", shortMessageBean.getMsgTemplateId() + "");//模板ID
        // Content passes through formatContent here as well as in addTemplate, so both endpoints
        // get it in the same form.
        params.put("Content", StringUtils.formatContent(text2));
        params.put("MsgType", shortMessageBean.getMsgType() + "");
        params.put("BizType", shortMessageBean.getBizType() + "");
        // The base parameters and the template fields are signed with the user's token into the
        // request body.
        RequestBody body = RequestBodies.RequestSigner.sign(params, MyApplication.getInstance().getUserToken());
        ApiClient.Manager.request(ApiClient.Manager.getInstance().getServer().updateShortMsgTemplate(body))
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {

                    @Override
                    public void onSuccess(ResponseBooleanBean responseIntegerBean) {
                        hideLoading();
                        ToastUtils.showToast(context, responseIntegerBean.getExcuteMsg());
                        // The server message is shown either way. The page closes only when the
                        // result flag is true, so after a refused update the user stays on the
                        // page.
                        if (responseIntegerBean.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // The error is shown as the code and the message joined by a hyphen.
                        ToastUtils.showToast(context, code + "-" + msg);
                    }
                });

    }

    private void addTemplate() {
        String text2 = edittext.getText().toString();
        if (StringUtils.isEmpty(text2)) {
            ToastUtils.showToast(context, "消信发送内容不能为空");
            return;
        }
        showLoading();
        Map<String, String> params = ParamUtils.getBaseParams(context);
        params.put("Content", StringUtils.formatContent(text2));
        // New templates are always sent with MsgType and BizType 1, while updates resend the
        // values from the template being edited.
        params.put("MsgType", "1");
        params.put("BizType", "1");
        RequestBody body = RequestBodies.RequestSigner.sign(params, MyApplication.getInstance().getUserToken());

        ApiClient.Manager.request(ApiClient.Manager.getInstance().getServer().addShortMsgTemplate(body))
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {

                    @Override
                    public void onSuccess(ResponseBooleanBean responseIntegerBean) {
                        hideLoading();
                        ToastUtils.showToast(context, responseIntegerBean.getExcuteMsg());
                        if (responseIntegerBean.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.showToast(context, code + "-" + msg);

                    }
                });
    }


    private void showConfirmDialog() {
        // Empty content is rejected before any dialog opens. The submit methods also check for it
        // before sending.
        if (TextUtils.isEmpty(edittext.getText().toString())) {
            ToastUtils.showToast(context, "短信内容不能为空");
            return;
        }
        final ConfirmDialog4 dialog4 = new ConfirmDialog4(context);
        dialog4.show();
        // The 【公司标签】 prefix is added only to the preview text. Submitted content comes from the
        // editor alone.
        dialog4.setContent(StringUtils.formatPreview("【公司标签】" + edittext.getText().toString()));
        dialog4.setConfirmListener(new ConfirmDialog4.ConfirmListener() {
            @Override
            public void onConfirm() {
                // submit runs before the dialog is dismissed, so for non-empty content the loading
                // dialog is already showing when the preview closes.
                submit();
                dialog4.dismiss();
            }
        });
    }

    private void submit() {
        // isEdit, set in initIntent, picks the endpoint.
        if (isEdit) {
            updateTemplateEdit();
        } else {
            addTemplate();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String getTitleText() {
        // A base title. initViews sets the add or edit title through setTitleText.
        return "短信模板";
    }
}
