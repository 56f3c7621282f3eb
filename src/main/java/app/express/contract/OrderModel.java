package app.express.contract;

import com.brirafen.admin.db.bean.CalcOrderAmoutBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

import app.net.callback.DataCallback;

/**业务回调
 *
 */
public interface OrderModel extends Releasable {
    // 取消订单
    void requestCancel(Map<String,String> map, DataCallback<ResponseBooleanBean> bean);
    // 确认寄件
    void requestConfirm(Map<String, String> map, String url,DataCallback<ResponseBooleanBean> bean);
    // 查询寄件状态
    void requestStatus(Map<String,String> map,DataCallback<ResponseBooleanBean> bean);
    // 派件支付
    void requestPay(Map<String,String> map, String url,DataCallback<ResponseBooleanBean> bean);
    // 退款
    void requestRefund(Map<String,String> map,DataCallback<ResponseBooleanBean> bean);
    // 关闭寄件
    void requestClose(Map<String, String> map, DataCallback<ResponseBooleanBean> bean);
    // 计算订单金额
    void requestAmount(Map<String,String> map,DataCallback<CalcOrderAmoutBean> bean);
    // 修改重量
    void requestUpdate(Map<String, String> map, String url,DataCallback<ResponseBooleanBean> bean);
    // 查询寄件
    void requestJiJianInfo(Map<String,String>map, String url,DataCallback<JiJianBean>bean);
    // 开关箱子
    void requestSwitch(Map<String, String> map, String url,DataCallback<ResponseBooleanBean> bean);
}
