package com.brirafen.admin.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.brirafen.admin.control.repository.WaybillRepository;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.PackageInContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.HashMap;
import java.util.List;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/** Shelf intake on the camera screen: dispatch companies (type 0), waybill lookup, repeat check, JD bag check; parcels are stored for the upload task. */
public class SendPhonePresenter extends BasePresenter<PackageInContract.SendView, Releasable> {
    private final WaybillRepository waybillRepository = new WaybillRepository();

    public SendPhonePresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    public void loadCompanies() {
        List<ExpressCompany> companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (companies.isEmpty()) {
            ToastUtils.show(context, "请添加派件快递公司");
        } else if (getView() != null) {
            getView().onCompaniesLoaded(companies);
        }
    }

    /** The first company is offered as the default. */
    public void setCompanies(List<ExpressCompany> companies) {
        if (getView() != null) getView().onCompanySelected(companies.get(0).getExpressName(), companies.get(0).getExpressId());
    }

    public boolean checkPhoneNumber(String phone) {
        return OrderValidator.isValidMobile(phone);
    }

    /** Keyboard away, the waybill field ready for the next parcel. */
    public void resetInputs(EditText expressNo, EditText phone) {
        KeyboardUtils.hideKeyboard(context);
        expressNo.requestFocus();
    }

    public void startListening() {
        SpeechRecognizerHelper.getInstance().startVoiceInput((Activity) context, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                if (getView() != null) getView().setPhoneNumber(result);
            }

            @Override
            public void onError3(String meg) {
                ToastUtils.showSafe(context, meg);
            }
        });
    }

    public void queryExpressInfo(String expressNo, String expressInType) {
        ExpressRepository.getInstance().queryExpressByNo(context, getView(), expressNo, expressInType, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean data) {
                if (getView() != null) getView().onExpressInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().onCheckFailed(false, msg);
            }
        });
    }

    /** Whether the waybill is already in the station. */
    public void queryPhoneByExpress(String expressNo) {
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put("ExpressNo", expressNo);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getShortTimeoutApi()
                .getOrderStatus(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<IsExpressInBean>() {
                    @Override
                    public void onSuccess(IsExpressInBean data) {
                        if (getView() != null && data != null) getView().onExpressInChecked(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    public boolean canQueryExpress() {
        return SettingBean.getSettingBean().isMergeJDPackageShelf();
    }

    public void queryPackageInfo(String expressNo, String expressCompanyId) {
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put("BagExpressNo", expressNo);
        params.put("ExpressCompanyId", expressCompanyId);
        waybillRepository.loadBagInformation(params, new HttpCallback<BagInformationBean>() {
            @Override
            public void onSuccess(BagInformationBean data) {
                if (getView() != null) getView().onBagInformation(data);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    public void saveOrders(List<Order> orders) {
        for (Order order : orders) {
            OrderController.insetNewPackageInOrder(order);
            if (getView() != null) getView().onSaveSuccess(order.getExpressNo());
        }
    }
}
