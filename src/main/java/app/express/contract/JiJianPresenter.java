package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 寄件页 P
 */
public interface JiJianPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 初始化整个界面
     */
    void loadJiJian();

    /**
     * 展示寄件设置
     */
    void showJiJianSetting(String tag, String url, String public_url,int want_invitation_card);

    /**
     * 设置寄件状态
     */
    void setJiJianEnabled(boolean jijian);

    /**
     * 刷新界面
     */
    void refreshJiJian();

    /**
     * 编辑寄件
     */
    void editJiJian(JiJianBean jijian);

    /**
     * 展示详细信息
     */
    void showJiJianDetail(JiJianBean bean);
}
