/*
 * Pairs the template-list view with an abstract presenter. The presenter reads its request
 * parameters from the view and reports tags and templates through the two load callbacks. It
 * answers each delete or appeal with a success flag and the ShortMessageBean it was given.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.ShortMessageBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;
import java.util.Map;

/** The SMS template list (短信设置): tags, templates, deleting one, making one the default. */
public interface MessageModelContract {

    interface MessageModelView extends MvpView {
        Map<String, String> getRequestParams();

        void showLoading();

        void onTagsLoaded(List<TagsBean> tagsList);

        void onMessagesLoaded(List<ShortMessageBean> shortMessages);

        /**
         * The bean comes back in both outcomes, so the view can find the row the result belongs
         * to.
         */
        void onDeleteResult(boolean success, ShortMessageBean bean);

        void onAppealResult(boolean success, ShortMessageBean bean);
    }

    /**
     * The base is raw, so V is not passed on to it.
     */
    abstract class MessageModelPresenter<V extends MessageModelView> extends BasePresenter {
        public MessageModelPresenter(Context context) {
            super(context);
        }

        public abstract void loadTags();

        public abstract void loadMessages();

        public abstract void deleteMessage(ShortMessageBean bean);

        public abstract void appealMessage(ShortMessageBean bean);
    }
}
