/*
 * Lets the user resend a pickup message after changing only the recipient's phone number. initData
 * fills read-only fields from Intent extras (company, shipment number, distribution method, pickup
 * code) and leaves the phone field editable, with focus and the cursor at its end. Typed numbers
 * are checked once they reach 11 characters, and tapping resend rejects anything shorter. The
 * presenter returned by createPresenter handles sending, using getParams and getMessages. On
 * success the screen returns result code 1002 and closes.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import com.google.android.material.textfield.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.mvp.contract.MessageContract;
import com.brirafen.admin.mvp.presenter.MessagePresenter;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息重发
 */
public class EditMessageActivity extends BaseManyActivity implements MessageContract.MessageView {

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
     * The empty-string defaults are overwritten in initData by the Intent extras, which may be
     * null.
     */
    private String company = "";
    private String smsNumber = "";
    private String stationId = "";
    private int distributeWay;
    private String quhuoCode = "";
    private String phoneNumber = "";
    /**
     * Reused across calls; getMessages clears it each time.
     */
    List<MessageBean> messages = new ArrayList<>();


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_message;
    }

    @Override
    protected String getTitleText() {
        return "消息重发编辑";
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // company holds a company code: it is shown here through getExpressNameWithExpCode and
        // sent unchanged as ExpressCompanyId.
        company = intent.getStringExtra("company");
        smsNumber = intent.getStringExtra("smsNumber");
        // A missing extra gives 0, which matches no case below and leaves the field blank.
        distributeWay = intent.getIntExtra("distributeWay", 0);
        quhuoCode = intent.getStringExtra("quhuoCode");
        phoneNumber = intent.getStringExtra("phoneNumber");
        stationId = intent.getStringExtra("stationId");

        String expressNameWithExpCode = ExpressCompanyDaoManager.getExpressNameWithExpCode(company);
        etSmsCompany.setText(expressNameWithExpCode);
        etSmsCompany.setEnabled(false);
        etSmsNumber.setText(smsNumber);
        etSmsNumber.setEnabled(false);

        // Only 201, 202 and 203 are mapped; for example, an Intent carrying 202 shows 智能柜, and any
        // other value leaves the text empty.
        switch (distributeWay) {
            case 201:
                etDistributeWay.setText("货架");
                break;
            case 202:
                etDistributeWay.setText("智能柜");
                break;
            case 203:
                etDistributeWay.setText("外送");
                break;
        }
        etDistributeWay.setEnabled(false);

        etQuhuoCode.setText(quhuoCode);
        etQuhuoCode.setEnabled(false);

        etPhoneNumber.setText(phoneNumber);
        etPhoneNumber.requestFocus();
        // The phoneNumber extra must be present, because its length positions the cursor; a stored
        // "13800000000" puts the cursor at 11, after the last digit.
        etPhoneNumber.setSelection(phoneNumber.length());
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        // Only edits made after this listener is attached are checked; the text set in initData is
        // not.
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check runs only when the text is exactly 11 characters long, so shorter or
                // longer input gets no warning while typing.
                if (s.length() == 11) {
                    boolean isNum = StringUtils.isMobileNumber(etPhoneNumber.getText().toString().trim());
                    if (!isNum) {
                        // The toast only warns; it does not block sending.
                        ToastUtils.show(context, "手机号码不合法");
                    }
                }
            }
        });
    }

    @Override
    @OnClick({R.id.et_cancle_save, R.id.btn_send_again_2})
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.et_cancle_save://取消
                finish();
                break;
            case R.id.btn_send_again_2://重新发送
                // Only the length is checked here, so any input of 11 or more characters reaches
                // the presenter.
                if (etPhoneNumber.getText().length() < 11) {
                    ToastUtils.show(context, "请输入正确的手机号");
                    return;
                }
                ((MessageContract.MessagePresenter) getPresenter()).sendMessages();
                break;
        }
    }

    @Override
    public Map<String, String> getParams() {
        // The base parameters are copied into a new map, and that copy is returned.
        Map<String, String> map = new HashMap<>();
        Map<String, String> baseParams = CommonParams.getBaseParams(context);
        map.putAll(baseParams);
        return map;
    }

    @Override
    public List<MessageBean> getMessages() {
        // Clearing first makes every call return exactly one bean, however often the presenter
        // asks.
        messages.clear();

        MessageBean messageBean = new MessageBean();
        messageBean.setExpressNo(smsNumber);
        messageBean.setStationId(stationId);
        messageBean.setExpressCompanyId(company);
        // The phone number is read when this is called, so the number sent is the edited one, not
        // the original extra.
        messageBean.setReceiverMobile(etPhoneNumber.getText().toString().trim());
        messages.add(messageBean);
        return messages;
    }

    @Override
    public void onSendSuccess() {
        // Result code 1002 tells the calling screen that the resend succeeded; finish follows
        // immediately.
        setResult(1002);
        finish();
    }


    /**
     * 创建p
     */
    public MessageContract.MessagePresenter<MessageContract.MessageView> newPresenter() {
        // The concrete MessagePresenter is built from the activity's context.
        return new MessagePresenter(context);
    }

}
