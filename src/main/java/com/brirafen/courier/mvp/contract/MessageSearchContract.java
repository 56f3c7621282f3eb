/*
 * Splits the notice search between a view and a presenter. The view supplies the signed base
 * parameters and the picked rows. The presenter searches by keyword and page and resends a list.
 * The view hears back through showMessages and onSendRequested.
 */
package com.brirafen.courier.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

/** Finding sent SMS notices by waybill or phone and sending the chosen ones again. */
public interface MessageSearchContract {

    interface View2 extends MvpView {
        void setKeyword(String keyword);

        void showLoading();

        void showMessages(List<MessageBean> messages);

        /** The signed common parameters of a request. */
        Map<String, String> getRequestParams();

        /**
         * The rows the user ticked for resending.
         */
        List<MessageBean> getSelectedList();

        void onSendRequested();
    }

    abstract class Presenter<V extends View2> extends BasePresenter<V, Releasable> {
        public Presenter(Context context) {
            super(context);
        }

        /**
         * Returns null because the presenter makes its requests itself and keeps no model.
         */
        @Override
        public Releasable createModel() {
            return null;
        }

        public abstract void search(String keyword, int page);

        public abstract void sendAgain(List<MessageBean> messages);
    }
}
