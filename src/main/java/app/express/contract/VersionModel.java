package app.express.contract;

import com.brirafen.admin.db.bean.VersionBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

import app.net.callback.DataCallback;

/**
 * Data Model
 */
public interface VersionModel extends Releasable {
    /**
     * 检测版本
     *
     * @param hashMap          请求参数
     * @param responseCallback 返回结果
     */
    void requestVersion(Map<String, String> hashMap, DataCallback<VersionBean> responseCallback);
}
