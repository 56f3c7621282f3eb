/*
 * Fetches wallet trade information from the main API and hands it to an HttpCallback, not the
 * DataCallback used by the other data classes. The body is built by RequestParams.buildBody from
 * the caller's map, HttpApiHelper.handleResponse unwraps the reply, and both outcomes are relayed
 * unchanged.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.WalletTradeModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 钱包数据仓库
 */
public class WalletRepository2 extends BaseModel implements WalletTradeModel {

    public WalletRepository2(Context context) {
        super(context);
    }

    @Override
    public void release() {
    }

    @Override
    public void requestWalletTrade(Map<String, String> params, String deviceId, HttpCallback<WalletTradeInfoBean> callback) {
        // The device id put in the body is read from UserGuard when the request is built.
        RequestBody requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId());

        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getWalletTradeInfo(requestBody)
        ).subscribe(new ApiErrorObserver<WalletTradeInfoBean>() {
            @Override
            public void onSuccess(WalletTradeInfoBean walletTradeInfoBean) {
                // The bean is passed through as is; an error code and text go to onError in the
                // same way.
                callback.onSuccess(walletTradeInfoBean);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
