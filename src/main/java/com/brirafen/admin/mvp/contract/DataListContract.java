/*
 * Declares what a detail-list screen supplies and receives: the view provides request inputs as
 * parameter maps or a JSON string and is handed typed lists or a ResponseBooleanBean. The abstract
 * IPresenter leaves each load and the reminder to a subclass.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.Order;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/** The detail list of a statistics row: its parcels, its lingering parcels (with the pick-up reminder) or its notices. */
public interface DataListContract {

    interface IView extends MvpView {
        void showLoading();

        Map<String, String> getOrderParams();

        void showOrders(List<Order> orders);

        void showOutStockInfos(List<OutStockInfoBean> infos);

        Map<String, String> getMessageParams();

        void showMessages(List<MessageBean> messages);

        String getRemindJson();

        void showRemindResult(ResponseBooleanBean response);
    }

    /**
     * The bound on V names the view this presenter is written for.
     */
    abstract class IPresenter<V extends IView> extends BasePresenter {
        public IPresenter(Context context) {
            super(context);
        }

        /**
         * Each load takes showProgress so its caller decides per request; remindPickUp takes no
         * such flag.
         */
        public abstract void loadOrders(boolean showProgress);

        public abstract void loadOutStockInfos(boolean showProgress);

        public abstract void loadMessages(boolean showProgress);

        public abstract void remindPickUp();
    }
}
