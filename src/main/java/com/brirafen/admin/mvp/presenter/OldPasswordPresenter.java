/*
 * A single action, changePassword. It reads the three password fields from the view and the user
 * from the application, and it runs its checks in a fixed order: session, old password, new
 * password, confirm password, then the match. When all checks pass, it sends the old, new and
 * confirm passwords and the account id, with the user's token as a separate argument, through
 * FeeApiModel. Only a true result reaches the view, as onPasswordResetSuccess; anything else ends
 * in a toast.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.mvp.contract.OldPasswordContract;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;

import java.util.Map;

import app.data.repo.FeeApiModel;
import app.net.callback.DataCallback;

/**
 * Checks the three fields in order (first failure is shown), then sends the passwords encrypted
 * with the account mobile, through the same request as the newer change-password screen.
 */
public class OldPasswordPresenter extends OldPasswordContract.Presenter<OldPasswordContract.View2> {

    public OldPasswordPresenter(Context context) {
        super(context);
    }

    @Override
    public void changePassword() {
        // The view is read once here for the fields and again in the callback, because it may have
        // detached by then.
        OldPasswordContract.View2 view = view();
        if (view == null) {
            return;
        }
        String oldPassword = view.getOldPassword();
        String newPassword = view.getNewPassword();
        String confirmPassword = view.getConfirmPassword();
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // The user is checked first because every later branch needs the account mobile and the
        // token.
        if (userInfo == null) {
            ToastUtils.showSafe(context, "登录已过期，请重新登录");
        } else if (OrderValidator.isEmpty(oldPassword)) {
            ToastUtils.showSafe(context, "请输入正确的旧密码");
        } else if (OrderValidator.isEmpty(newPassword)) {
            ToastUtils.showSafe(context, "请输入正确的新密码");
        } else if (OrderValidator.isEmpty(confirmPassword)) {
            ToastUtils.showSafe(context, "请输入正确的确认密码");
        } else if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showSafe(context, "新密码和确认密码不一致");
        } else {
            // The params are built from the application instance, not from the presenter's
            // context.
            Map<String, String> params = UserGuard.getSignedParams(MyApplication.getInstance());
            params.put("OldPassword", RequestSigner.encryptPassword(userInfo.getAccountMobile(), oldPassword));
            params.put("Password", RequestSigner.encryptPassword(userInfo.getAccountMobile(), newPassword));
            params.put("Password2", RequestSigner.encryptPassword(userInfo.getAccountMobile(), confirmPassword));
            params.put("AccountID", userInfo.getAccountId());
            // The token travels as its own argument, not inside params.
            new FeeApiModel(context).requestVoiceDownload(params, userInfo.getToken(), new DataCallback<ResponseBooleanBean>() {
                @Override
                public void onSuccess(ResponseBooleanBean data) {
                    // A null body and a false result both count as failure and show the same
                    // toast.
                    if (data != null && data.isExcuteResult()) {
                        ToastUtils.showSafe(context, "密码修改成功，请重新登录");
                        if (view() != null) {
                            view().onPasswordResetSuccess();
                        }
                    } else {
                        ToastUtils.showSafe(context, "密码修改失败，请检查旧密码后重试");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // An error shows only the raw message, and the view is not told.
                    ToastUtils.showSafe(context, msg);
                }
            });
        }
    }
}
