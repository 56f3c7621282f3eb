/*
 * Releasable model contract for three asynchronous Parter calls: bind, unbind and load binding
 * state. Each takes a request parameter map plus a postOrderId and reports through a DataCallback,
 * with a ResponseBooleanBean for the two changes and an AnalyzeParterBean for the load.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.Map;

public interface AnalyzeModel extends Releasable {
    
    /**
     * 账号绑定
     */
    void bindParter(Map<String, String> params, String postOrderId, DataCallback<ResponseBooleanBean> callback);
    
    /**
     * 账号解绑
     */
    void unbindParter(Map<String, String> params, String postOrderId, DataCallback<ResponseBooleanBean> callback);
    
    /**
     * 账号绑定情况
     */
    void loadAnalyzeParter(Map<String, String> params, String postOrderId, DataCallback<AnalyzeParterBean> callback);
}
