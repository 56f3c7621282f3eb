/*
 * Lets the user write a message template and submit it to the server, either as a new template or
 * as an edit of one passed in through the intent as JSON. onViewsReady decodes that bean and sets
 * edit mode, and initContent reads the bean to pick the title, the starting text and the button
 * label. Bracketed tags are shown in a highlight colour and converted by OrderValidator, both for
 * the preview dialog and for the request body. The submit button opens a preview dialog. Its save
 * action sends either the add request or the update request, and a response whose result flag is
 * true closes the screen.
 */
package com.brirafen.admin.view.activity.mine.notice.voice;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityMessageModelAddBinding;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.view.activity.function.WebViewActivity;
import com.brirafen.admin.view.base.BaseMany1Activity;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.MessageModelDialog;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

import app.adapter.FlowTextAdapter;
import app.data.repo.NameMapping;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VoiceModelAddActivity extends BaseMany1Activity<BaseView, BasePresenter<BaseView, Releasable>, ActivityMessageModelAddBinding> implements View.OnClickListener {
    /**
     * Created on the first showLoading call and reused after that; dismissLoading also copes with
     * it still being null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tag names shown as chips. The chip click handler looks names up here by position, so this
     * list must stay in step with what the adapter shows.
     */
    private List<String> tagList = new ArrayList<>();
    private FlowTextAdapter templateAdapter;
    /**
     * Template being edited, decoded from the intent extra; it stays null when a new template is
     * being created.
     */
    private VoiceMessageBean editingBean;
    /**
     * Read by submitMessage to choose between updateMessage and sendNewMessage.
     */
    private boolean isEditMode = false;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; both requests are built and sent directly in this class.
        return null;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The extra holds the template as a JSON string, and its presence alone puts the screen
        // into edit mode.
        if (getIntent().hasExtra("ShortMessageBean")) {
            String infoString = getIntent().getStringExtra("ShortMessageBean");
            editingBean = new Gson().fromJson(infoString, VoiceMessageBean.class);
            isEditMode = true;
        }
    }

    @Override
    protected void initContent() {
        setTitle(editingBean == null ? "新建文字模板" : "修改文字模板");
        // The chip list and text watcher are set up before the editor is filled, so the character
        // counter already updates while fillContent writes the starting text.
        initTemplateList();
        fillContent(editingBean == null ? "" : editingBean.getMsgContent());
        binding.tvTips.setVisibility(View.VISIBLE);
        binding.messageModelAddButton.setOnClickListener(this);
        binding.tvTips.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_add;
    }

    @Override
    protected String getTitleText() {
        return "短信模板";
    }


    private void showSubmitConfirm() {
        // This checks the raw text only, so whitespace-only input passes here; the submit methods
        // check again with OrderValidator.isEmpty.
        if (TextUtils.isEmpty(binding.messageModelAddEdittext.getText().toString())) {
            ToastUtils.showSafe(hostContext, "短信内容不能为空");
            return;
        }

        MessageModelDialog dialog = new MessageModelDialog(hostContext);
        dialog.show();
        // The preview puts a brand-name tag in front and converts bracket tags for display. The
        // prefix appears only in the preview and is not part of the submitted content.
        dialog.setMessage(OrderValidator.convertBracketTags("【品牌名称】" + binding.messageModelAddEdittext.getText().toString()));
        dialog.setSaveListener(new MessageModelDialog.SaveListener() {
            @Override
            public void onSave() {
                // This only starts the request. The dialog closes at once, and the loading dialog
                // covers the wait.
                submitMessage();
                dialog.dismiss();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext);
        }
        loadingDialog.show();
    }

    private void sendNewMessage() {
        String inputText = binding.messageModelAddEdittext.getText().toString();

        if (OrderValidator.isEmpty(inputText)) {
            ToastUtils.showSafe(hostContext, "消信发送内容不能为空");
            return;
        }

        showLoading();
        Map<String, String> terms = UserGuard.getRequestParams(hostContext);
        // Tags are translated back before sending. For a new template MsgType and BizType are
        // fixed at 1 and VoiceTime at 0.
        terms.put("Content", OrderValidator.translateBracketTags(inputText));
        terms.put("MsgType", "1");
        terms.put("BizType", "1");
        terms.put("VoiceTime", "0");

        // The parameter map and the app's second token are encoded together into the request body.
        RequestBody body = RequestParams.buildBody(terms, MyApplication.getInstance().getToken2());

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance()
                .getMainApi().addMessageTemplate(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                        dismissLoading();
                        ToastUtils.showSafe(hostContext, responseBooleanBean.getExcuteMsg());
                        // The server's message is shown either way, but the screen closes only
                        // when the result flag is true, so a rejected add leaves the text in place
                        // for editing.
                        if (responseBooleanBean.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoading();
                        // Errors show the code and message joined by a dash, for example
                        // "500-msg", and the screen stays open.
                        ToastUtils.showSafe(hostContext, code + "-" + msg);

                    }
                });
    }

    private void submitMessage() {
        if (isEditMode) {
            updateMessage();
            return;
        }
        sendNewMessage();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Rebuilds the editor from stored text. splitBracketParts cuts the content into pieces; tag
     * pieces are expanded and appended in the highlight colour, and the rest are appended as plain
     * text. Each change fires the text watcher, so the counter keeps up. The button label is then
     * set from whether a bean is being edited.
     */
    private void fillContent(String content) {
        ArrayList<String> groups = OrderValidator.splitBracketParts(content);
        binding.messageModelAddEdittext.setText("");
        for (int i = 0; i < groups.size(); i++) {
            String value = groups.get(i);
            if (OrderValidator.hasBracketTag(value)) {
                binding.messageModelAddEdittext.appendColoredText(OrderValidator.expandBracketTags(value), hostContext.getResources().getColor(R.color.tab_bar_blue));
            } else {
                binding.messageModelAddEdittext.append(value);
            }
        }
        // Puts the cursor after the last character so typing continues at the end.
        binding.messageModelAddEdittext.setSelection(binding.messageModelAddEdittext.getText().length());

        if (editingBean != null) {
            binding.messageModelAddButton.setText("确认修改");
        } else {
            binding.messageModelAddButton.setText("确认添加");
        }
    }


    private void initTemplateList() {
        // Names come from the shared NameMapping, which MessageModelFragment.showTags fills from
        // the server; when it holds nothing, no chips are shown.
        tagList.addAll(NameMapping.getNameValues());

        templateAdapter = new FlowTextAdapter(this, tagList);
        binding.messageModelAddFlowview.setAdapter(templateAdapter);

        binding.messageModelAddFlowview.setOnItemClickListener(new FlowView.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, View view) {
                // A chip click adds that tag's name to the editor in the highlight colour.
                binding.messageModelAddEdittext.appendColoredText(tagList.get(pos), getResources().getColor(R.color.tab_bar_blue));
            }
        });

        binding.messageModelAddEdittext.addTextChangedListener(new TextWatcher() {
            // Text from before each edit, kept so an over-long change can be undone.
            String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: the editor holds 140 characters and a paste of 5 more makes 145, so the
                // editor is rebuilt from the earlier 140-character text. fillContent re-enters
                // this watcher, which then sees lengths within the limit and updates the counter.
                if (s.length() > 140) {
                    // over the limit: restore the text from before this change
                    fillContent(previousText);
                    ToastUtils.showSafe(hostContext, "模板内容已达最大输入限制");
                    return;
                }
                binding.messageModelAddLimit.setText(s.length() + "/140");

            }
        });
    }

    /**
     * Sends the edited text along with the template id, message type and business type taken from
     * editingBean, so only the content changes on the server.
     */
    private void updateMessage() {
        String inputText = binding.messageModelAddEdittext.getText().toString();

        if (OrderValidator.isEmpty(inputText)) {
            ToastUtils.showSafe(hostContext, "短信发送内容不能为空");
            return;
        }
        showLoading();
        Map<String, String> terms = UserGuard.getRequestParams(hostContext);
        terms.put("MsgTemplateId", editingBean.getMsgTemplateId() + "");
        terms.put("Content", OrderValidator.translateBracketTags(inputText));
        terms.put("MsgType", editingBean.getMsgType() + "");
        terms.put("BizType", editingBean.getBizType() + "");
        terms.put("VoiceTime", "0");

        RequestBody body = RequestParams.buildBody(terms, MyApplication.getInstance().getToken2());

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance()
                .getMainApi().updateMessageTemplate(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                        dismissLoading();
                        ToastUtils.showSafe(hostContext, responseBooleanBean.getExcuteMsg());
                        // Same handling as the add request: the server's message is always shown,
                        // and the screen closes only on a true result.
                        if (responseBooleanBean.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoading();
                        ToastUtils.showSafe(hostContext, code + "-" + msg);

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_model_add_button:
                showSubmitConfirm();
                break;
            case R.id.tv_tips:
                // The tips text opens WebViewActivity with page type 6 and a fixed help page
                // address.
                Intent intent2 = new Intent(hostContext, WebViewActivity.class);
                intent2.putExtra("page_type", 6);
                intent2.putExtra("link", "https://app.example/StaticFile/VoiceNotice");
                startActivity(intent2);
                break;
        }
    }
}
