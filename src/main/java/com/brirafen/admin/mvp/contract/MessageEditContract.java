/*
 * Defines two separate view/presenter pairs for resending notices. IView and IPresenter build on
 * the presenter package's BasePresenter without type arguments. View2 and Presenter build on the
 * mvp package's typed BasePresenter, with Releasable as the model type. In both pairs the
 * presenter takes its input from the view (request parameters, the built list or the selected
 * messages) and reports back through the view's callbacks.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.solbelix.framelibrary.avtivity.mvp.IBaseView;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/** Resending one pick-up notice with a corrected receiver mobile (消息重发编辑); the search of sent notices by a number (View2). */
public interface MessageEditContract {

    interface IView extends MvpView {
        Map<String, String> getRequestParams();

        List<MessageBean> buildMessageList();

        void onSendSuccess();
    }

    /**
     * The base class is raw, so V only bounds subclasses and the base does not check the view's
     * type.
     */
    abstract class IPresenter<V extends IView> extends BasePresenter {
        public IPresenter(Context context) {
            super(context);
        }

        public abstract void resend();
    }

    interface View2 extends IBaseView {
        Map<String, String> getRequestParams();

        List<MessageBean> getSelectedMessages();

        void showLoading();

        void showMessages(List<MessageBean> list);

        void onSendRequested();
    }

    abstract class Presenter<V extends View2> extends com.solbelix.framelibrary.avtivity.mvp.BasePresenter<V, Releasable> {
        public Presenter(Context context) {
            super(context);
        }

        /**
         * There is no model object: subclasses get null here unless they override createModel.
         */
        @Override
        public Releasable createModel() {
            return null;
        }

        public abstract void search(String keyword, int page);

        public abstract void resendMessages(List<MessageBean> messages);
    }
}
