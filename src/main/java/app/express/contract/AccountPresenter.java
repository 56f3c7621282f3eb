/*
 * Presenter contract for account actions on a view of type V: binding with a username and
 * password, unbinding, checking status, and changing the password from old to new.
 */
package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface AccountPresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 绑定账号
     */
    void bindAccount(String username, String password);

    /**
     * 解绑账号
     */
    void unbindAccount();

    /**
     * 检查账号状态
     */
    void checkAccountStatus();

    /**
     * 更改密码
     */
    void changeAccountPassword(String oldPwd, String newPwd);
}
