package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 数据 P
 */
public interface DataPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 加载data
     */
    void getData();
}
