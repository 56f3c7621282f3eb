package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/** Camera preview scan: the lookup of a scanned waybill's receiver phone. */
public interface ScanContract {

    interface ScanView extends MvpView {
        void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean);

        void onCheckResult(boolean success, String message);
    }

    abstract class ScanPresenter<V extends ScanView> extends BasePresenter<V, Releasable> {
        public ScanPresenter(Context context) {
            super(context);
        }

        public abstract void queryExpressAndPhone(String expressNo, String expressInType);
    }
}
