/*
 * View contract for a send-order detail screen. The presenter reads request maps from the view for
 * extra, location, filter and sort parameters, plus the current code. It then pushes each server
 * reply back as a ResponseBooleanBean through its own show method for bind, unbind, enable,
 * submit, pay and cancel. showDialog and dismissDialog bracket waiting periods. Order data arrives
 * as a JiJianBean through showJiJianInfo or updateJiJianInfo.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

/**
 * 派件详情 V
 */
public interface JiJianDetailView extends MvpView {
    /**
     * 获得额外参数
     */
    Map<String, String> getExtraParams();

    /**
     * 显示绑定结果
     */
    void showBindResult(ResponseBooleanBean bean);

    /**
     * 显示订单信息
     */
    void showJiJianInfo(JiJianBean resultBean);

    /**
     * 显示位置
     */
    void showLocation(Double longitude, Double latitude);

    /**
     * 显示启用的响应结果
     */
    void showEnableResult(ResponseBooleanBean resultCode);

    /**
     * 获得位置参数
     */
    Map<String, String> getLocationParams();

    /**
     * 设置新的数据
     */
    void setJiJianStatusView(String apply_id, boolean status);

    /**
     * 参数查询
     */
    Map<String, String> getFilter();

    /**
     * 获得排序参数
     */
    Map<String, String> getSort();


    /**
     * 展示解绑的结果
     *
     * @param responseBooleanBean 响应结果的集合
     */
    void showUnbindResult(ResponseBooleanBean responseBooleanBean);

    /**
     * 展示提交的结果
     */
    void showSubmitResult(ResponseBooleanBean responseBooleanBean);

    /**
     * 展示寄件
     */
    void updateJiJianInfo(JiJianBean data, boolean b);

    /**
     * 开始等待
     */
    void showDialog();

    /**
     * 结束等待
     */
    void dismissDialog();

    /**
     * Returns the code held by the view as a string; showConfirm receives a code separately as an
     * argument.
     */
    String getCode();

    /**
     * 订单提示
     *
     */
    void showConfirm(String code, String confirm);

    /**
     * 展示界面结果
     *
     */
    void showPayResult(ResponseBooleanBean responseBooleanBean);

    /**
     * 显示关闭的结果
     *
     */
    void showCancelResult(ResponseBooleanBean responseBooleanBean);
}
