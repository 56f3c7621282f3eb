/*
 * Checks a password change typed into the view and sends it to the server. startScan reads the
 * three password fields and runs its checks in a fixed order: a logged-in user, three non-empty
 * fields, matching new values, then a station record. The first failing check shows a toast and
 * stops. Only when every check passes does it build signed parameters, encrypt the passwords and
 * send them with the user's token through the model from createModel.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.net.callback.DataCallback;
import app.express.contract.VoiceDownloadModel;
import app.express.contract.AddressView;
import app.express.contract.CameraPresenter;
import app.data.repo.FeeApiModel;

import java.util.Map;

public class ChangePasswordPresenter extends BasePresenter<AddressView, VoiceDownloadModel> implements CameraPresenter<AddressView> {

    public ChangePasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void startScan() {
        if (!isViewAttached()) {
            return;
        }
        // getName2, getPhone and getAddress supply the old, new and confirmation passwords, in
        // that order.
        String oldPassword = getView().getName2();
        String newPassword = getView().getPhone();
        String newPassword2 = getView().getAddress();
        final UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            ToastUtils.showSafe(context, "登录已过期，请重新登录");
            return;
        }
        if (OrderValidator.isEmpty(oldPassword)) {
            ToastUtils.showSafe(context, "请输入正确的旧密码");
            return;
        }
        if (OrderValidator.isEmpty(newPassword)) {
            ToastUtils.showSafe(context, "请输入正确的新密码");
            return;
        }
        if (OrderValidator.isEmpty(newPassword2)) {
            ToastUtils.showSafe(context, "请输入正确的确认密码");
            return;
        }
        // The comparison is exact and case-sensitive, so "abc1" and "ABC1" are rejected as
        // different.
        if (!newPassword.equals(newPassword2)) {
            ToastUtils.showSafe(context, "新密码和确认密码不一致");
            return;
        }
        // A missing station stops the change, even though no station field goes into the
        // parameters.
        if (userInfo.getStationFirst() == null) {
            ToastUtils.showSafe(context, "登录时未获取到站点信息，请联系工作人员");
            return;
        }
        Map<String, String> params = UserGuard.getSignedParams(MyApplication.getInstance());
        // Each password is passed through encryptPassword with the account mobile, so the typed
        // text itself is not put in the map.
        params.put("OldPassword", RequestSigner.encryptPassword(userInfo.getAccountMobile(), oldPassword));
        params.put("Password", RequestSigner.encryptPassword(userInfo.getAccountMobile(), newPassword));
        params.put("Password2", RequestSigner.encryptPassword(userInfo.getAccountMobile(), newPassword2));
        params.put("AccountID", userInfo.getAccountId());
        getModel().requestVoiceDownload(params, userInfo.getToken(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                // The success toast and input clearing happen only when the result reports
                // execution; a null or false result gives no feedback.
                if (data != null && data.isExcuteResult()) {
                    ToastUtils.showSafe(context, "密码修改成功，请重新登录");
                    if (getView() != null) {
                        getView().clearInput();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // The server message is shown through the context even if the view has detached.
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    @Override
    public VoiceDownloadModel createModel() {
        return new FeeApiModel(context);
    }
}
