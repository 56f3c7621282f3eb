package app.express.contract;

import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

/**
 * 语音消息 P
 */
public interface VoicePresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 获得数据
     */
    void getData();

    /**
     * 播放语音
     */
    void playVoice(VoiceMessageBean messageBean);

    /**
     * 展示语音细信息
     */
    void showVoice(VoiceMessageBean bean);
}
