/*
 * Receives WeChat callbacks for the kdl package and turns a payment response into a local
 * broadcast, using the admin application's resources and API object. onCreate and onNewIntent both
 * hand the intent to that shared API, which calls back onResp. Only type 5 responses are handled:
 * each is mapped from its error code to a wx_pay_result extra and sent with the shared payresult
 * action.
 */
package com.brirafen.kdl.admin.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Comes from the application and must be set before this screen is created, since onCreate
     * calls it directly.
     */
    private IWXAPI api;
    private LocalBroadcastManager localBroadcastManager;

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
        // Keeps getIntent pointing at the newest launch of this reused instance.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Responses of any other type reach no finish call, so the screen stays open.
        if (baseResp.getType() == 5) {
            Intent intent = new Intent();
            // Codes other than these three send the broadcast without a wx_pay_result extra.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtils.showSafe(this, "微信支付成功");
                    intent.putExtra("wx_pay_result", "OK");
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtils.showSafe(this, "您取消了支付");
                    intent.putExtra("wx_pay_result", "cancel");
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.showSafe(this, "微信支付失败");
                    intent.putExtra("wx_pay_result", "final");
                    finish();
                    break;
            }
            intent.putExtra("payPage", "");
            // This package sends the same com.brirafen.admin action, so one receiver filter covers
            // both.
            intent.setAction("com.brirafen.admin.payresult");
            localBroadcastManager.sendBroadcast(intent);
            finish();

        }

    }
}
