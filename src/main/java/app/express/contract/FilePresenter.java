package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.io.File;

/**
 * Starts or cancels a single file upload.
 */
public interface FilePresenter<V extends MvpView> extends Presenter<V> {

    /**
     * 上传文件
     */
    void requestUploadToken(File file);

    /**
     * Sends the suggestion (the view's params) to the server.
     */
    void submitSuggest();
}
