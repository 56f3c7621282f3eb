/*
 * Releasable model with one asynchronous lookup: bag information for a parameter map and an action
 * string, delivered as a BagInformationBean through a DataCallback.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.Map;

public interface BagModel extends Releasable {
    
    /**
     * 查询内件信息
     */
    void queryBagInformation(Map<String, String> params, String action, DataCallback<BagInformationBean> callback);
}
