package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

import java.util.List;

/**
 * Camera scan intake: company list, lookup of a scanned number, repeat check, bag lookup, voice input.
 * Screens answer only the callbacks they use.
 */
public interface ScanContract {
    interface ScanView extends BaseView {
        default void onExpressInfo(ExpressAndPhoneBean bean) {}

        default void onExpressCheck(boolean fromAppDatabase, String expressNo) {}

        default void onCompanyListLoaded(List<ExpressCompany> companies) {}

        default void fillPhoneNumber(String phoneNumber) {}

        default void onExpressInChecked(IsExpressInBean bean) {}

        default void onBagInfo(BagInformationBean bean) {}
    }

    interface ScanPresenter<V extends ScanView> {
        void loadExpressCompanies();

        void queryExpressInfo(String expressNo, String expressInType);

        void checkExpressIn(String expressNo);

        boolean isBagCheckEnabled();

        void queryBagInformation(String expressNo, String expressCompanyId);

        void saveOrder(Order order);

        void startVoiceInput();
    }
}
