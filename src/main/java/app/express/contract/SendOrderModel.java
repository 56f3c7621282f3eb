package app.express.contract;

import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

import app.net.callback.DataCallback;

/**
 * 手写订单 M
 */
public interface SendOrderModel extends Releasable {
    /**
     * 请求订单信息
     * @param hashMap 请求参数
     * @param dataCallback 响应结果的回调
     */
    void requestSendOrderInfo(Map<String, String> hashMap, DataCallback<SendOrderInfoBean> dataCallback);

    /**
     * 请求费用
     * @param hashMap 请求参数
     * @param functionPrice 功能类型
     * @param dataCallback 响应结果的参数
     */
    void requestPrice(Map<String, String> hashMap, String functionPrice, DataCallback<PriceBean> dataCallback);

    /**
     * 请求创建订单
     * @param hashMap 请求参数
     * @param dataCallback 响应结果回调
     */
    void requestCreateOrder(Map<String, String> hashMap, DataCallback<ResponseBooleanBean> dataCallback);

    /**
     * 请求取消订单
     * @param hashMap 请求参数
     * @param dataCallback 响应结果的返回
     */
    void requestCancelOrder(Map<String, String> hashMap, DataCallback<ResponseBooleanBean> dataCallback);

    /**
     * 请求快递公司
     */
    void requestExpressCompanies(DataCallback<List<ExpressCompany>> companyHttpCallback);
}
