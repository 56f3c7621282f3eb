/*
 * The view receives search results, the company list and payment results, and shows messages with
 * an error flag. submitPayment sends a string result for one order. onPaymentResult returns that
 * order together with an isUpdate flag and a message. loadData takes no arguments.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

/** The send-order search: the express companies, send orders found by a keyword, a scanned waybill number for one order. */
public interface SendOrderSearchContract {
    interface View extends BaseView {
        void showSearchResult(List<JiJianBean> orders);

        void showExpressCompanies(List<ExpressCompany> companies);

        void showLoading();

        /**
         * The order comes back with the flag and message, so the view can update that row.
         */
        void onPaymentResult(JiJianBean orderInfo, boolean isUpdate, String resultMsg);

        /**
         * isError lets one callback serve both error and plain messages.
         */
        void showMessage(String msg, boolean isError);
    }

    abstract class Presenter<V extends View> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void loadData();

        public abstract void searchOrders(String keyword);

        public abstract void submitPayment(JiJianBean orderInfo, String result);
    }
}
