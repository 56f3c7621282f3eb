/*
 * A single resend action. It copies the view's common params into an Object map, adds the view's
 * message list as Data, signs the map with the device id and posts it as JSON. Toasts go through
 * the context, so they show even after the view has detached; onSendSuccess needs both a true
 * result and an attached view.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.MessageEditContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/** Sends the view's messages again (Message/SendSmsAgain) with the view's common params, signed. */
public class MessageEditPresenter extends MessageEditContract.IPresenter<MessageEditContract.IView> {

    public MessageEditPresenter(Context context) {
        super(context);
    }

    @Override
    public void resend() {
        if (!isViewAttached()) return;
        // The cast reference is kept for the callback, which checks isViewAttached before using
        // it.
        MessageEditContract.IView view = (MessageEditContract.IView) getView();
        Map<String, Object> params = new HashMap<>(view.getRequestParams());
        // Data is added before signing, so the signer sees the complete map.
        params.put("Data", view.buildMessageList());
        RequestSigner.sign(params, UserGuard.getDeviceId());
        // Gson serialises the whole map, including the list under Data, into the request body.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .sendSmsAgain(JsonBodies.toRequestBody(new Gson().toJson(params))))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        // The server's message is shown whatever the result.
                        ToastUtils.showSafe(context, result.getExcuteMsg());
                        if (result.isExcuteResult() && isViewAttached()) view.onSendSuccess();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }
}
