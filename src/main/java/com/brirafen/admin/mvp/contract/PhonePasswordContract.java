package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

/** Password reset through a code sent to the phone. */
public interface PhonePasswordContract {

    interface View2 extends MvpView {
        String getPhone();

        void showLoading();

        void startCountdown();

        /** CheckCodeType of the code request. */
        int getCodeType();

        /** The form (phone, code, passwords) of the reset request. */
        Map<String, String> getRequestParams();

        String getExtraParam();

        void onAccountResult(Account account);

        void onResetResult(ResponseBooleanBean res);
    }

    abstract class Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.presenter.BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void sendVerifyCode();

        public abstract void resetPassword();

        @SuppressWarnings("unchecked")
        protected V view() {
            return (V) getView();
        }
    }
}
