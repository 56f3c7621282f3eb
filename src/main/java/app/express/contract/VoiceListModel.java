package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

import app.net.callback.DataCallback;

/**
 * 语音列表 M
 */
public interface VoiceListModel extends Releasable {
    /**
     * 获得voiceList
     * @param list 请求的参数
     * @param url 功能类型
     * @param httpCallback 响应结果的接口回调
     */
    void requestVoiceList(Map<String, String> list, String url, HttpCallback<List<VoiceMessageBean>> httpCallback);


    /**
     * 删除语音
     * @param hashMap 请求参数
     * @param url 功能类型
     * @param messageBeanDataCallback 响应结果的回调
     */
    void requestDeleteVoice(Map<String, String> hashMap, String url, DataCallback<ResponseBooleanBean> messageBeanDataCallback);

    //获得请求语音网络的回调
    void requestVoiceSend(Map<String, String> map, String url, DataCallback<ResponseBooleanBean> messageBeanDataCallback);
}
