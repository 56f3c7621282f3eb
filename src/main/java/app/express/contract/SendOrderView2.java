/*
 * View contract for send orders: it renders the list, a detail, the empty state and single-item
 * updates, supplies parameter maps for building, filtering and querying, and receives
 * ResponseBooleanBean outcomes for generic, delete and save results.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface SendOrderView2 extends MvpView {

    /**
     * 显示寄件列表
     */
    void showSendOrders(List<JiJianBean> orders);

    /**
     * 显示寄件详情
     */
    void showSendOrderDetail(JiJianBean bean);

    /**
     * 显示空状态
     */
    void showEmptySendOrders();

    /**
     * Supplies a parameter map in the Map<String, String> shape that SendOrderModel2 methods
     * accept.
     */
    Map<String, String> buildSendOrderParams();

    /**
     * 重置寄件表单
     */
    void resetSendOrderForm();

    /**
     * 关闭寄件页面
     */
    void closeSendOrderPage();

    /**
     * 更新寄件条目
     */
    void updateSendOrderItem(JiJianBean bean, boolean isDelete);

    Map<String, String> getSendOrderFilters();

    Map<String, String> getSendOrderQuery();

    /**
     * Receives only the ResponseBooleanBean, unlike showSendOrderSaved, which also gets the bean,
     * a delete flag and an int code.
     */
    void showSendOrderResult(ResponseBooleanBean result);

    /**
     * 显示寄件状态
     */
    void showSendOrderStatus(String status, boolean isSuccess);

    /**
     * 显示删除结果
     */
    void showSendOrderDeleted(ResponseBooleanBean result);

    /**
     * 显示保存结果
     */
    void showSendOrderSaved(ResponseBooleanBean result, JiJianBean bean, boolean isDelete, int code);
}
