/*
 * Declares the contract between arrival-entry screens and their presenters without implementing
 * either side. ComeView builds on IBaseView, while ExpressView and ExpressPresenter build on the
 * framework's MvpView and Presenter, so the two view types are served by different presenter
 * bases. The presenter takes actions such as queryExpress or submitOrder and answers through the
 * callbacks of the view it is typed to.
 */
package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.PhoneBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.avtivity.mvp.IBaseView;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.List;

/**
 * Arrival entry (到站): the company list and its default, the waybill lookup, the repeat-arrival check,
 * receiver phones. ComeView is the list screen's, ExpressView/ExpressPresenter the camera (phone) screen's.
 */
public interface ComeContract {
    interface ComeView extends IBaseView {
        void showExpressCompanies(List<ExpressCompany> companies);

        void onCompanySelected(String name, String code);

        void onOcrResult(String result);

        void onExpressInChecked(IsExpressInBean bean);

        void onExpressInfoLoaded(ExpressAndPhoneBean bean);

        void onRequestFailed(boolean actionExit, String errorMessage);

        /**
         * The view hands over its current phone input when asked, instead of the phone arriving as
         * an argument of a presenter call.
         */
        String getPhoneNumber();

        void showPhoneSuggestions(List<PhoneBean> phones);
    }

    /**
     * Unlike ComeView this view has no failure callback taking an error message; failures reach it
     * through onUploadFailed and showToast.
     */
    interface ExpressView extends MvpView {
        void onCompanyListLoaded(List<ExpressCompany> companies);

        void onCompanyChosen(String companyName, String code);

        void onExpressInfoLoaded(ExpressAndPhoneBean bean);

        void onExpressAlreadyArrived(IsExpressInBean bean);

        void onArriveSuccess(String expressNo);

        void onUploadFailed(boolean isServer, String expressNo);

        void setReceiverPhone(String phone);

        void showToast(String toastInfo);
    }

    /**
     * V is bounded by ExpressView, so an implementation can call every ExpressView callback on its
     * view without a cast.
     */
    interface ExpressPresenter<V extends ExpressView> extends Presenter<V> {
        void start();

        void setCompanyList(List<ExpressCompany> companies);

        void queryExpress(String expressNo, String expressInType);

        void checkExpressArrived(String expressNo);

        void queryPhone(String phone);

        void playVoice();

        /**
         * The one member answered directly with a value; the other presenter members return
         * nothing, and their results can only reach the screen through the view.
         */
        boolean isPaymentEnabled();

        void submitOrder(Order order);
    }
}
