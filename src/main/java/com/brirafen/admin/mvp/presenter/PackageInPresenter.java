package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.mvp.contract.PackageInContract;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/**
 * Looks the express number up through ExpressRepository (with the screen's intake type) and hands
 * the company and receiver to the view, or reports the miss.
 */
public class PackageInPresenter extends PackageInContract.Presenter<PackageInContract.View2> {

    public PackageInPresenter(Context context) {
        super(context);
    }

    private PackageInContract.View2 view() {
        return (PackageInContract.View2) getView();
    }

    @Override
    public void queryExpressCompany(String expressNo, String expressInType) {
        if (view() == null) return;
        ExpressRepository.getInstance().queryExpressByNo(context, view(), expressNo, expressInType, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean data) {
                if (view() != null) view().onExpressInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().onExpressSelectFail(false, expressNo);
            }
        });
    }
}
