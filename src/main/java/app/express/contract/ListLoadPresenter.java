package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 列表加载 P
 */
public interface ListLoadPresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 界面刷新
     */
    void startRefresh();

    /**
     * 停止刷新
     */
    void stopRefresh();

    /**
     * 加载更多
     */
    void showLoadingFooter();

    /**
     * 完成加载更多
     */
    void finishLoad();


    /**
     * 显示空列标
     */
    void showEmptyList();


    /**
     * 显示错误信息
     */
    void showErrorMessage(String apiException);

    /**
     * 隐藏重试
     */
    void hideRetry();
}
