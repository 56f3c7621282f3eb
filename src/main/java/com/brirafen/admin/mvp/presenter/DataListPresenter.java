/*
 * Loads the detail lists behind the statistics screen and sends pick-up reminders. Each public
 * method checks the view, builds its body and hands the call to load. load is the one place that
 * drives the progress indicator, forwards data to the view and toasts failures. The order and
 * out-stock lists share the view's order parameters and differ only in the endpoint, while
 * messages use their own parameters. signed signs string maps, but the reminder body comes from
 * the view as ready-made JSON.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.DataListContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import io.reactivex.Observable;

import java.util.Map;
import java.util.function.Consumer;

import okhttp3.RequestBody;

/**
 * The statistics' detail lists (Station/GetStatisticsDataList by the view's SendOrderType; the notices through
 * Message/GetMessageStateList) and the pick-up reminder of the picked lingering parcels (V2/Order/RemindPickUp).
 */
public class DataListPresenter extends DataListContract.IPresenter<DataListContract.IView> {

    public DataListPresenter(Context context) {
        super(context);
    }

    private DataListContract.IView view() {
        // getView() is cast to IView so that the view's list methods can be called.
        return (DataListContract.IView) getView();
    }

    private static RequestBody signed(Map<String, String> params) {
        // The map is signed before it is serialized, so the JSON carries whatever sign adds.
        RequestSigner.sign(params, ParamUtils.getSignKey());
        return JsonBodies.toRequestBody(JsonBodies.toJson(params));
    }

    private <T> void load(boolean showProgress, Observable<com.brirafen.dynetlib.bean.base.HttpResponse<T>> call, Consumer<T> show) {
        // hideLoading runs on every attached answer, even when showProgress was false, so the view
        // must accept hiding a loader it never showed.
        if (showProgress) view().showLoading();
        HttpApiHelper.Companion.handleResponse(call).subscribe(new ApiErrorObserver<T>() {
            @Override
            public void onSuccess(T data) {
                if (!isViewAttached()) return;
                view().hideLoading();
                // show runs only after the attach check, so the callers' lambdas can use view()
                // without a null test.
                show.accept(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are toasted even when the view is gone. No list method is called, so
                // the view keeps its previous data.
                ToastUtils.showSafe(context, msg);
                if (isViewAttached()) view().hideLoading();
            }
        });
    }

    @Override
    public void loadOrders(boolean showProgress) {
        if (!isViewAttached()) return;
        load(showProgress, HttpApiHelper.Companion.getInstance().getMainApi().getDataOrderList(signed(view().getOrderParams())),
                data -> view().showOrders(data));
    }

    @Override
    public void loadOutStockInfos(boolean showProgress) {
        if (!isViewAttached()) return;
        load(showProgress, HttpApiHelper.Companion.getInstance().getMainApi().getOutStockInfoList(signed(view().getOrderParams())),
                data -> view().showOutStockInfos(data));
    }

    @Override
    public void loadMessages(boolean showProgress) {
        if (!isViewAttached()) return;
        load(showProgress, HttpApiHelper.Companion.getInstance().getMainApi().getMessageStateList(signed(view().getMessageParams())),
                data -> view().showMessages(data));
    }

    @Override
    public void remindPickUp() {
        if (!isViewAttached()) return;
        // This call always shows progress, and the view's JSON is sent as is, with no signing
        // step.
        load(true, HttpApiHelper.Companion.getInstance().getMainApi().remindPickUp(JsonBodies.toRequestBody(view().getRemindJson())),
                data -> view().showRemindResult(data));
    }
}
