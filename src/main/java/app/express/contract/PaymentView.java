/*
 * View contract for payment: it shows a WX order, an Ali result or a message, supplies the order
 * number, request params and current WXOrderBean, and offers clear and refresh hooks.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

public interface PaymentView extends MvpView {

    /**
     * 显示微信订单
     */
    void showWxOrder(WXOrderBean bean);

    /**
     * 显示支付宝订单
     */
    void showAliOrder(AliResult result);

    /**
     * 显示支付消息
     */
    void showPayMessage(String message);

    String getPayOrderNo();

    void clearPayState();

    Map<String, String> getPayParams();
    void refreshPayState();



    WXOrderBean getWxOrder();


}
