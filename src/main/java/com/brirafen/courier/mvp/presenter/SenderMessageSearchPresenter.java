/*
 * Runs the sent-notice search and the resend for one view. search adds its filter fields to the
 * view's base parameters and posts them signed. sendAgain hands the chosen messages to
 * ResendSmsRepository. Both show loading first and hide it in every callback that still finds the
 * view.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.view.activity.function.sendsms.repository.ResendSmsRepository;
import com.brirafen.courier.mvp.contract.MessageSearchContract;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.dynetlib.http.listener.HttpCallback;

import java.util.List;
import java.util.Map;

/** Searches the courier's sent notices a page at a time and resends the chosen ones. */
public class SenderMessageSearchPresenter extends MessageSearchContract.Presenter<MessageSearchContract.View2> {

    public SenderMessageSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public void search(String keyword, int page) {
        if (getView() == null) return;
        getView().showLoading();
        // The view's parameter map gets the search fields added to it before RequestBodyBuilder
        // signs it.
        Map<String, String> map = getView().getRequestParams();
        map.put("SmsSendStatus", "");
        map.put("Keyword", keyword);
        // Page is the number the caller passes; search does not track it.
        map.put("Page", String.valueOf(page));
        CourierApi.getService(context).getSmsSendList(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<List<MessageBean>>() {
                    @Override
                    public void onSuccess(List<MessageBean> messages) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showMessages(messages);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onResult(0, msg);
                        // A failure also reaches showMessages, with null, after the message is
                        // shown.
                        getView().showMessages(null);
                    }
                });
    }

    @Override
    public void sendAgain(List<MessageBean> messages) {
        if (getView() == null) return;
        getView().showLoading();
        // The repository receives the list as passed rather than getSelectedList, so the caller
        // decides which rows go.
        new ResendSmsRepository().resendOrders(messages, new HttpCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (getView() == null) return;
                getView().hideLoading();
                // A reply that arrives but reports a false result is shown as its message; only a
                // true result calls onSendRequested.
                if (bean.isExcuteResult()) {
                    getView().onSendRequested();
                } else {
                    getView().onResult(0, bean.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() == null) return;
                getView().hideLoading();
                // A transport failure takes the same path as a refused resend, with code 0.
                getView().onResult(0, msg);
            }
        });
    }
}
