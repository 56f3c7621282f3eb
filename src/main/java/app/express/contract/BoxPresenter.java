/*
 * Presenter contract for a box screen bound to any MvpView type V, adding start, stop, retry and
 * finish controls for the box flow.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface BoxPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 虚拟的箱子
     */
    void startBoxLoad();

    /**
     * 停止虚拟的箱子
     */
    void stopBoxLoad();

    /**
     * 再试一次
     */
    void retryBox();

    /**
     * 结束箱子取件
     */
    void finishBox();
}
