/*
 * Lets the user create or edit an SMS template for one business type, then saves it to the server.
 * onViewsReady reads an optional JSON-encoded template and the type from the intent. initContent
 * reads shortMessage and type, so both must be set before it runs. The editor shows stored content
 * with its bracket tags expanded and coloured, and tappable tag phrases append more tags.
 * Confirming opens a preview dialog, and saving sends either an add or an update request depending
 * on editMode. A text watcher caps the editor at 120 characters.
 */
package com.brirafen.admin.view.activity.mine.notice.sms;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.databinding.ActivityMessageModelAddBinding;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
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

public class MessageModelAddActivity
        extends BaseMany1Activity<BaseView, BasePresenter<BaseView, Releasable>, ActivityMessageModelAddBinding> {

    /**
     * Tag phrases shown in the flow view; the adapter and the click listener share this list, so a
     * clicked position indexes straight into it.
     */
    private List<String> flowTexts = new ArrayList<>();
    private FlowTextAdapter adapter;
    /**
     * True only when the intent carried a ShortMessageBean; submit uses it to choose between
     * updateModel and addModel.
     */
    private boolean editMode = false;
    private ShortMessageBean shortMessage;
    /**
     * Business type from the "type" extra, default 1; it picks the title wording, the tag set and
     * the tag conversion, and addModel sends it as BizType.
     */
    private int type = 1;
    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // Without this extra, shortMessage stays null and editMode stays false, so the page
        // creates a new template.
        if (getIntent().hasExtra("ShortMessageBean")) {
            shortMessage = new Gson().fromJson(getIntent().getStringExtra("ShortMessageBean"),
                                               ShortMessageBean.class);
            editMode = true;
        }
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initContent() {
        if (shortMessage == null) {
            // Only type 1 gets the first title wording; any other value falls to the second.
            setTitle(type == 1 ? "新建货架短信模板" : "新建柜机短信模板");
        } else {
            setTitle(type == 1 ? "修改货架短信模板" : "修改柜机短信模板");
        }
        initFlowView();
        // A new template starts from the empty string, which still clears the editor and sets the
        // button label.
        fillContent(shortMessage == null ? "" : shortMessage.getContent());
        binding.messageModelAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }


    @Override
    protected String getTitleText() {
        return "短信模板";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_model_add;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    private void showConfirmDialog() {
        // Refuses to open the preview while the editor is empty.
        if (TextUtils.isEmpty(binding.messageModelAddEdittext.getText().toString())) {
            ToastUtils.showSafe(hostContext, "短信内容不能为空");
            return;
        }
        MessageModelDialog dialog = new MessageModelDialog(hostContext);
        dialog.show();
        // The preview puts the brand-name tag in front of the editor text before converting tags
        // for type; the sent content is only the editor text, without this prefix.
        dialog.setMessage(OrderValidator.convertBracketTagsBy("【品牌名称】" + binding.messageModelAddEdittext.getText()
                .toString(),
                                                              type));
        dialog.setSaveListener(new MessageModelDialog.SaveListener() {
            @Override
            public void onSave() {
                // submit only starts an asynchronous request, so the dialog closes at once and the
                // loading dialog shows progress.
                submit();
                dialog.dismiss();
            }
        });
    }

    private void showLoading() {
        if (loadingDialog == null) loadingDialog = new LoadingDialog(hostContext);
        loadingDialog.show();
    }

    private void addModel() {
        String content = binding.messageModelAddEdittext.getText().toString();
        if (OrderValidator.isEmpty(content)) {
            ToastUtils.showSafe(hostContext, "消信发送内容不能为空");
            return;
        }
        showLoading();

        // Starts from the common parameters from UserGuard, adds the template fields and builds
        // the body with the second token.
        Map<String, String> params = UserGuard.getRequestParams(hostContext);
        // The editor holds displayed text, so it is converted with translateBracketTagsBy for type
        // before sending.
        params.put("Content", OrderValidator.translateBracketTagsBy(content, type));
        // New templates always send MsgType "1"; updateModel instead resends the stored bean's
        // MsgType.
        params.put("MsgType", "1");
        params.put("BizType", type + "");
        RequestBody body = RequestParams.buildBody(params, MyApplication.getInstance().getToken2());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().addMsgTemplate(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean userInfoBack) {
                        dismissLoading();
                        ToastUtils.showSafe(hostContext, userInfoBack.getExcuteMsg());

                        // The server message is always shown, but the page only closes when
                        // ExcuteResult is true, so a rejected template stays editable.
                        if (userInfoBack.isExcuteResult()) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoading();
                        // Shows the code and message joined by a hyphen, e.g. code 500 with "busy"
                        // gives "500-busy".
                        ToastUtils.showSafe(hostContext, code + "-" + msg);
                    }
                });
    }

    private void submit() {
        if (editMode) {
            updateModel();
        } else {
            addModel();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Rebuilds the editor from content: split into bracket parts, tag parts expanded for type and
     * coloured blue, other parts appended plain. The text watcher also calls it to restore earlier
     * text, so it must clear the editor first.
     */
    private void fillContent(String content) {
        ArrayList<String> items = OrderValidator.splitBracketParts(content);
        binding.messageModelAddEdittext.setText("");
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            if (OrderValidator.hasBracketTag(item)) {
                binding.messageModelAddEdittext.appendColoredText(OrderValidator.expandBracketTagsBy(item, type),
                                                  hostContext.getResources()
                                                          .getColor(R.color.tab_bar_blue));
            } else {
                binding.messageModelAddEdittext.append(item);
            }
        }
        // Puts the cursor at the end so typing continues after the restored content.
        binding.messageModelAddEdittext.setSelection(binding.messageModelAddEdittext.getText()
                                                             .length());
        // The label follows shortMessage, which is non-null exactly when editMode is true.
        if (shortMessage != null) {
            binding.messageModelAddButton.setText("确认修改");
        } else {
            binding.messageModelAddButton.setText("确认添加");
        }
    }

    private void initFlowView() {
        // Fills the empty list once with the tag phrases for type.
        flowTexts.addAll(NameMapping.getValues(type));
        adapter = new FlowTextAdapter(this, flowTexts);
        binding.messageModelAddFlowview.setAdapter(adapter);
        binding.messageModelAddFlowview.setOnItemClickListener(new FlowView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A tap appends the phrase in the tag colour through appendColoredText, the same
                // way fillContent shows expanded tags.
                binding.messageModelAddEdittext.appendColoredText(flowTexts.get(position),
                                                  getResources().getColor(R.color.tab_bar_blue));
            }
        });
        binding.messageModelAddEdittext.addTextChangedListener(new TextWatcher() {
            // Snapshot of the whole text taken before each change, used to undo an edit that goes
            // past the limit.
            String preData;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                preData = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting 12 characters into 118 gives 130, so fillContent restores the
                // 118-character snapshot; the edits made by that restore fire this watcher again,
                // and the counter ends at "118/120".
                if (s.length() > 120) {
                    fillContent(preData);
                    ToastUtils.showSafe(hostContext, "模板内容已达最大输入限制");
                } else {
                    binding.messageModelAddLimit.setText(s.length() + "/120");
                }
            }
        });
    }

    private void updateModel() {
        String content = binding.messageModelAddEdittext.getText().toString();
        if (OrderValidator.isEmpty(content)) {
            ToastUtils.showSafe(hostContext, "短信发送内容不能为空");
            return;
        }
        showLoading();

        Map<String, String> params = UserGuard.getRequestParams(hostContext);
        // An update keeps the template id, MsgType and BizType from the loaded bean, and only
        // Content comes from the editor; the conversion still uses the intent's type.
        params.put("MsgTemplateId", shortMessage.getMsgTemplateId() + "");
        params.put("Content", OrderValidator.translateBracketTagsBy(content, type));
        params.put("MsgType", shortMessage.getMsgType() + "");
        params.put("BizType", shortMessage.getBizType() + "");
        RequestBody body = RequestParams.buildBody(params, MyApplication.getInstance().getToken2());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().updateMsgTemplate(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean userInfoBack) {
                        dismissLoading();
                        ToastUtils.showSafe(hostContext, userInfoBack.getExcuteMsg());

                        if (userInfoBack.isExcuteResult()) {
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
}
