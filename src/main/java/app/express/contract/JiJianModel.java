package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

import app.net.callback.DataCallback;

/**
 * 寄件业务 M
 */
public interface JiJianModel extends Releasable {
    /**
     * 请求检测
     *
     * @param hashMap          请求参数
     * @param responseCallback 响应参数
     */
    void requestCheck(Map<String, String> hashMap, DataCallback<ResponseBooleanBean> responseCallback);

    /**
     * 请求绑定
     *
     * @param map              请求参数
     * @param url              类型
     * @param responseCallback 响应结果
     */
    void requestBind(Map<String, String> map, String url, DataCallback<ResponseBooleanBean> responseCallback);

    /**
     * 解绑定
     *
     * @param map              请求参数
     * @param responseCallback 响应结果回调
     */
    void requestUnbind(Map<String, String> map, DataCallback<ResponseBooleanBean> responseCallback);

    /**
     * 请求启用
     *
     * @param map              请求参数
     * @param responseCallback 响应结果回调
     */
    void requestEnable(Map<String, String> map, DataCallback<ResponseBooleanBean> responseCallback);


    /**
     * 寄件请求
     *
     * @param hashMap  请求参数
     * @param jijianId 寄件ID
     * @param jijian   寄件响应
     */
    void requestJiJianList(Map<String, String> hashMap, String jijianId, DataCallback<List<JiJianBean>> jijian);
}
