/*
 * View contract for a voice message list that receives messages and tag lists, shows or hides
 * loading, and supplies request parameters. A change to one message arrives as a boolean plus a
 * VoiceMessageBean, both for a content update and for setting the checked state.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.List;
import java.util.Map;

public interface VoiceMessageView extends MvpView {
    /**
     * 展示VoiceMessage列表
     *
     * @param result 获取成功的VoiceMessageLis
     */
    void showVoiceMessages(List<VoiceMessageBean> result);

    /**
     * 看不见
     */
    public void hideLoading();
    /**
     * 设置空视图
     */
    void showLoading();

    /**
     * 展示语音标签
     */
    void showTags(List<TagsBean> list);

    /**
     * 刷新语音列表数据
     */
    void updateVoiceMessage(boolean next, VoiceMessageBean messageBean);

    /**
     * 获取设置页面的参数
     */
    Map<String, String> getVoiceParams();

    /**
     * 设置选中状态
     *
     * @param data   获取的语音信息
     */
    void setVoiceMessageChecked(boolean update, VoiceMessageBean data);
}
