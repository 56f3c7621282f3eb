/*
 * Presenter contract for settings on a view of type V: reset them, or toggle whether they are
 * enabled.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface SettingPresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 重置设置
     */
    void resetSettings();

    /**
     * 设置设置可用状态
     */
    void setSettingEnabled(boolean enabled);
}
