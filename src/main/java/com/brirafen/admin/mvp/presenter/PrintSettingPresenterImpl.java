/*
 * Loads the station's cloud printer list and adds a printer, calling the main API directly without
 * a model. loadEquipments sends the user's request parameters with the device ID and hands the
 * list to the view. addEquipment shows loading and sends the view's parameters, and on either
 * outcome hides loading before reporting. Load errors only raise a toast, while add errors go to
 * the view's showEditError.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.PrintContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.ArrayList;
import java.util.List;

/** Lists the station's cloud printers (DeviceCenter/GetEquipmentList) and adds one (DeviceCenter/AddPrintEquipment). */
public class PrintSettingPresenterImpl extends BasePresenter<PrintContract.PrintSettingView, Releasable>
        implements PrintContract.PrintSettingPresenter<PrintContract.PrintSettingView> {

    public PrintSettingPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void loadEquipments() {
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .getEquipmentList(RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        // The list is copied into a new ArrayList before the view gets it, so the
                        // view holds its own list rather than the response's.
                        if (getView() != null) getView().onEquipmentsLoaded(new ArrayList<>(data));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A load failure is only toasted; the view is not called and keeps any
                        // earlier list.
                        ToastUtils.show(context, msg);
                    }
                });
    }

    @Override
    public void addEquipment() {
        // Called before the request, so both callbacks hide it again. They return early only when
        // the view has gone.
        getView().showLoading();
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .addPrintEquipment(RequestParams.buildBody(getView().getParams(1), UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onSaveResult(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showEditError(msg);
                    }
                });
    }
}
