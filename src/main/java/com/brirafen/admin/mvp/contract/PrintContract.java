package com.brirafen.admin.mvp.contract;

import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * Pick-code label templates of the account and which of them prints by default.
 */
public interface PrintContract {
    interface View3 extends BaseView {
        void showPrintNumbers(PrintNumberAppLinkBean bean);
    }

    interface Presenter2<V extends View3> extends Presenter<V> {
        void loadPrintNumbers();

        void setDefaultPrintStyle(int style);
    }
}
