/*
 * Creates payment orders, checks payment status and starts a WeChat payment on the device. The
 * three server calls post to wxOrder, payCheck and aliOrder and hand the parsed result, or the
 * error code and message, to the caller's HttpCallback unchanged. showWxOrder is local: it takes a
 * WXOrderBean, such as the one requestWxOrder delivers, and passes it to WeChatPayHelper. No
 * observer is kept, so release() has nothing to dispose.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.wxapi.WeChatPayHelper;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.PayModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Payment calls. The order and check requests build their bodies with RequestParams.buildBody and
 * the caller's token, and report through HttpCallback.
 */
public class WxPayApiModel extends BaseModel implements PayModel {

    public WxPayApiModel(Context context) {
        super(context);
    }

    @Override
    public void release() {

    }

    @Override
    public void requestWxOrder(Map<String, String> requestData, String token, HttpCallback<WXOrderBean> callback) {
        // The token goes directly into buildBody; there is no separate signing step.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().wxOrder(body)).subscribe(new ApiErrorObserver<WXOrderBean>() {
            @Override
            public void onSuccess(WXOrderBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void requestPayCheck(Map<String, String> requestData, String token, HttpCallback<ResponseBooleanBean> callback) {
        // Same body construction; the caller gets the ResponseBooleanBean without it being
        // inspected here.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().payCheck(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void requestAliOrder(Map<String, String> requestData, String token, HttpCallback<AliResult> callback) {
        // Only the order is requested here; nothing in this class acts on the returned AliResult,
        // which goes to the caller as is.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().aliOrder(body)).subscribe(new ApiErrorObserver<AliResult>() {
            @Override
            public void onSuccess(AliResult t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void showWxOrder(WXOrderBean bean) {
        // A new WeChatPayHelper is built from the bean on every call and pay() is invoked right
        // away; nothing is kept afterwards.
        WeChatPayHelper helper = new WeChatPayHelper(bean);
        helper.pay();
    }
}
