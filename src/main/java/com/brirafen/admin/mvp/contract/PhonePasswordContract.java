package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

/** Password reset, and registration, through a code sent to the phone; each screen implements its own half. */
public interface PhonePasswordContract {

    interface View2 extends MvpView {
        String getPhone();

        void showLoading();

        void startCountdown();

        /** CheckCodeType of the code request. */
        default int getCodeType() {
            return getAccountType();
        }

        /** The form (phone, code, passwords) of the reset request. */
        default Map<String, String> getRequestParams() {
            throw new UnsupportedOperationException();
        }

        default String getExtraParam() {
            return "";
        }

        default void onAccountResult(Account account) {
        }

        default void onResetResult(ResponseBooleanBean res) {
        }

        /** CheckCodeType of the register screen's code request. */
        default int getAccountType() {
            throw new UnsupportedOperationException();
        }

        /** The register form (AccountType 20, station). */
        default Map<String, String> getRegisterParams() {
            throw new UnsupportedOperationException();
        }

        /** The register form with the chosen express companies as JSON (AccountType 30, courier); "" when none is chosen. */
        default String getRegisterJson() {
            throw new UnsupportedOperationException();
        }

        default void onRegisterSuccess(Account account) {
        }

        default void onResponseBoolean(ResponseBooleanBean statusBean) {
        }
    }

    abstract class Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.presenter.BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void sendVerifyCode();

        public abstract void resetPassword();

        public abstract void sendCode();

        public abstract void register();

        public abstract void registerCourier();

        @SuppressWarnings("unchecked")
        protected V view() {
            return (V) getView();
        }
    }
}
