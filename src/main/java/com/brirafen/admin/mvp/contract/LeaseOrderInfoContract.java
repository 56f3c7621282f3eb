package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

/** One lease order of the courier: its detail with the time it was read, and paying it. */
public interface LeaseOrderInfoContract {

    interface View extends MvpView {
        String getOrderId();

        void showLoading();

        /** time: when the order was read, to count down what is left of its time to pay. */
        void onOrderInfoLoaded(LeaseOrderBean order, String time);

        LeaseOrderBean getLeaseOrder();

        String getStationId();

        void onPayResult(ResponseBooleanBean bean);

        String getPayPassword();
    }

    interface Presenter<V extends View> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        void loadOrderInfo();

        void payOrder();
    }
}
