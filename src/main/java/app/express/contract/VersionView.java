package app.express.contract;

import com.brirafen.admin.db.bean.VersionBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

/**
 *  检测版本View
 */
public interface VersionView extends MvpView {

    /**
     * 显示版本
     * @param value 版本信息
     */
    void showVersion(VersionBean value);

    /**
     * 隐藏
     */
    void hideUpdate();

    /**
     * 显示更新
     */
    void showUpdateDialog();
}
