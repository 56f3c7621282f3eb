/*
 * Receives WeChat callbacks for this app and turns a payment response into a local broadcast. Both
 * onCreate and onNewIntent pass the intent to the shared API object, which calls back onResp. Type
 * 5 responses are mapped to a wx_pay_result extra and broadcast, and the screen closes. Type 19
 * mini program returns trigger a network query of the payment result instead.
 */
package com.brirafen.admin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.utils.ToastUtils;
import com.fuiou.pay.sdk.FUPayManager;
import com.fuiou.pay.utils.FUPayResultUtil;
import com.fuiou.pay.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/*
 * 类说明 微信界面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
  /**
   * Taken from the application, where WeChatPayHelper creates it on first use; it must be set
   * before this screen opens, since onCreate calls it directly.
   */
  private IWXAPI api;
  private LocalBroadcastManager localBroadcastManager;//广播管理

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pay_result);
    api = MyApplication.getInstance().wxApi;
    api.handleIntent(getIntent(), this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Keeps getIntent in step with the newest launch, since this instance is reused for it.
    setIntent(intent);
    api.handleIntent(intent, this);
  }

  @Override public void onReq(BaseReq baseReq) {
    //请求操作
  }

  @Override public void onResp(BaseResp baseResp) {
    //响应结果
    localBroadcastManager = LocalBroadcastManager.getInstance(this);
    // Any response type other than 5 or 19 leaves the screen open with nothing sent.
    if (baseResp.getType() == 5) {
      Intent intent = new Intent();
      // An error code outside these three cases adds no wx_pay_result extra, but the broadcast
      // below is still sent.
      switch (baseResp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
          //支付成功
          ToastUtils.showSafe(this, "微信支付成功");
          intent.putExtra("wx_pay_result", "OK");
          break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
          //取消
          ToastUtils.showSafe(this, "您取消了支付");
          intent.putExtra("wx_pay_result", "cancel");
          finish();
          break;
        case BaseResp.ErrCode.ERR_COMM:
          //支付失败
          ToastUtils.showSafe(this, "微信支付失败");
          intent.putExtra("wx_pay_result", "final");
          finish();
          break;
      }
      intent.putExtra("payPage", "");
      intent.setAction("com.brirafen.admin.payresult");
      // The broadcast reaches only receivers registered in this process.
      localBroadcastManager.sendBroadcast(intent);
      finish();

    } else if (baseResp.getType() == 19) {
      //小程序返回，查询支付结果
      LogUtils.i("小程序==" + ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
      // Only the mini program's extMsg is logged; the outcome comes from the payment SDK's query,
      // reported through its stored callback.
      FUPayResultUtil.queryNetResult(this, FUPayManager.getInstance().getFUPayCallBack());
      finish();
    }

  }
}
