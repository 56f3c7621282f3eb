/*
 * View contract for an order list that can show two kinds of orders, ExpressOrderBean and
 * JiJianBean, each as a List. It exposes the current order count and page index to the presenter,
 * and can clear or refresh its rows.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

public interface ExpressOrderView extends MvpView {

    /**
     * 获得数据
     */
    void showExpressOrders(List<ExpressOrderBean> result);

    /**
     * 获得order
     *
     */
    int getOrderCount();

    /**
     * 显示寄件订单
     */
    void showJiJianOrders(List<JiJianBean> data);

    /**
     * 清楚数据
     */
    void clearOrders();

    /**
     * 刷新数据
     */
    void refreshOrders();

    /**
     * 获得页码
     *
     */
    int getPageIndex();
}
