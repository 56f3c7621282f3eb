/*
 * Releasable model for two asynchronous queries: server messages, reported through the network
 * library's HttpCallback, and icons, which take an extra action string and arrive as a
 * List<IconBean> through a DataCallback.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.brirafen.dynetlib.http.listener.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public interface IconModel extends Releasable {
    
    /**
     * 查询服务消息
     */
    void queryServerMessages(Map<String, String> params, HttpCallback<ServerMsgsBean> callback);
    
    /**
     * 查询图标数据
     */
    void queryIcons(Map<String, String> params, String action, DataCallback<List<IconBean>> callback);
}
