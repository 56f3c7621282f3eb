/*
 * Uploads a file, then either registers it as a voice message or gives its URL to the view, and
 * also sends save requests built from view parameters. uploadChunk shows progress, sends the file
 * and parses the raw body as JSON with Code, Message and Data.Url. For upload type 1 it chains
 * into sendVoiceUrl; otherwise it passes the URL to showMessage3. sendVoiceUrl and finishUpload
 * share the callback from responseCallback, which hides progress and then forwards the result or
 * the error.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.subscriber.ResultSubscriber;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.express.contract.FileModel;
import app.express.contract.UploadPresenter;
import app.express.contract.ResultView;
import app.data.repo.FileApiModel;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPresenterImpl extends BasePresenter<ResultView, FileModel> implements UploadPresenter<ResultView> {

    public UploadPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void uploadChunk(File file, final int voiceTime, final int uploadType) {
        // Needs an attached view, since progress is shown before any attachment check.
        getView().showProgress();
        getModel().uploadFile(file, new ResultSubscriber<ResponseBody>() {
            @Override
            public void onFailure(Throwable e) {
                if (!isViewAttached()) {
                    return;
                }
                e.printStackTrace();
                getView().hideProgress();
                ToastUtils.showNonEmpty(context, "上传文件失败");
            }

            @Override
            public void onSuccess(ResponseBody response) {
                // A detached view or a null body returns here, before hideProgress is reached.
                if (!isViewAttached() || response == null) {
                    return;
                }
                try {
                    // The body is read once as a string, and a read failure lands in the catch
                    // below.
                    String string =  response.string();
                    // An empty body skips parsing and goes straight to hideProgress, with no
                    // message.
                    if (OrderValidator.isNotEmpty(string)) {
                        JSONObject jsonObject = new JSONObject(string);
                        int errorCode = jsonObject.getInt("Code");
                        // Any code other than 200 shows the server's Message; for example, Code
                        // 500 gives a toast of its Message.
                        if (errorCode != 200) {
                            String errorMessage = jsonObject.getString("Message");
                            ToastUtils.showNonEmpty(context, errorMessage);
                        } else {
                            JSONObject data = jsonObject.getJSONObject("Data");
                            // Type 1 chains into the voice request; any other value, such as 2,
                            // only hands the URL to the view.
                            if (uploadType == 1) {
                                // sendVoiceUrl shows progress again before this method reaches
                                // hideProgress below.
                                sendVoiceUrl(data.getString("Url"), voiceTime);
                            } else {
                                getView().showMessage3(data.getString("Url"));
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    // Read failures and JSON failures give the same toast.
                    ToastUtils.showNonEmpty(context, "上传文件失败");
                }
                // Runs after a server error, a success and a caught exception alike, because the
                // catch does not return.
                getView().hideProgress();
            }
        });
    }

    public void sendVoiceUrl(String voiceUrl, int voiceTime) {
        if (!isViewAttached()) {
            return;
        }
        getView().showProgress();
        // Base parameters come from UserGuard. MsgType and BizType are fixed at "1", and VoiceTime
        // is written as a decimal string, so 15 becomes "15".
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("VoiceUrl", voiceUrl);
        params.put("MsgType", "1");
        params.put("VoiceTime", String.valueOf(voiceTime));
        params.put("BizType", "1");
        getModel().requestDelete(params, responseCallback());
    }

    @Override
    public FileModel createModel() {
        return new FileApiModel(context);
    }

    @Override
    public void finishUpload() {
        if (!isViewAttached()) {
            return;
        }
        // The view's upload parameters are sent as they are, with no extra fields.
        getModel().requestSave(getView().getUploadParams(), responseCallback());
    }

    /** Progress hidden, then the answer to the view or the error as a toast. */
    private HttpCallback<ResponseBooleanBean> responseCallback() {
        // A new callback is made on each call, and it checks attachment again on each outcome.
        return new HttpCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    getView().showResponse(data);
                }
            }

            @Override
            public void onError(int status, String message) {
                if (isViewAttached()) {
                    getView().hideProgress();
                    ToastUtils.showNonEmpty(context, message);
                }
            }
        };
    }
}
