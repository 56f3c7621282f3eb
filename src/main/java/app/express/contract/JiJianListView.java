/*
 * View contract for a send-order list. It supplies three separate request maps, for filter, query
 * and sort parameters. It receives a full list, an empty state or a single JiJianBean. Save and
 * delete replies come back as ResponseBooleanBean, and showJiJianSearch reports an int result for
 * a ruleId and categoryId pair.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;
import java.util.Map;

/**
 * 寄件列表 V
 */
public interface JiJianListView extends MvpView {
    /**
     * 显示寄件列表
     *
     */
    void showJiJianList(List<JiJianBean> result);

    /**
     * 获得过滤条件
     *
     */
    Map<String, String> getFilterParams();

    /**
     * 刷新寄件列表
     */
    void refreshJiJianList();

    /**
     * 展示空界面
     */
    void showEmpty();

    /**
     * 展示寄件详情
     */
    void showJiJian(JiJianBean data);

    /**
     * 隐藏空列表
     */
    void hideEmpty();

    /**
     * 更新寄件的状态
     *
     * @param enabled true开启，false关闭
     */
    void updateJiJian(JiJianBean jiJian, boolean enabled);

    /**
     * 界面请求参数
     *
     */
    Map<String, String> getQueryParams();

    /**
     * 展示分拣信息
     *
     */
    void showSaveResult(ResponseBooleanBean responseBooleanBean);

    /**
     * 输出结果
     *
     * @param ruleId     寄件分拣
     * @param categoryId jiJian种类分拣
     * @param result     结果
     */
    void showJiJianSearch(String ruleId, String categoryId, int result);

    /**
     * Names the entry only by its String id, while updateJiJian takes the whole JiJianBean; both
     * carry an enabled flag.
     */
    void setJiJianStatus(String id, boolean enabled);

    /**
     * 结果展示
     *
     */
    void showDeleteResult(ResponseBooleanBean responseBooleanBean);

    /**
     * 请求参数
     *
     */
    Map<String, String> getSortParams();
}
