package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 查询订单 P
 */
public interface SearchPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 查询结果加载
     */
    void loadSearchResults();

    /**
     * 查询结果清除
     */
    void clearSearchResults();
}
