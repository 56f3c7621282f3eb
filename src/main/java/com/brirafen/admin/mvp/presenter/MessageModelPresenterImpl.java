/*
 * Runs the template screen's four requests through one pipeline. body merges the view's common
 * params with each call's extra fields and builds the request with the device id. send shows
 * loading and subscribes; if the view is still attached, it hides loading and passes the data to
 * the caller's handler, and errors become a toast. Remove and set-default also show the server's
 * message and report its boolean to the view together with the template.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.mvp.contract.MessageModelContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.api.ApiService;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/** Tags (Message/GetTagList), templates, removal and the default mark through the main api. */
public class MessageModelPresenterImpl extends MessageModelContract.MessageModelPresenter<MessageModelContract.MessageModelView> {

    public MessageModelPresenterImpl(Context context) {
        super(context);
    }

    /**
     * A cast of getView(), used only when a view is expected to be attached.
     */
    private MessageModelContract.MessageModelView view() {
        return (MessageModelContract.MessageModelView) getView();
    }

    private RequestBody body(Map<String, String> extra) {
        Map<String, String> params = view().getRequestParams();
        // The extra fields overwrite any common param that has the same key.
        params.putAll(extra);
        return RequestParams.buildBody(params, UserGuard.getDeviceId());
    }

    private <T> void send(Observable<com.brirafen.dynetlib.bean.base.HttpResponse<T>> call, java.util.function.Consumer<T> done) {
        // Loading is shown before subscribing, and both callbacks hide it only when the view is
        // still attached.
        view().showLoading();
        HttpApiHelper.Companion.handleResponse(call).subscribe(new ApiErrorObserver<T>() {
            @Override
            public void onSuccess(T data) {
                // When the view has detached, the handler is skipped entirely, so done never runs
                // after the screen has gone.
                if (!isViewAttached()) return;
                view().hideLoading();
                done.accept(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                view().hideLoading();
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    private ApiService api() {
        return HttpApiHelper.Companion.getInstance().getMainApi();
    }

    @Override
    public void loadTags() {
        // An empty extra map, so only the common params are sent.
        send(api().getTagList(body(java.util.Collections.emptyMap())), (List<TagsBean> tags) -> view().onTagsLoaded(tags));
    }

    @Override
    public void loadMessages() {
        send(api().getSMSModelList(body(java.util.Collections.emptyMap())), (List<ShortMessageBean> list) -> view().onMessagesLoaded(list));
    }

    @Override
    public void deleteMessage(ShortMessageBean bean) {
        // The template id becomes a string by concatenation with an empty string; for example, 12
        // is sent as "12".
        send(api().removeModel(body(Map.of("MsgTemplateId", "" + bean.getMsgTemplateId()))), (ResponseBooleanBean r) -> {
            ToastUtils.showSafe(context, r.getExcuteMsg());
            view().onDeleteResult(r.isExcuteResult(), bean);
        });
    }

    @Override
    public void appealMessage(ShortMessageBean bean) {
        // The template to mark is identified by three fields, its id, type and business type, each
        // sent as a string.
        send(api().setDefaultModel(body(Map.of("MsgTemplateId", "" + bean.getMsgTemplateId(),
                "MsgTemplateType", "" + bean.getMsgTemplateType(), "BizType", "" + bean.getBizType()))), (ResponseBooleanBean r) -> {
            ToastUtils.showSafe(context, r.getExcuteMsg());
            view().onAppealResult(r.isExcuteResult(), bean);
        });
    }
}
