/*
 * Presenter contract for voice messages on a view of type V: play or stop a VoiceMessageBean,
 * refresh the list, and delete one item.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public interface VoiceMessagePresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 播放语音消息
     */
    void playVoiceMessage(VoiceMessageBean message);

    /**
     * 停止播放语音消息
     */
    void stopVoiceMessage();

    /**
     * 刷新语音消息列表
     */
    void refreshVoiceMessages();

    /**
     * 删除语音消息
     */
    void deleteVoiceMessageItem(VoiceMessageBean message);
}
