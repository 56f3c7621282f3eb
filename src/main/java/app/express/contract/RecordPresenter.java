/*
 * Presenter contract for a recording flow. Start, pause, finish, reset and cancel drive the
 * recording, while show and edit act on a JiJianBean. saveRecord takes user and record
 * identifiers, and submitRecords takes a map built by the caller.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.JiJianBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.Map;

/**
 * 录制 P
 */
public interface RecordPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 开始录制视频
     */
    void startRecord();

    /**
     * 查看视频
     */
    void showRecord(JiJianBean data);

    /**
     * 编辑视频
     */
    void editRecord(JiJianBean data);

    /**
     * 完成录制
     */
    void finishRecord();

    /**
     * 重置录制
     */
    void resetRecord();

    /**
     * 重新加载录制
     */
    void reloadRecords();

    /**
     * The interface declares no matching resume method, so how recording continues after a pause
     * is left to the implementation.
     */
    void pauseRecord();

    /**
     * 保存信息
     */
    void saveRecord(String userId, String userName, String recordId);

    /**
     * 提交录制
     */
    void submitRecords(Map<String, String> map);

    /**
     * 清除录制信息
     */
    void clearRecords();

    /**
     * 取消录制
     */
    void cancelRecord();
}
