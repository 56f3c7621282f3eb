package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/** Resending one pick-up notice with a corrected receiver mobile (消息重发编辑). */
public interface MessageEditContract {

    interface IView extends MvpView {
        Map<String, String> getRequestParams();

        List<MessageBean> buildMessageList();

        void onSendSuccess();
    }

    abstract class IPresenter<V extends IView> extends BasePresenter {
        public IPresenter(Context context) {
            super(context);
        }

        public abstract void resend();
    }
}
