/*
 * Releasable model for voice messages, where all four calls share one shape: a parameter map, an
 * action string and a DataCallback. Listing returns List<VoiceMessageBean>, tag lookup returns
 * List<TagsBean>, and delete and mark both report a ResponseBooleanBean.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public interface VoiceModel extends Releasable {
    
    /**
     * 查询语音消息列表
     */
    void queryVoiceMessages(Map<String, String> params, String action, DataCallback<List<VoiceMessageBean>> callback);
    
    /**
     * 删除语音消息
     */
    void deleteVoiceMessage(Map<String, String> params, String action, DataCallback<ResponseBooleanBean> callback);
    
    /**
     * 标记语音消息
     */
    void markVoiceMessage(Map<String, String> params, String action, DataCallback<ResponseBooleanBean> callback);
    
    /**
     * 查询语音标签
     */
    void queryVoiceTags(Map<String, String> params, String action, DataCallback<List<TagsBean>> callback);
}
