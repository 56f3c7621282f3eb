/*
 * Sends equipment and print-style requests straight through HttpApiHelper's main API; createModel
 * returns null and no method here uses a model. Each request is built from UserGuard's common
 * params and the device id, and its observer checks that a view is attached before updating it.
 * selectPosition saves a style and clearSelection reads the current one. Both hide the loading
 * state on success or failure.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.PrintStyleBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.express.contract.CustomerDetailView;
import app.express.contract.PagedListView;
import app.express.contract.PrintStyleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class DevicePresenter extends BasePresenter<PrintStyleView, CustomerDetailView>  implements PagedListView<PrintStyleView>{
    public DevicePresenter(Context context) {
        super(context);
    }

    @Override
    public void checkEquipment() {
        RequestBody body = RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId());

        // Only a non-empty equipment list opens the print dialog; an empty list and any error are
        // ignored.
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi().getEquipmentList(body))
                .subscribe(new ApiErrorObserver<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        if (!isViewAttached()) return;
                        if (data.size() > 0) {
                            getView().showPrintDialog();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public void selectPosition(int position) {
        if (getView() != null) {
            // showMessage("") is called before the request, and both callbacks call hideLoading.
            getView().showMessage("");
        }
        Map<String, String> params = UserGuard.getRequestParams(context);
        // The chosen position is sent as ExpressStyleApp in decimal text, e.g. 2 becomes "2".
        params.put("ExpressStyleApp", String.valueOf(position));
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi().setPrintStyle(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showPrintResult(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void clearSelection() {
        // Unlike selectPosition, getView() is called here without a null check, so a view must be
        // attached when this runs.
        getView().showMessage("");
        HashMap<String, String> map = UserGuard.getRequestParams(context);
        // This body is built by signing the map with the device id and serialising it to JSON,
        // instead of through RequestParams.buildBody as in the other two requests.
        RequestSigner.sign(map, UserGuard.getDeviceId());
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(map));
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi().getPrintStyle(body))
                .subscribe(new ApiErrorObserver<PrintStyleBean>() {
                    @Override
                    public void onSuccess(PrintStyleBean data) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showPrintStyle(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                    }
                });

    }

    @Override
    public CustomerDetailView createModel() {
        // Returning null leaves this presenter without a model; its requests go through
        // HttpApiHelper directly.
        return null;
    }
}
