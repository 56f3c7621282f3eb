package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/** The receiver lookup of a scanned waybill through ExpressRepository. */
public class ScanPresenterImpl extends ScanContract.ScanPresenter<ScanContract.ScanView> {

    public ScanPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void queryExpressAndPhone(String expressNo, String expressInType) {
        ExpressRepository.getInstance().queryExpressByNo(context, getView(), expressNo, expressInType, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean data) {
                if (isViewAttached()) {
                    getView().onExpressInfo(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    getView().onCheckResult(false, msg);
                }
            }
        });
    }
}
