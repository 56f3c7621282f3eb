/*
 * Lists voice message templates and sends or deletes one of them for the attached view. Each
 * method returns at once when no view is attached. The list request uses the view's filter. The
 * two template actions call clearVoice, send the template's MsgTemplateId with the device id, then
 * call refreshVoice and report the outcome for that template. The server message of a finished
 * send or delete is toasted even when the view is gone, while errors on those two actions show no
 * toast.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.VoiceRepository;
import app.express.contract.VoiceListModel;
import app.express.contract.VoicePresenter;
import app.express.contract.VoiceView;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public class VoiceMessagePresenter extends BasePresenter<VoiceView, VoiceListModel> implements VoicePresenter<VoiceView> {

    public VoiceMessagePresenter(Context context) {
        super(context);
    }

    @Override
    public void getData() {
        if (!isViewAttached())
            return;
        getModel().requestVoiceList(getView().getVoiceFilter(), UserGuard.getDeviceId(),
                new HttpCallback<List<VoiceMessageBean>>() {
                    @Override
                    public void onSuccess(List<VoiceMessageBean> data) {
                        // A failed list load only toasts; showVoiceList is not called, so the view
                        // is never handed an empty list for an error.
                        if (isViewAttached())
                            getView().showVoiceList(data);
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        if (isViewAttached())
                            ToastUtils.showSafe(context, message);
                    }
                });
    }

    @Override
    public void showVoice(final VoiceMessageBean voice) {
        if (!isViewAttached())
            return;
        getView().clearVoice();
        Map<String, String> params = UserGuard.getParams(getView());
        // The template id becomes a string by concatenation, so 7 is sent as "7".
        params.put("MsgTemplateId", "" + voice.getMsgTemplateId());
        getModel().requestVoiceSend(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (getView() != null) {
                    getView().refreshVoice();
                    // The server flag and the template go to setVoiceChecked; on error the view
                    // gets false and null instead, so it has to accept a null template.
                    getView().setVoiceChecked(data.isExcuteResult(), voice);
                }
                ToastUtils.showSafe(context, data.getExcuteMsg());
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().refreshVoice();
                    getView().setVoiceChecked(false, null);
                }
            }
        });
    }

    @Override
    public void playVoice(final VoiceMessageBean voice) {
        if (!isViewAttached())
            return;
        getView().clearVoice();
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("MsgTemplateId", "" + voice.getMsgTemplateId());
        // Same steps as showVoice, but it calls requestDeleteVoice and reports through
        // updateVoiceChecked with the same pairs: flag and template on success, false and null on
        // error.
        getModel().requestDeleteVoice(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (getView() != null) {
                    getView().refreshVoice();
                    getView().updateVoiceChecked(data.isExcuteResult(), voice);
                }
                ToastUtils.showSafe(context, data.getExcuteMsg());
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().refreshVoice();
                    getView().updateVoiceChecked(false, null);
                }
            }
        });
    }

    @Override
    public VoiceListModel createModel() {
        return new VoiceRepository(context);
    }
}
