package com.brirafen.courier.mvp.contract;

import com.brirafen.courier.db.entity.ExpressItem;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

/** The courier's manual entry of parcels brought to the station, uploaded in batches. */
public interface CourierComeContract {

    interface View2 extends MvpView {
        void showExpressNo(String expressNo);

        void onUploadResult(boolean result, String msg);

        /** The records picked for this upload. */
        List<ExpressItem> getRecentRecords();
    }

    interface Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.mvp.Presenter<V> {
        void upload();
    }
}
