/*
 * Presenter contract for any MvpView type V adding a single method, loadSearch, to trigger a
 * search.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface SearchPresenterBase<V extends MvpView> extends Presenter<V> {
    /**
     * 查询结果
     */
    void loadSearch();
}
