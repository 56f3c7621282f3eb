/*
 * Edits and deletes a cloud printer through the main API without a model. Both methods take their
 * parameter map from the view and build the body with the device ID via RequestParams.buildBody.
 * Results go back to the view: editPrint to onEditResult, deletePrint to onSuccess, and both
 * errors to onFailure. The view must be attached when either method is called, since getParams is
 * read before any null check.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.PrintContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/** Saves a cloud printer's name and default mark (DeviceCenter/UpdatePrintEquipment) or removes it. */
public class PrintPresenter extends BasePresenter<PrintContract.View2, Releasable> implements PrintContract.Presenter<PrintContract.View2> {

    public PrintPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void editPrint() {
        // The view builds the map; the argument 2 here and 1 in deletePrint are passed through as
        // given.
        Map<String, String> params = getView().getParams(2);
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .updatePrintEquipment(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (getView() != null) getView().onEditResult(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both methods report errors the same way, so onFailure alone does not
                        // tell the view which action failed.
                        if (getView() != null) getView().onFailure(msg);
                    }
                });
    }

    @Override
    public void deletePrint(int cloudId) {
        Map<String, String> params = getView().getParams(1);
        // The printer to remove is named by PrintCloudId, added on top of the view's map.
        params.put("PrintCloudId", String.valueOf(cloudId));
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .removeEquipment(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (getView() != null) getView().onSuccess(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() != null) getView().onFailure(msg);
                    }
                });
    }
}
