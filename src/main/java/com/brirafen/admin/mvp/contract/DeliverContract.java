/*
 * Declares the delivery screen and its presenter without implementing either side. The view is
 * both the presenter's source of inputs, through getters such as getMainDeviceParams,
 * getUnlockCellJson and getUploadOrderParams, and where results go, through callbacks carrying
 * devices, boxes, responses and countdown ticks. Presenter is an abstract BasePresenter over that
 * view whose actions, from loadMainDevices to uploadOrder, release and the countdown controls, are
 * all left to a subclass.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.MQTTBean.MQTTBox;
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox;
import com.brirafen.admin.db.MQTTBean.MQTTUploadOrderResult;
import com.brirafen.admin.db.MQTTBean.MainDeviceParent;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.OpenBoxModel;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

/**
 * Locker delivery over HTTP: pick a main device and sub cabinet, reserve its cells, watch the
 * doors, and upload each parcel put into an opened cell.
 */
public interface DeliverContract {

    interface View extends MvpView {
        void showLoading();

        Map<String, String> getMainDeviceParams();

        void onMainDeviceInfo(MainDeviceParent mainDeviceInfo);

        void onServiceBoxes(List<MQTTServiceBox> serviceBoxes);

        /**
         * Inputs come from the view as strings and maps on demand, so the view has to be able to
         * answer whenever the presenter asks.
         */
        String getUnlockCellJson();

        void onReleaseCellsResult(ResponseBooleanBean result, boolean isAllDone);

        String getDeviceGroupSn();

        String getMainDeviceId();

        String getSubsidiaryCode();

        void onMqttConnectResult(ResponseBooleanBean result);

        void onRequestCellsResult(ResponseBooleanBean result);

        /**
         * cancelType has the same int type and name as the parameter of cancelOpenedBoxes.
         */
        void onCancelBoxResult(ResponseBooleanBean result, int cancelType);

        void onAllClosed(ResponseBooleanBean result);

        /**
         * Receives the box list together with a receive string, both handed over as they are.
         */
        void onBoxStatus(List<MQTTBox> boxes, String receive);

        void onConnectTimeout();

        Map<String, String> getUploadOrderParams();

        /**
         * action is an int like the one uploadOrder takes; onUploadFinished carries the same kind
         * of value.
         */
        void onUploadOrderResult(int action, MQTTUploadOrderResult result);

        void onSetBadCellResult(MQTTBox box, ResponseBooleanBean result);

        void onExpressInfo(ExpressAndPhoneBean expressAndPhoneBean);

        void onExpressInfoFailed(boolean showSelect, String msg);

        /**
         * The tick arrives in seconds as a long; startUploadCountdown and stopUploadCountdown are
         * the presenter's controls named for a countdown.
         */
        void onCountdown(long second);

        void onBagInformation(BagInformationBean bagInformationBean, ExpressAndPhoneBean expressAndPhoneBean);

        void onUploadFinished(int action);

        void onPollResult(ResponseBooleanBean result);
    }

    /**
     * Generic over the view so an implementation can call every View callback without casts; the
     * model type is fixed to Releasable.
     */
    abstract class Presenter<V extends View> extends BasePresenter<V, Releasable> {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void loadMainDevices(boolean reload);

        public abstract void requestCells();

        public abstract void pollBoxStatus();

        public abstract void watchBoxes(List<MQTTBox> boxes);

        public abstract void releaseCells(boolean closeAll);

        public abstract void onDeliverEnd();

        public abstract void cancelBox(List<MQTTBox> boxes);

        public abstract void cancelOpenedBoxes(List<MQTTBox> boxes, int cancelType);

        public abstract void setBadCell(MQTTBox box);

        public abstract void fetchExpressInfo(String expressNo, String expressInType);

        /**
         * companyId is a boxed Integer, so unlike an int it may be null; the ExpressAndPhoneBean
         * argument is the same type that onExpressInfo and onBagInformation hand the view.
         */
        public abstract void queryJdBagInfo(ExpressAndPhoneBean expressAndPhoneBean, Integer companyId);

        /**
         * Takes time and company as Strings and an int type; lastOrder is an OpenBoxModel, the
         * only use of that type in this contract.
         */
        public abstract void saveOrder(String expressNo, String phone, String time, String company, OpenBoxModel lastOrder, int type);

        public abstract void uploadOrder(int action);

        public abstract void startUploadCountdown();

        public abstract void stopUploadCountdown();

        /**
         * Declared in addition to releaseCells and onDeliverEnd, and takes no arguments.
         */
        public abstract void release();
    }
}
