/*
 * A lookup takes a keyword and a byMobile flag, and its matches come back as a list of
 * ExpressOrderBean. The orders to send out are read from the view's getSelectedOrders when
 * submitOutStorage runs, and the outcome comes back as one flag in onOutResult.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

/**
 * Scan-to-checkout: a waybill or phone is looked up among the station's parcels, and the checked
 * orders go out together.
 */
public interface PackageOutContract2 {
    interface View2 extends BaseView {
        void fillPhoneNumber(String mobile);

        void onExpressInfo(List<ExpressOrderBean> beanList);

        void showNoOrderInfo();

        /**
         * An int state supplied by the view, so the presenter asks it rather than keeping its own.
         */
        int getScanState();

        List<Order> getSelectedOrders();

        void showLoading();

        void hideLoading2();

        void onOutResult(boolean success);
    }

    abstract class Presenter<V extends View2> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        /**
         * byMobile marks the keyword as a phone number rather than a waybill number.
         */
        public abstract void queryExpressInfo(String keyword, boolean byMobile);

        public abstract void submitOutStorage();

        public abstract void switchAudio();
    }
}
