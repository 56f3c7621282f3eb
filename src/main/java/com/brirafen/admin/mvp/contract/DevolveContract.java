package com.brirafen.admin.mvp.contract;

import android.content.Context;
import android.hardware.Camera;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;

/** Return (devolve) scan: the company list, the lookup of a scanned number, the torch and voice input of the phone. */
public interface DevolveContract {

    interface DevolveView extends MvpView {
        void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean);

        void onCompanyQueryFailed(boolean success, String msg);

        void onCompaniesLoaded(List<ExpressCompany> companyList);

        void setReceiverPhone(String phone);

        void setRightSelected(boolean isSelected);
    }

    abstract class DevolvePresenter<V extends DevolveView> extends BasePresenter<V, Releasable> {
        public DevolvePresenter(Context context) {
            super(context);
        }

        public abstract void loadCompanies();

        public abstract void queryExpressInfo(String expressNo, String expressInType);

        /** Switches the torch of the scan camera: off when it is on (torchOn), else on. */
        public abstract void submitDevolve(boolean torchOn, Camera camera);

        public abstract void toggleAudio();
    }
}
