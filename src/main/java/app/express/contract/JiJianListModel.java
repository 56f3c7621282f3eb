package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

import app.net.callback.DataCallback;

/**
 * 寄件列表
 */
public interface JiJianListModel extends Releasable {
    /**
     * 寄件列表请求
     */
    void requestJiJianList(Map<String, String> hashMap, DataCallback<List<JiJianBean>> responseCallback);
}
