package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 扫码 P
 */
public interface CameraPresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 开始扫码
     */
    void startScan();
}
