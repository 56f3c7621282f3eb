/*
 * Lets the signed-in user bind an Alipay account by entering a name, an account and a verification
 * code. One request fetches the code and another submits the binding. Both requests read the phone
 * number from MyApplication's user info and show a shared loading dialog that their success and
 * error callbacks hide. A static CountdownHandler drives a resend timer on the code button through
 * message 1 (tick) and message 2 (reset). sendVerificationCode starts it, a failed bind resets it,
 * and onDestroy discards it.
 */
package com.brirafen.admin.view.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.RequestBodies.JsonEncryptor;
import com.brirafen.admin.net.RequestBodies.ParamSigner;
import com.brirafen.admin.net.RequestBodies.RequestSigner;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class BindZFBActivity extends BaseManyActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_ali)
    EditText etAli;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.btn_message)
    Button btnMessage;
    private LoadingDialog loadingDialog;
    /**
     * 是否可以发送验证码
     */
    private boolean canResend = true;
    /**
     * Seconds left before the code can be requested again. Each message 1 lowers it by one, and
     * message 2 puts it back to 60.
     */
    public int countdown = 60; //倒计时时间
    /**
     * Static, so it outlives one activity instance. onDestroy nulls it so that the next instance
     * builds a handler bound to itself.
     */
    private static CountdownHandler handler;
    @Override
    protected String getTitleText() {
        return "绑定支付宝";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    protected void initViews() {

    }



    @OnClick({R.id.btn_message, R.id.bind_enter})
    public void OnClick(View view){
        switch (view.getId()) {
            case R.id.btn_message:	//发送验证码
                sendVerificationCode();
                break;
            // Binding is attempted only when all three fields are non-empty. Otherwise
            // isInputValid has already shown a toast.
            case R.id.bind_enter:	//绑定
                if(isInputValid())
                    bindAlipay();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending tick and reset messages are dropped before the handler is released, so no
        // delayed message reaches the button of this destroyed activity.
        if (handler != null){
            handler.sendEmptyMessage(0);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

    }

    private void sendVerificationCode() {
        // The countdown starts before the request goes out, so the button is disabled at once and
        // a second tap cannot send another request while this one is pending.
        startCountdown();
        showLoading();
        Map<String,String> paramMap= ParamUtils.getBaseParams(mContext);
        paramMap.remove("TenantID");
        paramMap.put("Phone", MyApplication.getInstance().getUserInfo().getAccountMobile());
        paramMap.put("CheckCodeType","3");

        RequestBody requestBodyPostNeedCK = JsonEncryptor.toRequestBody(JsonEncryptor.toJson(ParamSigner.sign(paramMap,"")));
        ApiClient.getApi(mContext).sendVerificationCode(requestBodyPostNeedCK).compose(ApiClient.applySchedulers())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                        hideLoading();
                        // A result flagged as unsuccessful produces no toast, and neither callback
                        // here touches the countdown, so it keeps running either way.
                        if (responseBooleanBean.isExcuteResult()) {
                            ToastUtils.show(mContext, "验证码已发送");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Checks the name, the Alipay account and the code in that order and stops at the first empty
     * one, so the user sees one toast per tap.
     */
    private boolean isInputValid() {
        if (StringUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.show(mContext, "请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(etAli.getText().toString())) {
            ToastUtils.show(mContext, "请输入姓名");
            return false;
        } else if (StringUtils.isEmpty(etMessage.getText().toString())) {
            ToastUtils.show(mContext, "请输入验证码");
            return false;
        }
        return true;
    }

    private void showLoading() {
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.show();
    }

    public void hideLoading() {
        // The null and isShowing checks let both callbacks call this freely, even when the dialog
        // was never created or is already dismissed.
        if (loadingDialog != null &&loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    private void bindAlipay() {
        showLoading();
        // Unlike the code request, this one starts from the user parameters and is signed with
        // ParamUtils.getSignKey() through RequestSigner.
        Map<String,String> paramMap= ParamUtils.getUserParams(mContext);
        // RealName comes from the stored ID-card name, while AlipayName is what the user typed, so
        // the two can differ.
        paramMap.put("RealName", MyApplication.getInstance().getUserInfo().getIDCardRealName());
        paramMap.put("AlipayName", etName.getText().toString());
        paramMap.put("AlipayNumber", etAli.getText().toString());
        paramMap.put("Phone", MyApplication.getInstance().getUserInfo().getAccountMobile());
        paramMap.put("CheckCode", etMessage.getText().toString());
        RequestBody requestBodyPostNeedCK = RequestSigner.buildBody(paramMap, ParamUtils.getSignKey());
        ApiClient.getApi(mContext).bindAlipay(requestBodyPostNeedCK).compose(ApiClient.applySchedulers())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                        hideLoading();

                        // The server message, if any, is shown whether or not the binding
                        // succeeded. Only a positive result closes the screen, so otherwise the
                        // form stays open for another try.
                        if (StringUtils.isNotEmpty(responseBooleanBean.getExcuteMsg())) {
                            ToastUtils.show(mContext, responseBooleanBean.getExcuteMsg());
                        }
                        if (responseBooleanBean.isExcuteResult()){
                            finish();
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        ToastUtils.show(mContext, msg);
                        com.tencent.b.a.g.b.d("TGA","" + code + "-" + "accountBinding" + "-" + msg);
                        // Stops and resets the countdown so a new code can be requested after a
                        // failed bind. There is no handler when no code was requested or after
                        // onDestroy.
                        if (handler != null) {
                            handler.removeMessages(1);
                            handler.sendEmptyMessage(2);
                        }
                    }
                });
    }


    private void startCountdown() {

        if (handler == null){
            handler = new CountdownHandler();
        }

        handler.sendEmptyMessage(1);

    }


    private class CountdownHandler extends Handler {
        /**
         * Runs on the looper of the thread that created it, here the UI thread from the click, so
         * it may change btnMessage directly.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    canResend = false;
                    btnMessage.setEnabled(false);
                    // Example: the first tick turns 60 into 59 and shows 59s. After sixty ticks
                    // one second apart, countdown is 0, and a reset is queued one second later
                    // instead of another tick.
                    countdown--;
                    btnMessage.setText(countdown + "s后重发");
                    btnMessage.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
                    if (countdown == 0) {
                        handler.sendEmptyMessageDelayed(2, 1000);
                    }else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    countdown = 60;
                    canResend = true;
                    btnMessage.setEnabled(true);
                    btnMessage.setText("重新发送");
                    btnMessage.setBackground(getResources().getDrawable(R.drawable.blue_gradient_shape));
                    break;
                default:
                    break;
            }
        }
    }

}
