/*
 * View contract for a handwritten send-order form. It hands the presenter three request maps, one
 * each for sending, the order and the price. It receives back the computed money as a double, the
 * order info and the express company list. Pay and send outcomes each come as a boolean paired
 * with an order number string.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface SendOrderView extends MvpView {
    /**
     * 展示费用
     */
    void showMoney(double money);

    /**
     * 设置支付结果
     *
     */
    void setPayResult(boolean resultConfi , String orderNO);

    /**
     * 设置发件结果
     *
     */
    void setSendResult(boolean success, String orderNO);

    /**
     * 或者发件信息
     *
     */
    Map<String, String> getSendParams();

    /**
     * 清除发件数据
     */
    void clearSendForm();

    /**
     * 展示快递订单信息
     */
    void showSendOrderInfo(SendOrderInfoBean info);

    /**
     * 获得订单的参数
     *
     */
    Map<String, String> getOrderParams();

    /**
     * 刷新发件
     */
    void refreshSend();

    /**
     * 发件哪里的参数
     *
     */
    Map<String, String> getPriceParams();

    /**
     * 展示快递公司
     */
    void showExpressCompanies(List<ExpressCompany> data);
}
