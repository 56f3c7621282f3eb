package com.brirafen.admin.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.brirafen.admin.control.repository.WaybillRepository;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.HashMap;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/** Companies from the local table (type 0), lookups through ExpressRepository and the waybill API, voice input. */
public class ScanPresenterImpl extends ScanContract.ScanPresenter<ScanContract.ScanView> {
    private final WaybillRepository waybillRepository = new WaybillRepository();

    public ScanPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }


    @Override
    public void loadExpressCompanies() {
        if (getView() != null) getView().onCompanyListLoaded(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
    }

    @Override
    public void queryExpressAndPhone(String expressNo, String expressInType) {
        ExpressRepository.getInstance().queryExpressByNo(context, getView(), expressNo, expressInType, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean data) {
                if (getView() != null) getView().onExpressInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) getView().onCheckResult(false, msg);
            }
        });
    }

    @Override
    public void checkExpressIn(String expressNo) {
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

    @Override
    public boolean isBagCheckEnabled() {
        return SettingBean.getSettingBean().isMergeJDPackageShelf();
    }

    @Override
    public void queryBagInformation(String expressNo, String expressCompanyId) {
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put("BagExpressNo", expressNo);
        params.put("ExpressCompanyId", expressCompanyId);
        waybillRepository.loadBagInformation(params, new HttpCallback<BagInformationBean>() {
            @Override
            public void onSuccess(BagInformationBean data) {
                if (getView() != null) getView().onBagInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    @Override
    public void saveOrder(Order order) {
        OrderController.insetNewPackageInOrder(order);
        SoundPlayer.getInstance().play(10);
    }

    @Override
    public void startVoiceInput() {
        SpeechRecognizerHelper.getInstance().startVoiceInput((Activity) context, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                if (getView() != null) getView().fillPhoneNumber(result);
            }

            @Override
            public void onError3(String meg) {
                ToastUtils.showSafe(context, meg);
            }
        });
    }
}
