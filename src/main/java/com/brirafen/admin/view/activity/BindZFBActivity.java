/*
 * Lets a user bind an Alipay account. One button sends a verification code to the user's phone and
 * starts a 60-second countdown on that button. A confirm button checks three inputs and posts the
 * binding request. Both requests share one loading dialog, which each success and failure callback
 * hides. A successful bind closes the screen. The countdown runs on a Handler that reposts itself
 * once a second, and a failed bind stops it and restores the button at once.
 */
package com.brirafen.admin.view.activity;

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
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;
import com.solbelix.framelibrary.utils.ToastUtils;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 绑定支付宝
 */
public class BindZFBActivity extends BaseManyActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bind_zfb;
  }

  @Override
  protected String getTitleText() {
    return "绑定支付宝";
  }

  @Override
  protected void initView() {

  }

  /**
   * No presenter is used; both requests are made directly from this activity.
   */
  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  /**
   * Seconds left before the code can be resent. Each tick decrements it, and it is reset to 60
   * when the countdown ends or a bind fails.
   */
  public int countdownSeconds = 60;

  private boolean codeSendable = true;

  @BindView(R.id.et_name)
  EditText etName;
  @BindView(R.id.et_ali)
  EditText etAli;
  @BindView(R.id.et_message)
  EditText etMessage;
  @BindView(R.id.btn_message)
  Button btnMessage;
  /**
   * Static, so every instance of this activity shares it until onDestroy sets it to null.
   * startCountdown creates it on first use.
   */
  private static CountdownHandler countdownHandler;


  @OnClick({
      R.id.btn_message,
      R.id.bind_enter,
  })
  public void OnClick(View v) {
    // Both buttons share this method and are told apart by view id. Binding only proceeds when
    // validateInputs returns true.
    switch (v.getId()) {
      case R.id.btn_message:
        sendVerifyCode();
        break;
      case R.id.bind_enter:
        if (validateInputs()) {
          bindAlipayAccount();
        }
        break;
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (countdownHandler!=null){
      countdownHandler.sendEmptyMessage(0);
      // Dropping all queued messages stops pending ticks, so no delayed message updates the button
      // after the activity is destroyed.
      countdownHandler.removeCallbacksAndMessages(null);
      countdownHandler=null;
    }
  }

  private void sendVerifyCode() {
    // The countdown starts before the request is sent. A failed send does not reset it.
    startCountdown();
    showProgress();
    Map<String, String> params = CommonParams.getBaseParams(mContext);
    // The base params are sent without TenantID. The phone comes from the logged-in user's info,
    // and CheckCodeType is fixed at 3 here.
    params.remove("TenantID");
    params.put("Phone", MyApplication.getInstance().getUserInfo().getAccountMobile());
    params.put("CheckCodeType", "3");
    // The params are signed by ParamSigner, serialized to JSON and wrapped as the request body.
    RequestBody body = JsonBodyBuilder.toRequestBody(JsonBodyBuilder.toJson(ParamSigner.sign(params, "")));
    ApiClient.getService(mContext).sendCheckCode(body).compose(ApiClient.ioScheduler()).compose(ApiClient.mainScheduler()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean responseBooleanBean) {
            hideProgress();
            // A toast appears only when the server reports success. A false result just hides the
            // dialog.
            if (responseBooleanBean.isExcuteResult()) {
              ToastUtils.show(mContext, "验证码已发送");
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            hideProgress();
          }
        }
    );
  }

  /**
   * Checks the fields in order and stops at the first empty one, showing a single toast and
   * returning false. Returns true only when all three are filled.
   */
  private boolean validateInputs() {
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

  private LoadingDialog progressDialog;

  private void showProgress() {
    // The dialog is created on first use and reused by both requests.
    if (progressDialog == null) {

      progressDialog = new LoadingDialog(mContext);
    }

    progressDialog.show();;
  }

  private void hideProgress() {
    // Does nothing if the dialog was never created or is already dismissed.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private void bindAlipayAccount() {
    showProgress();
    // Uses the user param set rather than the base set. The real name comes from the stored
    // ID-card info; the Alipay name, number and code come from the form.
    Map<String, String> params = CommonParams.getUserParams(mContext);
    params.put("RealName", MyApplication.getInstance().getUserInfo().getIDCardRealName());
    params.put("AlipayName", etName.getText().toString());
    params.put("AlipayNumber", etAli.getText().toString());
    params.put("Phone", MyApplication.getInstance().getUserInfo().getAccountMobile());
    params.put("CheckCode", etMessage.getText().toString());
    // This body is built by RequestBodyBuilder with the CommonParams request key and sent through
    // CourierApi, a different client from the code request.
    RequestBody body = RequestBodyBuilder.build(params, CommonParams.getRequestKey());
    CourierApi.getService(mContext)
        .bindAlipay(body)
        .compose(CourierApi.ioScheduler()).compose(CourierApi.mainScheduler())
        .subscribe(new ResponseCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean bindZFBBean) {
            hideProgress();
            // The server message is shown whenever present, on success or not. Only a true result
            // closes the screen.
            if (StringUtils.isNotEmpty(bindZFBBean.getExcuteMsg())) {
              ToastUtils.show(mContext, bindZFBBean.getExcuteMsg());
            }
            if (bindZFBBean.isExcuteResult()) {
              finish();
            }
          }

          @Override
          public void onFailure(int code, String msg) {
            hideProgress();
            ToastUtils.show(mContext, msg);
            android.util.Log.d("TGA", code + "-accountBinding-" + msg);
            // Cancels the pending tick and posts message 2, which restores the send button at once
            // so a new code can be requested.
            if (countdownHandler != null) {
              countdownHandler.removeMessages(1);
              countdownHandler.sendEmptyMessage(2);
            }
          }
        });
  }


  private void startCountdown() {
    if (countdownHandler == null) {
      countdownHandler = new CountdownHandler();
    }
    // Message 1 runs the first tick at once. That tick disables the button, so no second start can
    // be triggered while counting.
    countdownHandler.sendEmptyMessage(1);
  }

  /**
   * Message 1 is a countdown tick and message 2 is the reset. Example: from 60, the first tick
   * shows 59s. After 59 ticks one second apart the count reaches 0, and the reset is scheduled a
   * second later instead of another tick.
   */
  private class CountdownHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          codeSendable = false;
          btnMessage.setEnabled(false);
          countdownSeconds--;
          btnMessage.setText(countdownSeconds + "s后重发");
          btnMessage.setBackground(getResources().getDrawable(R.drawable.gray_gradient_shape));
          if (countdownSeconds == 0) {
            countdownHandler.sendEmptyMessageDelayed(2, 1000);
          } else {
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
          }
          break;
        case 2:
          countdownSeconds = 60;
          codeSendable = true;
          btnMessage.setEnabled(true);
          btnMessage.setText("重新发送");
          btnMessage.setBackground(getResources().getDrawable(R.drawable.blue_gradient_shape));
          break;
      }
    }
  }

}
