/*
 * View contract for a selectable voice list. The presenter reads a filter map from it and pushes
 * the list and clear or refresh calls. setVoiceChecked and updateVoiceChecked both pair a boolean
 * with one VoiceMessageBean to change its checked state.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface VoiceView extends MvpView {
    /**
     * 获得数据voice
     * @param result 语音列表
     */
    void showVoiceList(List<VoiceMessageBean> result);

    /**
     * 设置未选中或选中状态
     */
    void setVoiceChecked(boolean choice, VoiceMessageBean messageBean);

    /**
     * 获得voice筛选
     */
    Map<String, String> getVoiceFilter();


    /**
     * 清除数据
     */
    void clearVoice();

    /**
     * 展示语音列表刷新
     */
    void refreshVoice();

    /**
     * 更新语音状态
     */
    void updateVoiceChecked(boolean check, VoiceMessageBean messageBean);
}
