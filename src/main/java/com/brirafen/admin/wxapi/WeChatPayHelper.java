/*
 * Starts a WeChat app payment for one server-prepared order. The constructor makes sure the
 * application holds a registered API object, creating it from this order's appId on first use.
 * pay() checks that the WeChat app is installed, then builds a PayReq from the order and sends it,
 * or shows a toast if it is missing.
 */
package com.brirafen.admin.wxapi;

import android.util.Log;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatPayHelper {

  private IWXAPI wxApi;
  private WXOrderBean order;


  public WeChatPayHelper(WXOrderBean order) {
    this.order = order;
    //获取API
    if (MyApplication.getInstance().wxApi == null) {
      // Created only once per process; a later order with a different appId reuses this instance,
      // relying on the registerApp call made before each send.
      MyApplication.getInstance().wxApi =
          WXAPIFactory.createWXAPI(MyApplication.getInstance(), order.getAppId(), true);
      MyApplication.getInstance().wxApi.registerApp(order.getAppId());
    }
    wxApi = MyApplication.getInstance().wxApi;
  }


   // 构建支付请求

  private void sendPayRequest() {
    PayReq req = new PayReq();
    req.appId = order.getAppId();
    req.partnerId = order.getPartnerId();
    req.prepayId = order.getPrepayId();
    // Fixed literal; every other field is copied from the order as is, and no signing happens
    // here.
    req.packageValue = "Sign=WXPay";
    req.nonceStr = order.getNonceStr();
    req.timeStamp = order.getTimeStamp();
    req.sign = order.getSign();
    sendPayReq(req);
  }


   //检测微信是否安装

  private boolean isWeChatInstalled() {
    return wxApi.isWXAppInstalled();
  }


   //发送支付请求

  private void sendPayReq(PayReq payReq) {
    Log.i(">>>>", "req=" + payReq);
    wxApi.registerApp(order.getAppId());
    wxApi.sendReq(payReq);
  }

  /*
   * 启动微信支付
   */
  public void pay() {
    if (isWeChatInstalled()) {
      sendPayRequest();
    } else {
      ToastUtils.showSafe(MyApplication.getInstance(), "未安装微信客户端");
    }
  }
}
