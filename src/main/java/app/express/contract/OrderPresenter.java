package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 订单 P
 */
public interface OrderPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 加载订单数据
     */
    void loadOrders();

    /**
     * 清空订单
     */
    void clearOrders();
}
