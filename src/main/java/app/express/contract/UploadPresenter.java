package app.express.contract;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.io.File;

/**
 * 上传 P
 */
public interface UploadPresenter<V extends MvpView> extends Presenter<V> {
    /**
     * 上传文件
     *
     * @param file 文件
     * @param grid 箱子索引
     */
    void uploadChunk(File file, int step, int grid);

    /**
     * 上传完毕
     */
    void finishUpload();
}
