/*
 * View contract for a code-entry screen. The presenter reads the entered code, a request parameter
 * map and an attempt count from it, then pushes back a ResponseBooleanBean result, a report option
 * or a reset.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

public interface CodeView extends MvpView {
    /**
     * 获取输入参数
     *
     */
    Map<String, String> getParamsMap();

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 显示举报功能
     */
    void showReport();

    /**
     * 输入取件码
     */
    String getCode();

    /**
     * 重置数据
     */
    void reset();

    void showResult(ResponseBooleanBean responseBooleanBean);

    /**
     * 获得尝试次数
     */
    int getCount();
}
