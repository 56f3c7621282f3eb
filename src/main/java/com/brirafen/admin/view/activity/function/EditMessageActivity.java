/*
 * Edits the receiver phone number for one express SMS and resends it. initData reads the company
 * code, express number, distribution type, pickup code, phone number and station id from the
 * intent. It shows them in read-only fields and leaves only the phone field editable and focused.
 * A text watcher warns when an 11-character entry is not a valid phone number. The resend button
 * requires at least 11 characters before calling resend on the presenter built by newPresenter.
 * The activity, as MessageEditContract.IView, supplies the request parameters and a one-item
 * message list, and onSendSuccess returns result 1002 and closes.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.MessageEditContract;
import com.brirafen.admin.mvp.presenter.MessageEditPresenter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditMessageActivity extends BaseManyActivity implements MessageEditContract.IView {

    @BindView(R.id.et_cancle_save)
    TextView etCancleSave;
    @BindView(R.id.et_sms_company)
    TextInputEditText etSmsCompany;
    @BindView(R.id.et_sms_number)
    TextInputEditText etSmsNumber;
    @BindView(R.id.et_distribute_way)
    TextInputEditText etDistributeWay;
    @BindView(R.id.et_quhuo_code)
    TextInputEditText etQuhuoCode;
    @BindView(R.id.et_phone_number)
    TextInputEditText etPhoneNumber;
    @BindView(R.id.btn_send_again_2)
    Button btnSendAgain2;

    /**
     * Express company code: it is resolved to a display name for the screen and sent unchanged as
     * the express company id.
     */
    private String company = "";
    private String smsNumber = "";
    /**
     * Only 201, 202 and 203 map to a label; any other value leaves the field empty.
     */
    private int distributeWay;
    private String stationId = "";
    private String quhuoCode = "";
    private String phoneNumber = "";
    /**
     * Reused on every build and cleared first, so it holds exactly one bean after
     * buildMessageList.
     */
    List<MessageBean> messages = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        // The framework gets its presenter through newPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, replacing the "" defaults above.
        company = intent.getStringExtra("company");
        smsNumber = intent.getStringExtra("smsNumber");
        distributeWay = intent.getIntExtra("distributeWay", 0);
        quhuoCode = intent.getStringExtra("quhuoCode");
        phoneNumber = intent.getStringExtra("phoneNumber");
        stationId = intent.getStringExtra("stationId");

        // Looks up the company's display name from its code.
        String expressNameWithExpCode = ExpressCompanyDaoManager.getExpressNameWithExpCode(company);
        etSmsCompany.setText(expressNameWithExpCode);
        etSmsCompany.setEnabled(false);
        etSmsNumber.setText(smsNumber);
        etSmsNumber.setEnabled(false);
        switch (distributeWay) {
            case 201:
                //货架
                etDistributeWay.setText("货架");
                break;
            case 202:
                //智能柜
                etDistributeWay.setText("智能柜");
                break;
            case 203:
                //外送
                etDistributeWay.setText("外送");
                break;
            // 0, the default when the extra is missing, also ends up here.
            default:
                break;
        }

        etDistributeWay.setEnabled(false);
        etQuhuoCode.setText(quhuoCode);
        etQuhuoCode.setEnabled(false);
        etPhoneNumber.setText(phoneNumber);

        // Focus and a cursor at the end of the text put the user straight into editing the number.
        etPhoneNumber.requestFocus();
        // The guard covers a null or empty phoneNumber, where length() would fail or be pointless.
        if (StringUtils.isNotEmpty(phoneNumber))
            etPhoneNumber.setSelection(phoneNumber.length());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only checks at exactly 11 characters; a valid number returns silently, otherwise
                // a toast warns. Other lengths are not flagged here.
                if (editable.length() == 11) {
                    if (StringUtils.isPhoneNumber(etPhoneNumber.getText().toString().trim()))
                        return;
                    ToastUtils.show(mContext, "手机号码不合法");
                }
            }
        });
    }

    @Override
    @OnClick({R.id.et_cancle_save, R.id.btn_send_again_2})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.et_cancle_save:
                finish();
                break;
            case R.id.btn_send_again_2:
                // Blocks entries shorter than 11 characters; longer entries pass this check.
                if (etPhoneNumber.getText().length() < 11) {
                    ToastUtils.show(mContext, "请输入正确的手机号");
                    return;
                }
                ((MessageEditContract.IPresenter) getPresenter()).resend();
                break;
        }
    }


    @Override
    public Map<String, String> getRequestParams() {
        // Copies the base parameters into a new map that belongs to the caller.
        Map<String, String> map = new HashMap<>();
        map.putAll(ParamUtils.getBaseParams(mContext));
        return map;
    }

    @Override
    public List<MessageBean> buildMessageList() {
        // Drops beans left over from an earlier send attempt.
        messages.clear();
        MessageBean bean = new MessageBean();
        bean.setExpressNo(smsNumber);
        bean.setStationId(stationId);
        bean.setExpressCompanyId(company);
        // Reads the phone at call time, so edits made after initData are sent.
        bean.setReceiverMobile(etPhoneNumber.getText().toString().trim());
        messages.add(bean);
        return messages;
    }

    @Override
    public void onSendSuccess() {
        // Result code 1002 tells the caller the resend succeeded.
        setResult(1002);
        finish();
    }

    /**
     * Builds the presenter used by createPresenter.
     */
    public MessageEditContract.IPresenter<MessageEditContract.IView> newPresenter() {
        return new MessageEditPresenter(mContext);
    }

    @Override
    protected String getTitleText() {
        // Title text for this screen.
        return "消息重发编辑";
    }

}
