/*
 * Makes two requests over the view's common params, both signed with the logged-in user's token
 * rather than the device id. search hands one page of results to the view. resendMessages packs
 * the picked messages into SmsSendAgainUpBean and passes the answer to CastRecordPresenter's
 * shared observer. token() reads the user info on every call, so a signed-in user is needed for
 * either request.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.SmsSendAgainUpBean;
import com.brirafen.admin.mvp.contract.MessageEditContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/** Searches the sent notices of every state by a number (Message/GetMessageStateList) and resends the picked ones (Message/ResendSms). */
public class MessageSearchPresenter extends MessageEditContract.Presenter<MessageEditContract.View2> {

    public MessageSearchPresenter(Context context) {
        super(context);
    }

    private String token() {
        return MyApplication.getInstance().getUserInfo().getToken();
    }

    @Override
    public void search(String keyword, int page) {
        if (!isViewAttached()) return;
        MessageEditContract.View2 view = getView();
        Map<String, String> params = view.getRequestParams();
        // Both filters are sent as -1, and the page number goes in as a string; for example, page
        // 2 becomes "2".
        params.put("MsgSendStatus", "-1");
        params.put("ExpressInType", "-1");
        params.put("Keyword", keyword);
        params.put("Page", page + "");
        view.showLoading();
        // The map returned by ParamSigner.sign is what gets serialised and sent.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .getMessageStateList(JsonBodyBuilder.createBody(JsonBodyBuilder.toJson(ParamSigner.sign(params, token())))))
                .subscribe(new ApiErrorObserver<List<MessageBean>>() {
                    @Override
                    public void onSuccess(List<MessageBean> list) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showMessages(list);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Loading is hidden only while the view is attached, but the toast shows
                        // in either case through the context.
                        if (isViewAttached()) getView().hideLoading();
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }

    @Override
    public void resendMessages(List<MessageBean> messages) {
        if (!isViewAttached()) return;
        Map<String, String> params = getView().getRequestParams();
        // The bean is built from params before Data is added.
        SmsSendAgainUpBean upBean = new SmsSendAgainUpBean(params);
        upBean.setDataToString(messages);
        // Data is put into params in its string form so the signature on the next line covers it;
        // the body actually sent is the bean, not params.
        params.put("Data", upBean.getDataToString());
        upBean.setSignature(ParamSigner.getSignature(params, token()));
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .resendSms(JsonBodyBuilder.createBody(new Gson().toJson(upBean))))
                .subscribe(CastRecordPresenter.resendObserver(context, () -> {
                    if (isViewAttached()) getView().onSendRequested();
                }));
    }
}
