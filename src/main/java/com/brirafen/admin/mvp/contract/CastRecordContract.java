package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.CastRecordBean;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

/** One tab of the dispatch records (派件记录): a page of records by the view's query, and resending the notices of the picked ones. */
public interface CastRecordContract {

    interface View extends BaseView {
        Map<String, String> getRequestParams();

        List<CastRecordBean> getSelectedRecords();

        void showLoading();

        void showRecords(List<CastRecordBean> records);

        void onLoadFailed();

        void onResendSuccess();
    }

    abstract class Presenter<V extends View> extends com.solbelix.framelibrary.avtivity.mvp.BasePresenter<V, Releasable> {
        public Presenter(Context context) {
            super(context);
        }

        @Override
        public Releasable createModel() {
            return null;
        }

        public abstract void loadRecords();

        public abstract void resendMessages();
    }
}
