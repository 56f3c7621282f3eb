/*
 * Presenter contract for a view of type V with a single home-refresh action.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface HomePresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 刷新首页
     */
    void refreshHome();
}
