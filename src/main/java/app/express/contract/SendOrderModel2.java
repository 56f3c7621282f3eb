/*
 * Releasable model for send orders. Submit, update, delete and confirm each send a parameter map
 * and report a ResponseBooleanBean through a DataCallback, with updateSendOrder alone taking an
 * extra name string. The list query adds a type string and returns a List<JiJianBean>.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public interface SendOrderModel2 extends Releasable {

    /**
     * 提交寄件订单
     */
    void submitSendOrder(Map<String, String> params, DataCallback<ResponseBooleanBean> callback);

    /**
     * 更新寄件订单
     */
    void updateSendOrder(Map<String, String> params, String name, DataCallback<ResponseBooleanBean> callback);

    /**
     * 删除寄件订单
     */
    void deleteSendOrder(Map<String, String> params, DataCallback<ResponseBooleanBean> callback);

    /**
     * 确认寄件状态
     */
    void confirmSendOrder(Map<String, String> params, DataCallback<ResponseBooleanBean> callback);

    /**
     * 查询寄件列表
     */
    void querySendOrders(Map<String, String> params, String type, DataCallback<List<JiJianBean>> callback);
}
