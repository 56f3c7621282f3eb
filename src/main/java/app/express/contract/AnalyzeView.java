/*
 * View contract for the analysis screen: callbacks to reset it, show a message, toggle the analyze
 * button, show or clear an AnalyzeParterBean result, and signal finish and refresh.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

public interface AnalyzeView extends MvpView {

    /**
     * 重置分析页面
     */
    void resetAnalyzeView();

    /**
     * 显示获取分析信息结果
     **/
    void showAnalyzeMessage(String msg);

    /**
     * 设置解析按钮可用状态
     */
    void setAnalyzeEnabled(boolean enabled);

    /**
     * 显示解析结果
     */
    void showAnalyzeParter(AnalyzeParterBean parter);

    /**
     * 清空解析结果
     */
    void clearAnalyzeParter();

    /**
     * 完成分析
     */
    void finishAnalyze();

    /**
     * 刷新分析状态
     */
    void refreshAnalyze();

    /**
     * Returns the view's parameter map for analysis requests, the same Map<String, String> shape
     * that AnalyzeModel methods accept.
     */
    Map<String, String> getAnalyzeParams();
}
