/*
 * View contract for user info: it shows a UserLogo, exposes the nickname and avatar URL it holds,
 * and accepts nickname updates.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.UserLogo;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

public interface UserInfoView extends MvpView {

    /**
     * 显示用户logo
     */
    void showUserLogo(UserLogo logo);

    /**
     * 获取用户昵称
     */
    String getUserNickname();

    /**
     * 获取用户头像URL
     */
    String getUserAvatarUrl();

    /**
     * 更新用户昵称
     */
    void updateUserNickname(String nickname);
}
