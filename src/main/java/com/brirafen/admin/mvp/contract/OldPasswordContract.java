/*
 * The presenter pulls all three password fields from the view when changePassword runs, and
 * reports a completed change through onPasswordResetSuccess.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;

/** Change of the signed-in user's password: old password, new one, and its repetition. */
public interface OldPasswordContract {

    interface View2 extends MvpView {
        String getOldPassword();

        String getNewPassword();

        String getConfirmPassword();

        void onPasswordResetSuccess();
    }

    abstract class Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.presenter.BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void changePassword();

        @SuppressWarnings("unchecked")
        protected V view() {
            return (V) getView();
        }
    }
}
