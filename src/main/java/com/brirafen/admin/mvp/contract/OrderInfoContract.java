/*
 * Each view callback except onOrderInfoLoaded gets the SendOrderInfoBean with a success flag. Each
 * presenter action except loadOrderInfo takes that same bean, and loadOrderInfo starts from the
 * postOrderId string alone.
 */
package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

/** One send order: its detail, cancelling or voiding it, its waybill number, and its status after printing. */
public interface OrderInfoContract {

    interface View2 extends MvpView {
        void showLoading();

        void onOrderInfoLoaded(SendOrderInfoBean order);

        void onUpdateOrderStatus(SendOrderInfoBean order, boolean isSuccess);

        void onCancelOrder(SendOrderInfoBean order, boolean isSuccess);

        void onRequestExpressNo(SendOrderInfoBean order, boolean isSuccess);
    }

    /**
     * Unlike the abstract presenter classes in this package, this is an interface over the
     * framework's typed Presenter, so implementations bring their own base.
     */
    interface Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        void loadOrderInfo(String postOrderId);

        void cancelOrder(SendOrderInfoBean order);

        void invalidateOrder(SendOrderInfoBean order);

        void requestExpressNo(SendOrderInfoBean order);

        void updateOrderStatus(SendOrderInfoBean order);
    }
}
