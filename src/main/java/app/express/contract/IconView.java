/*
 * View contract that receives a UserInfo and a List of IconItem entries for display.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.IconItem;
import com.brirafen.admin.db.entity.UserInfo;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

public interface IconView extends MvpView {
    /**
     * 显示用户信息
     */
    void showUserInfo(UserInfo userInfo);

    /**
     * 显示图标列表
     */
    void showIcons(List<IconItem> result);
}
