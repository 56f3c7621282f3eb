/*
 * Presenter contract for a send-order screen on a view of type V: reload and clear the list, set
 * its refreshing flag, and act on a single JiJianBean by printing it, saving it, or handling a
 * result that carries a print flag and an int postSendPhoneType.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface SendOrderPresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 重新加载寄件列表
     */
    void reloadSendOrders();

    /**
     * 处理寄件操作结果
     */
    void handleSendOrderResult(JiJianBean bean, boolean isPrint, int postSendPhoneType);

    /**
     * 打印寄件单
     */
    void printSendOrder(JiJianBean bean);

    /**
     * 保存寄件信息
     */
    void saveSendOrder(JiJianBean bean);

    /**
     * 清空寄件列表
     */
    void clearSendOrders();

    /**
     * 设置寄件列表刷新状态
     */
    void setSendOrderRefreshing(boolean refreshing);
}
