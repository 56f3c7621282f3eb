package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 刷新 P
 */
public interface RefreshPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 开始刷新
     */
    void startRequest();

    /**
     * 重试刷新
     */
    void retryRequest();

    /**
     * 结束刷新
     */
    void stopRequest();
}
