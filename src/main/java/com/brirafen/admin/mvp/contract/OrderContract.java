/*
 * Splits the door pick-up list between a view and a presenter. The view holds the request input as
 * three parameter maps: the order list, the equipment print and the order id. The presenter's
 * methods take at most a JiJianBean or a flag. Results come back through the show and on
 * callbacks, and the affected JiJianBean is handed back in onPrintConfirmed and removeOrder so the
 * view can act on that row.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/**
 * The door pick-up list: pages of send orders, the waybill number before a print, the cloud
 * printers, a print on one of them, the order's state after a print.
 */
public interface OrderContract {
    interface View2 extends BaseView {
        void showOrders(List<JiJianBean> bean);

        Map<String, String> getOrderListParams();

        void showLoading();

        void showResultMessage(String message, boolean isSuccess);

        /**
         * confirmed false still passes the order, so the view knows which print was turned down.
         */
        void onPrintConfirmed(JiJianBean orderBean, boolean confirmed);

        void removeOrder(JiJianBean bean);

        void showEquipments(List<EquipmentBean> bean);

        Map<String, String> getEquipmentPrintParams();

        void onOrderOperated(ResponseBooleanBean o);

        Map<String, String> getOrderIdParams();

        void onOrderDeleted(ResponseBooleanBean o);
    }

    /**
     * The raw BasePresenter base leaves V as a bound only; subclasses reach the view through the
     * base's untyped accessor.
     */
    abstract class Presenter<V extends View2> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        /**
         * The flag travels with the call, so one method can serve both a load with a progress
         * display and one without.
         */
        public abstract void loadOrders(boolean showProgress);

        public abstract void loadEquipments();

        public abstract void printByEquipment();

        public abstract void updateOrderStatus();

        public abstract void requestExpressNo(JiJianBean bean);

        public abstract void reportPrinted(JiJianBean bean);
    }
}
