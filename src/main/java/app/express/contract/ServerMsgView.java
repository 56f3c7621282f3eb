/*
 * View contract pairing paged icons with server messages: it shows a page of IconBean entries or a
 * ServerMsgsBean, and reports the unread count and the current page back to its caller.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;

public interface ServerMsgView extends MvpView {

    /**
     * 显示图标数据
     */
    void showIcons(int page, List<IconBean> icons);
    
    /**
     * 获取未读消息数量
     */
    int getUnreadMsgCount();
    
    /**
     * 显示服务消息
     */
    void showServerMessage(ServerMsgsBean message);
    
    /**
     * 获取当前页码
     */
    int getServerMsgPage();
}
