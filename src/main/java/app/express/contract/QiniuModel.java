/*
 * Releasable model for Qiniu uploads: fetching a QiniuBean token and reporting an upload result,
 * both taking a parameter map and a type string and answering through a DataCallback.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.Map;

public interface QiniuModel extends Releasable {
    
    /**
     * 获取七牛token
     */
    void fetchQiniuToken(Map<String, String> params, String type, DataCallback<QiniuBean> callback);
    
    /**
     * 上报上传结果
     */
    void reportQiniuUpload(Map<String, String> params, String type, DataCallback<ResponseBooleanBean> callback);
}
