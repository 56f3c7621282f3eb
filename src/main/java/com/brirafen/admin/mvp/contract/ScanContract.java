/*
 * ScanView makes only onExpressInfo and onCheckResult mandatory. The other four callbacks default
 * to empty bodies, so a screen that never asks for companies, repeat checks or bags need not
 * implement them. Every presenter method returns void except isBagCheckEnabled, which answers at
 * once. The presenter is typed with Releasable as its model.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;

/**
 * Camera preview scan: the lookup of a scanned waybill's company and receiver phone, the company list,
 * the repeat check, the bag lookup, voice input. Screens answer only the callbacks they use.
 */
public interface ScanContract {

    interface ScanView extends MvpView {
        void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean);

        void onCheckResult(boolean success, String message);

        /**
         * A screen that does not override one of these drops that result without notice.
         */
        default void onCompanyListLoaded(List<ExpressCompany> companies) {}

        default void fillPhoneNumber(String phoneNumber) {}

        default void onExpressInChecked(IsExpressInBean bean) {}

        default void onBagInfo(BagInformationBean bean) {}
    }

    abstract class ScanPresenter<V extends ScanView> extends BasePresenter<V, Releasable> {
        public ScanPresenter(Context context) {
            super(context);
        }

        public abstract void queryExpressAndPhone(String expressNo, String expressInType);

        public abstract void loadExpressCompanies();

        public abstract void checkExpressIn(String expressNo);

        /**
         * Answers synchronously, so a caller can decide whether to call queryBagInformation before
         * any request goes out.
         */
        public abstract boolean isBagCheckEnabled();

        /**
         * The bag lookup needs the company id as well as the number, so the company has to be
         * known first.
         */
        public abstract void queryBagInformation(String expressNo, String expressCompanyId);

        public abstract void saveOrder(Order order);

        public abstract void startVoiceInput();
    }
}
