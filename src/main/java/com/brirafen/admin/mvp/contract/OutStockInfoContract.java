package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

/** The parcels waiting to be signed for (待签) of a statistics row (company, time, day or month), and signing one out. */
public interface OutStockInfoContract {

    interface View extends MvpView {
        void showLoading();

        String getFirstParam();

        String getSecondParam();

        String getThirdParam();

        void showOutStockInfos(List<OutStockInfoBean> infos);

        String getSignJson();

        void onSignResult(ResponseBooleanBean result);
    }

    abstract class Presenter<V extends View> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void loadOutStockInfos();

        public abstract void signOut();
    }
}
