package app.express.contract;

import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/**
 * 支付 M
 */
public interface PayModel extends Releasable {
    /**
     * 请求微信订单
     *
     * @param hashMap          请求参数
     * @param weightPayPost    功能类型
     * @param responseCallback 响应结果回调
     */
    void requestWxOrder(Map<String, String> hashMap, String weightPayPost, HttpCallback<WXOrderBean> responseCallback);

    /**
     * 请求支付
     *
     * @param hashMap          请求参数
     * @param weightPayPost    功能类型
     * @param responseCallback 响应结果回调
     */
    void requestPayCheck(Map<String, String> hashMap, String weightPayPost, HttpCallback<ResponseBooleanBean> responseCallback);

    /**
     * 阿里订单
     *
     * @param hashMap          请求参数
     * @param weightPayPost    功能类型
     * @param responseCallback 响应结果回调
     */
    void requestAliOrder(Map<String, String> hashMap, String weightPayPost, HttpCallback<AliResult> responseCallback);

    /**
     * 展示微信订单
     */
    void showWxOrder(WXOrderBean bean);
}
