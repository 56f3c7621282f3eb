package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

import app.net.callback.DataCallback;

/**
 * 语音远程 M
 */
public interface VoiceRemoteModel extends Releasable {
    /**
     * 请求获取语音状态
     */
    void requestVoiceStatus(Map<String, String> map, String url, DataCallback<ResponseBooleanBean> responseBooleanBeanDataCallback);

    /**
     * 请求更新语音
     * @param map 请求参数
     * @param function 功能类型
     * @param responseBooleanBeanDataCallback 响应结果回调
     */
    void requestVoiceUpdate(Map<String,String> map, String function, DataCallback<ResponseBooleanBean> responseBooleanBeanDataCallback);
}
