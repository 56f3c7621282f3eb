/*
 * Spells out only the view side: Presenter declares no methods beyond its constructor, so every
 * request lives in subclasses. The view gets the Order back with bag, payment, picture, pay-error
 * and recast results, which ties each answer to the order it was asked for. It hands over its
 * pending orders through getUploadOrders, and onUploadFinished reports the upload with a single
 * flag.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.JDPaymentBean;
import com.brirafen.admin.db.bean.JudgeReCastFlagBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * Out of the warehouse by express number: lookup, JD bag/payment/return checks, local list and upload.
 */
public interface PackageOutContract {
    interface View2 extends BaseView {
        void onExpressCompaniesLoaded(ArrayList<ExpressCompany> expressCompanies);

        void onOrdersLoaded(ArrayList<Order> orders);

        /**
         * The view owns the list to upload, and the presenter takes it from here.
         */
        ArrayList<Order> getUploadOrders();

        void onUploadFinished(boolean success);

        void showLoading();

        void onExpressInfoLoaded(ExpressAndPhoneBean expressAndPhoneBean);

        void onExpressCheck(boolean isPass, String msg);

        void onBagInfoLoaded(BagInformationBean info, Order order);

        /**
         * isQuery is passed through unchanged, letting the view treat a lookup answer differently
         * from a payment answer for the same order.
         */
        void onJdPaymentLoaded(JDPaymentBean paymentBean, Order order, boolean isQuery);

        void onPictureUpdated(Order order, String path, int type);

        /** type 1: the payment is still open; otherwise the order may go out. */
        void onPayError(String msg, Order order, int type);

        /**
         * Delivers the bag information with the recast answer, so the view does not have to keep
         * it from onBagInfoLoaded.
         */
        void onReCastFlag(JudgeReCastFlagBean bean, BagInformationBean info, Order order);

        void onMessage(String msg);

        void onResponse(ResponseBooleanBean bean);
    }

    /**
     * No abstract methods and a raw base: V is a bound only.
     */
    abstract class Presenter<V extends View2> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }
    }
}
