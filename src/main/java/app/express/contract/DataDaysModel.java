package app.express.contract;

import com.brirafen.admin.db.bean.DataDaysBean;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/**
 * data 天数
 *
 */
public interface DataDaysModel extends Releasable {
    /**
     * 请求获得数据天数据
     *
     * @param hashMap          请求参数
     * @param responseCallback 返回数据
     */
    void requestDataDays(Map<String, String> hashMap, String jurl, HttpCallback<DataDaysBean> responseCallback);
}
