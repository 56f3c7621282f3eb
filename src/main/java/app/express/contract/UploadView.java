/*
 * View contract for uploads: it shows the result, toggles the upload button, resets or cancels,
 * and starts a Qiniu upload of a file with a QiniuBean token and key.
 */
package app.express.contract;

import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.io.File;
import java.util.Map;

public interface UploadView extends MvpView {

    /**
     * 显示上传结果
     **/
    void showUploadResult(ResponseBooleanBean obj);

    /**
     * 设置上传按钮可用状态
     */
    void setUploadEnabled(boolean enabled);

    /**
     * 重置上传状态
     */
    void resetUploadState();

    /**
     * 取消上传
     */
    void cancelUpload();

    /**
     * 开始七牛上传
     */
    void startQiniuUpload(File file, QiniuBean token, String key);

    /**
     * Returns the suggestion parameters as a string map, the view's side of a suggestion submit.
     */
    Map<String, String> getSuggestParams();
}
