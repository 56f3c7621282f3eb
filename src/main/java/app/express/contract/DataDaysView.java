package app.express.contract;

import com.brirafen.admin.db.bean.DataDaysBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

/**
 * data 天数
 *
 */
public interface DataDaysView extends MvpView {
    /**
     * 显示天数数据
     *
     * @param result 具体的dataBean
     */
    void showDataDays(DataDaysBean result);

    /**
     * 绘画加载时的界面
     */
    void showLoading();

    /**
     * 隐藏加载时的界面
     */
    void hideLoading();

    /**
     * 获得设置页面的参数
     *
     */
    Map<String, String> getRequestParams();
}
