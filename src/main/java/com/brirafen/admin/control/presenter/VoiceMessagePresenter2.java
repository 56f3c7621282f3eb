/*
 * Presenter for the message template list. Each of its four operations returns at once when no
 * view is attached; otherwise it calls one VoiceModel method with params derived from the view and
 * the device id. Delete and mark send the template id taken from the bean. On success they give
 * the view the server's execute flag with the original bean and toast the server message. On error
 * they report false with a null bean. The other two operations load the message list and the tag
 * list.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.VoiceRepository2;
import app.express.contract.VoiceMessagePresenter;
import app.express.contract.VoiceMessageView;
import app.express.contract.VoiceModel;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public class VoiceMessagePresenter2 extends BasePresenter<VoiceMessageView, VoiceModel>
    implements VoiceMessagePresenter<VoiceMessageView> {

  public VoiceMessagePresenter2(Context context) {
    super(context);
  }

  @Override
  public VoiceModel createModel() {
    return new VoiceRepository2(context);
  }

  @Override
  public void deleteVoiceMessageItem(final VoiceMessageBean message) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    Map<String, String> params = UserGuard.getParams(getView());
    // Appending "" turns the id into a string whatever its type, so 42 becomes "42".
    params.put("MsgTemplateId", message.getMsgTemplateId() + "");
    getModel().deleteVoiceMessage(params, UserGuard.getDeviceId(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (getView() != null) {
              getView().hideLoading();
              // Passing the captured bean lets the view know which row the result applies to.
              getView().updateVoiceMessage(data.isExcuteResult(), message);
            }
            // This toast sits outside the view check, so the server message appears even after the
            // screen has detached.
            ToastUtils.showSafe(context, data.getExcuteMsg());
          }

          @Override
          public void onError(int code, String msg) {
            if (getView() != null) {
              getView().hideLoading();
              // The null bean tells the view the request failed without naming a row.
              getView().updateVoiceMessage(false, null);
            }
          }
        });
  }

  @Override
  public void playVoiceMessage(final VoiceMessageBean message) {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    Map<String, String> params = UserGuard.getParams(getView());
    params.put("MsgTemplateId", message.getMsgTemplateId() + "");
    getModel().markVoiceMessage(params, UserGuard.getDeviceId(),
        new DataCallback<ResponseBooleanBean>() {
          @Override
          public void onSuccess(ResponseBooleanBean data) {
            if (getView() != null) {
              getView().hideLoading();
              // The result and the bean go to setVoiceMessageChecked the same way
              // deleteVoiceMessageItem handles a delete.
              getView().setVoiceMessageChecked(data.isExcuteResult(), message);
            }
            ToastUtils.showSafe(context, data.getExcuteMsg());
          }

          @Override
          public void onError(int code, String msg) {
            if (getView() != null) {
              getView().hideLoading();
              getView().setVoiceMessageChecked(false, null);
            }
          }
        });
  }

  @Override
  public void refreshVoiceMessages() {
    if (!isViewAttached()) {
      return;
    }
    // The view's params are sent as-is, and this request shows no loading indicator.
    Map<String, String> params = getView().getVoiceParams();
    getModel().queryVoiceMessages(params, UserGuard.getDeviceId(),
        new DataCallback<List<VoiceMessageBean>>() {
          @Override
          public void onSuccess(List<VoiceMessageBean> voiceMessageBeans) {
            if (getView() != null) {
              getView().showVoiceMessages(voiceMessageBeans);
            }
          }

          @Override
          public void onError(int code, String msg) {
            // The fixed marker sits between code and message, so code 404 with message "x" shows
            // "404-getAllData-x".
            ToastUtils.showSafe(context, code + "-getAllData-" + msg);
          }
        });
  }

  @Override
  public void stopVoiceMessage() {
    if (!isViewAttached()) {
      return;
    }
    getView().showLoading();
    Map<String, String> params = UserGuard.getParams(getView());
    // The tag query sends only the base params from UserGuard, with no template id.
    getModel().queryVoiceTags(params, UserGuard.getDeviceId(),
        new DataCallback<List<TagsBean>>() {
          @Override
          public void onSuccess(List<TagsBean> tagsBeans) {
            if (getView() != null) {
              getView().showTags(tagsBeans);
              getView().hideLoading();
            }
          }

          @Override
          public void onError(int code, String msg) {
            // The toast is shown before the view check, so it appears even if the view is gone;
            // the loading indicator is hidden only when a view exists.
            ToastUtils.showSafe(context, msg);
            if (getView() != null) {
              getView().hideLoading();
            }
          }
        });
  }
}
