package app.express.contract;

import com.brirafen.admin.db.entity.YellowWhiteName;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

/**
 * 白名单 V
 */
public interface YellowWhiteView extends MvpView {
    /**
     * 展示白名单
     */
    void showWhiteList(List<YellowWhiteName> list);

    /**
     * 展示白名单
     */
    void showWhiteItem(YellowWhiteName data);

    /**
     * 数量
     */
    int getWhiteCount();

    /**
     * 输入关键字
     *
     */
    String getWhiteKeyword();

    /**
     * 清除数据
     */
    void clearWhiteList();

    /**
     * 刷新
     */
    void refreshWhiteList();
}
