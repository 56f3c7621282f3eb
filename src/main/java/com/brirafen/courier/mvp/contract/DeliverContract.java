/*
 * Declares both sides of locker delivery over the socket. Each presenter handleX method takes one
 * reply's content and its domain, and answers through the matching view callback. Failures go to
 * onError with the method name and the domain. queryReceiverMobile looks up the receiver of a
 * waybill and answers through onExpressInfo.
 */
package com.brirafen.courier.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.bean.boxbean.BoxIOResponse;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/** Locker delivery over the socket: the replies of each method and the receiver lookup. */
public interface DeliverContract {

    interface ViewContract extends MvpView {
        void connect();

        void onBoxStatusUpdate(int smallNumber, int midNumber, int bigNumber, int pendingNumber);

        void onOpenBoxResult(BoxIOResponse response);

        void updateBoxState(BoxIOResponse response);

        void onReadyForInput();

        void onDeliverySuccess();

        void onStatusChanged(int statusResId, String statusText);

        void onClose();

        /**
         * errorCode is the reply's code, and from names the socket method whose reply failed.
         */
        void onError(int errorCode, String msg, String from, String domain);

        void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean);
    }

    /**
     * Fixes the model type to Releasable through BasePresenter, so a subclass supplies the
     * abstract methods below along with the presenter's model.
     */
    abstract class PresenterContract extends BasePresenter<ViewContract, Releasable> {
        public PresenterContract(Context context) {
            super(context);
        }

        public abstract void queryReceiverMobile(String expressNo, String deviceSn);

        public abstract void handleInitConnect(String content, String domain);

        public abstract void handleDevInfos(String content, String domain);

        public abstract void handleInputOrder(String content, String domain);

        public abstract void handleClearOrder(String content, String domain);

        public abstract void handleReSelectBox(String content, String domain);

        public abstract void handleCreateOrder(String content, String domain);

        public abstract void handleExitStorage(String content, String domain);
    }
}
