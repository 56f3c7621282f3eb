package app.express.contract;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.subscriber.ResultSubscriber;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Model for file upload and for saving or deleting entered data. The upload reports the raw
 * ResponseBody through a ResultSubscriber, while save and delete use HttpCallback with
 * ResponseBooleanBean.
 */
public interface FileModel extends Releasable {

    /**
     * 上传图片
     *
     * @param url       图片位置
     * @param responses 接口返回
     */
    void uploadFile(File url, ResultSubscriber<ResponseBody> responses);

    /**
     * 保存输入的数据
     *
     * @param map                 输入的数据
     * @param abstractHttpHandler 回调
     */
    void requestSave(Map<String, String> map, HttpCallback<ResponseBooleanBean> abstractHttpHandler);

    /**
     * 删除信息
     *
     * @param map                 删除的id
     * @param abstractHttpHandler 回调
     */
    void requestDelete(Map<String, String> map, HttpCallback<ResponseBooleanBean> abstractHttpHandler);
}
