/*
 * Backs the arrival-list screen without a model, since createModel returns null. Companies and the
 * scan-pay setting come from local storage. The waybill lookup, the repeat check and voice input
 * go through IntakeLookups. Phone suggestions are a customer page query filtered by the digits
 * typed so far. Callbacks reach the view only while getView() is non-null, so answers that arrive
 * after the screen is detached are dropped. startOcr leaves the presenter and opens the camera
 * activity for a result.
 */
package com.brirafen.admin.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brirafen.admin.db.bean.CustomerBean;
import com.brirafen.admin.db.bean.PageParentBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.expressscanner.PreviewPackageComeActivity;
import com.brirafen.admin.mvp.contract.ComeContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Arrival list screen: dispatch companies (type 0), waybill lookup, repeat check, receiver phones from the customer list, camera and voice input. */
public class ComePresenter extends BasePresenter<ComeContract.ComeView, Releasable> {

    public ComePresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    public void loadExpressCompanies() {
        // Type 0 is the same company selection that DevolvePresenterImpl loads.
        if (getView() != null) getView().showExpressCompanies(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
    }

    public void selectDefaultCompany(List<ExpressCompany> companies) {
        // The first entry is the default, so companies must not be empty: get(0) throws
        // IndexOutOfBoundsException on an empty list.
        if (getView() != null) getView().onCompanySelected(companies.get(0).getExpressName(), companies.get(0).getExpressId());
    }

    public void queryExpressAndPhone(String expressNo, String expressInType) {
        // Both lambdas check the view again, because the answer comes back later than the call.
        IntakeLookups.queryExpress(context, getView(), expressNo, expressInType,
                data -> { if (getView() != null) getView().onExpressInfoLoaded(data); },
                msg -> { if (getView() != null) getView().onRequestFailed(false, msg); });
    }

    public void checkExpressIn(String expressNo) {
        IntakeLookups.checkExpressIn(context, expressNo, data -> { if (getView() != null) getView().onExpressInChecked(data); });
    }

    /** Customers whose mobile holds the digits typed so far. */
    public void queryPhoneSuggestions() {
        if (getView() == null) return;
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put("CustomerMobile", getView().getPhoneNumber());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                .requestCustomerPageList(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<PageParentBean<CustomerBean>>() {
                    @Override
                    public void onSuccess(PageParentBean<CustomerBean> data) {
                        // A null page or a null list still gives the view an empty suggestion
                        // list.
                        List<PhoneBean> phones = new ArrayList<>();
                        if (data != null && data.getListData() != null) {
                            // Each customer becomes a PhoneBean of mobile and name, in the order
                            // the server returned them.
                            for (CustomerBean c : data.getListData()) phones.add(new PhoneBean(c.getCustomerMobile(), c.getCustomerName()));
                        }
                        if (getView() != null) getView().showPhoneSuggestions(phones);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    public boolean checkPhone(String phone) {
        // This is a local check only; no request is made.
        return OrderValidator.isValidMobile(phone);
    }

    /** The camera entry of the same job; it saves its parcels as arrivals and the list reloads on its return. */
    public void startOcr(String companyName) {
        Intent intent = new Intent(context, PreviewPackageComeActivity.class);
        // The company name is sent, not the id. context must be an Activity, because it is cast to
        // one to start the camera screen with request code 100, which the caller's
        // onActivityResult has to match.
        intent.putExtra("Company", companyName);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    public void startVoiceInput() {
        IntakeLookups.startVoiceInput(context, result -> { if (getView() != null) getView().onOcrResult(result); });
    }

    public boolean isPaymentEnabled() {
        // The setting is read from SettingBean on each call, not cached in the presenter.
        return SettingBean.getSettingBean().isScanPay();
    }
}
