package app.express.contract;

import com.brirafen.admin.db.bean.IsMustWeight;
import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SenderAddResultBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

import app.net.callback.DataCallback;

/**
 * Model for the send flow: companies, weighing requirement, adding a sender, price, amount check
 * and submission. Every call returns void and delivers its result only through a DataCallback.
 * requestAddSender and requestSendPrice take an extra string besides the map.
 */
public interface SendModel extends Releasable {
    /**
     *  快递公司的请求
     *
     */
    void requestCompanies(DataCallback<List<ExpressCompany>> httpCallback);

    /**
     * 获得电子称的信息
     *
     * @param map 请求的租户ID
     * @param littleProgram 小程序的请求
     */
    void requestMustWeight(Map<String, String> map, DataCallback<IsMustWeight> littleProgram);

    /**
     * 添加寄件信息
     *
     * @param hashMap 请求的hashMap
     * @param loadingNo 是位置
     * @param sender 发送者
     */
    void requestAddSender(Map<String, String> hashMap, String loadingNo, DataCallback<SenderAddResultBean> sender);

    /**
     * 请求发件的价格
     *
     * @param hashMap 请求的hashMap
     * @param otherFactory 在被应用的地方
     * @param couponResult 小程序的请求
     */
    void requestSendPrice(Map<String, String> hashMap, String otherFactory, DataCallback<PriceBean> couponResult);

    /**
     * 请求检查金额
     *
     * @param hashMap 请求的hashMap
     */
    void requestSendCheck(Map<String, String> hashMap, DataCallback<ResponseBooleanBean> mResultBean);

    /**
     * 确认表单
     *
     * @param hashMap 提交表单
     * @param jurl 请求的url
     * @param littleProgram 提交表单的能够
     */
    void requestSendSubmit(Map<String, String> hashMap, String jurl, DataCallback<ResponseBooleanBean> littleProgram);
}
