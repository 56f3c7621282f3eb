package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

/**
 * View showing one boolean response with progress display.
 */
public interface ResultView extends MvpView {
    /**
     * 显示成功的结果
     * @param result 响应结果
     */
    void showResponse(ResponseBooleanBean result);

    /**
     * 运行进度
     */
    void showProgress();

    /**
     * Hides the indicator raised by showProgress.
     */
    void hideProgress();

    /**
     * Shows a text message passed as a String.
     */
    void showMessage(String httpResponseCode);

    /**
     * Takes the URL of an uploaded file.
     */
    void showMessage3(String url);

    /**
     * 输入参数
     */
    Map<String, String> getUploadParams();
}
