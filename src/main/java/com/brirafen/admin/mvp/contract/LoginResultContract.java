package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.VerificationBean;
import com.brirafen.courier.bean.BoxLoginBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

/** Logging the courier in on a smart box whose code was scanned. */
public interface LoginResultContract {

    interface View2 extends MvpView {
        void showLoading();

        void onVerificationResult(VerificationBean bean);

        Map<String, String> getLoginParams();

        Map<String, String> getDeviceParams();

        void onBoxLoginSuccess(BoxLoginBean bean);
    }

    interface Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        /** Checks the account may use the box (balance) before it logs in. */
        void queryDevice();

        void login();
    }
}
