/*
 * Model contract with one request that takes a parameter map and a function string and reports a
 * ResponseBooleanBean through a DataCallback, with release inherited from Releasable.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

import app.net.callback.DataCallback;

public interface VoiceDownloadModel extends Releasable {
    /**
     * 语音下载
     */
    void requestVoiceDownload(Map<String, String> stringStringMap, String functionVoiceDownload, DataCallback<ResponseBooleanBean> responseBooleanBeanDataCallback);
}
