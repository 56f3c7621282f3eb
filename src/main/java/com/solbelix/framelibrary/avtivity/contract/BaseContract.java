package com.solbelix.framelibrary.avtivity.contract;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

/**
 * Contract of the screens that have no work of their own for a presenter: plain view and presenter
 * types.
 */
public interface BaseContract {
    interface View extends BaseView {
    }

    interface IView extends BaseView {
    }

    abstract class Presenter<V extends View> extends BasePresenter {
        public Presenter(Context context) {
            super(context);
        }
    }

    abstract class IPresenter<V extends IView> extends BasePresenter {
        public IPresenter(Context context) {
            super(context);
        }
    }
}
