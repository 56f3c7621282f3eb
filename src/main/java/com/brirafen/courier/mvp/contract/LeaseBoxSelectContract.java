package com.brirafen.courier.mvp.contract;

import com.brirafen.courier.bean.SmartBox;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.List;

/** The lease screen's list of smart lockers near the courier, a page at a time. */
public interface LeaseBoxSelectContract {

    interface IView extends MvpView {
        double getLatitude();

        double getLongitude();

        int getPage();

        void showSmartBoxes(List<SmartBox> smartBoxList);

        void showLoading();
    }

    interface IPresenter<V extends IView> extends Presenter<V> {
        void loadSmartBoxes();
    }
}
