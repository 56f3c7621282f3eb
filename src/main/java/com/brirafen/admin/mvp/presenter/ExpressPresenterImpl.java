/*
 * Drives the arrival screen's intake flow. start loads the type-0 companies from the local
 * database, and setCompanyList hands the first one to the view as its default. The waybill lookup,
 * the repeat check and voice input are delegated to IntakeLookups, and submitOrder uploads one
 * parcel. Every callback checks getView() before touching the view, because an answer can arrive
 * after the screen has detached. No model is built.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.OrderComeDataUpBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.bean.expressarrive.OrderArriveFailBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.ComeContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** Arrival on the camera screen: dispatch companies (type 0), waybill lookup, repeat check, each parcel sent as an arrival at once. */
public class ExpressPresenterImpl extends BasePresenter<ComeContract.ExpressView, Releasable> implements ComeContract.ExpressPresenter<ComeContract.ExpressView> {

    public ExpressPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        // Returns null, so the presenter keeps no model and nothing here may rely on one.
        return null;
    }

    @Override
    public void start() {
        // The company list is read on the calling thread and handed to the view as it is.
        if (getView() != null) getView().onCompanyListLoaded(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
    }

    /** The first company is offered as the default. */
    @Override
    public void setCompanyList(List<ExpressCompany> companies) {
        // Index 0 is read twice, so an empty list throws IndexOutOfBoundsException; callers must
        // pass at least one company.
        if (getView() != null) getView().onCompanyChosen(companies.get(0).getExpressName(), companies.get(0).getExpressId());
    }

    @Override
    public void queryExpress(String expressNo, String expressInType) {
        // The current view is also passed to the repository. A failed lookup drops its message and
        // is reported as onUploadFailed with false, which the view can tell apart from a refused
        // arrival, reported with true in submitOrder.
        IntakeLookups.queryExpress(context, getView(), expressNo, expressInType,
                data -> { if (getView() != null) getView().onExpressInfoLoaded(data); },
                msg -> { if (getView() != null) getView().onUploadFailed(false, expressNo); });
    }

    @Override
    public void checkExpressArrived(String expressNo) {
        // The view hears nothing unless the check returns data, so the screen must not wait on
        // this call.
        IntakeLookups.checkExpressIn(context, expressNo, data -> { if (getView() != null) getView().onExpressAlreadyArrived(data); });
    }

    /** Tells the name of the station's customer the mobile belongs to. */
    @Override
    public void queryPhone(String phone) {
        // Starts from the user's common params; RequestParams.buildBody then builds the body
        // together with the device id.
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put("Mobile", phone);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                .checkCustomerMobile(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        // A toast appears only when the server returns a true result. A false
                        // result, a null body or an error shows nothing.
                        if (getView() != null && data != null && data.isExcuteResult()) getView().showToast(data.getExcuteMsg());
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    @Override
    public void playVoice() {
        // Voice errors go to the view's own toast instead of the default toast in IntakeLookups,
        // and the recognised text fills the receiver phone.
        IntakeLookups.startVoiceInput(context, result -> { if (getView() != null) getView().setReceiverPhone(result); },
                meg -> { if (getView() != null) getView().showToast(meg); });
    }

    @Override
    public boolean isPaymentEnabled() {
        // Read from SettingBean on every call rather than kept in this presenter.
        return SettingBean.getSettingBean().isScanPay();
    }

    /** The parcel goes up as an arrival (the upload task's request); a refusal comes back with the server's reason. */
    @Override
    public void submitOrder(Order order) {
        // The common params are copied into an Object map because Data carries a list, not a
        // string.
        HashMap<String, Object> body = new HashMap<>(UserGuard.getRequestParams(context));
        // The upload request takes a list, and here it always holds exactly one parcel.
        body.put("Data", Collections.singletonList(new OrderComeDataUpBean(order)));
        // Data is put in before signing, so the signer sees the full body.
        RequestSigner.sign(body, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().requestUploadNew(body))
                .subscribe(new ApiErrorObserver<List<OrderArriveFailBean>>() {
                    @Override
                    public void onSuccess(List<OrderArriveFailBean> failed) {
                        if (getView() == null) return;
                        // The server answers with the parcels it refused: null or an empty list
                        // means the arrival went through.
                        if (failed == null || failed.isEmpty()) {
                            getView().onArriveSuccess(order.getExpressNo());
                        } else {
                            // Only the first entry's message is shown.
                            getView().showToast(failed.get(0).getErrorMessage());
                            getView().onUploadFailed(true, order.getExpressNo());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() == null) return;
                        // An api or network error is handled like a refusal: a toast, then
                        // onUploadFailed with true.
                        getView().showToast(msg);
                        getView().onUploadFailed(true, order.getExpressNo());
                    }
                });
    }
}
