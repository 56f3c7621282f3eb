package app.express.contract;

import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/**
 * MVP钱包 M交易
 */
public interface WalletTradeModel extends Releasable {
    /**
     * 请求钱包交易
     * @param hashMap 请求参数
     * @param url 功能类型
     * @param responseCallback 响应结果回调
     */
    void requestWalletTrade(Map<String, String> hashMap, String url, HttpCallback<WalletTradeInfoBean> responseCallback);
}
