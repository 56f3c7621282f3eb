package app.express.contract;

import com.brirafen.admin.db.bean.IsMustWeight;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 重量 V
 */
public interface WeightView extends MvpView {
    /**
     * 显示重量
     */
    void setWeight(double weight);

    /**
     * 支付结果
     */
    void setPaymentResult(boolean isSuccess, String url);

    /**
     * 请求MUST重量
     */
    Map<String, String> getWeightParams();

   /**
     * 请求支付参数
     */
    Map<String, String> getPayParams();

    /**
     * 清除重量
     */
    void clearWeight();
    /**
     * 刷新重量
     */
    void refreshWeight();

    /**
     * 请求邮资的参数
     */
    Map<String, String> getRateParams();

    /**
     * 显示钱
     */
    void showFee(double v1, double v2);

    /**
     * 是否必须设置重量
     */
    void setWeightRequired(boolean bean);

    /**
     * 运费
     */
    Map<String, String> getFeeParams();

    /**
     * 显示最小重量
     */
    void showMustWeight(IsMustWeight bean1);

    /**
     * 优惠卷
     */
    Map<String, String> getCouponParams();

    /**
     * 重量的公司
     */
    void showWeightCompanies(List<ExpressCompany> result);

    /**
     * 重量提示
     */
    void showWeightTip(String weight);
}
