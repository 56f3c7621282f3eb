package com.brirafen.courier.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.courier.bean.BoxDetailBean;
import com.brirafen.courier.bean.LeaseOrderInfo;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/** Leasing cells of one smart box group: its detail and fee plans, the order, and paying for it. */
public interface SmartBoxContract {

    interface View extends MvpView {
        String getDeviceGroupId();

        String getStationIdValue();

        String getDeviceGroupSNValue();

        void showLoading();

        void onBoxDetailLoaded(BoxDetailBean bean);

        /** The signed-to-be parameters of an order by counts (LeaseMode 1). */
        Map<String, String> getRequestParams();

        /** The signed JSON body of an order of picked cells (LeaseMode 2). */
        String getUploadJson();

        void onLeaseOrderLoaded(LeaseOrderInfo bean);

        void onStartResult(ResponseBooleanBean bean);

        void onLeaseResult(ResponseBooleanBean bean);

        LeaseOrderInfo getLeaseOrder();

        String getPayPassword();
    }

    abstract class Presenter<V extends View> extends BasePresenter<V, Releasable> {
        public Presenter(Context context) {
            super(context);
        }

        @Override
        public Releasable createModel() {
            return null;
        }

        public abstract void loadBoxDetail();

        public abstract void createLeaseOrder();

        public abstract void createCellLeaseOrder();

        /** Pays the view's order from the balance. */
        public abstract void payOrder();

        public abstract void payOrderWithPassword();
    }
}
