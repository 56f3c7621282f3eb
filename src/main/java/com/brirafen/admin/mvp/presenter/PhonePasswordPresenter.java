/*
 * Handles the phone-based password reset and registration screens through one CancelableApiModel.
 * sendVerifyCode checks the mobile locally, then requests a check code and starts the view's
 * countdown on success. resetPassword sends the view's form with the signed parameters added.
 * register and registerCourier both end in submitRegister, which posts a JSON body and hands the
 * returned Account to the view. Each reply re-reads the view so that a closed screen is skipped,
 * while error toasts still show through the context.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.mvp.contract.PhonePasswordContract;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;

import java.util.Map;

import app.data.repo.CancelableApiModel;
import app.net.callback.DataCallback;

/** Sends the check code to a valid mobile, then the reset or register form, signed, as the newer reset screen does. */
public class PhonePasswordPresenter extends PhonePasswordContract.Presenter<PhonePasswordContract.View2> {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private final CancelableApiModel model;

    public PhonePasswordPresenter(Context context) {
        super(context);
        model = new CancelableApiModel(context);
    }

    @Override
    public void sendVerifyCode() {
        PhonePasswordContract.View2 view = view();
        if (view == null) {
            return;
        }
        String phone = view.getPhone();
        // An empty or malformed mobile stops here with a toast, before showLoading, so no loading
        // state is left to hide.
        if (!OrderValidator.isNotEmpty(phone) || !OrderValidator.isValidMobile(phone)) {
            ToastUtils.showSafe(context, "请输入合法的手机号");
            return;
        }
        view.showLoading();
        // The signed parameters come first, and Phone and CheckCodeType are added to that map. The
        // code type is whatever the view reports, turned into a string.
        Map<String, String> params = UserGuard.getSignedParams(MyApplication.getInstance());
        params.put("Phone", phone);
        params.put("CheckCodeType", "" + view.getCodeType());
        model.requestVoiceStatus(params, "", new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (view() == null) {
                    return;
                }
                view().hideLoading();
                ToastUtils.showSafe(context, "验证码已发送");
                view().startCountdown();
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) {
                    view().hideLoading();
                }
                // The message is toasted even when the view is gone, because the toast needs only
                // the context.
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    @Override
    public void resetPassword() {
        PhonePasswordContract.View2 view = view();
        if (view == null) {
            return;
        }
        view.showLoading();
        Map<String, String> params = view.getRequestParams();
        // putAll runs after the view's own fields, so any signed key with the same name overwrites
        // the value the form supplied.
        params.putAll(UserGuard.getSignedParams(MyApplication.getInstance()));
        model.requestVoiceUpdate(params, "", new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (view() != null) {
                    view().hideLoading();
                    view().onResetResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) {
                    view().hideLoading();
                }
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    /** The register screen's code request: the same request, its CheckCodeType from getAccountType(). */
    @Override
    public void sendCode() {
        sendVerifyCode();
    }

    @Override
    public void register() {
        if (view() != null) {
            Map<String, String> params = view().getRegisterParams();
            // Uses the same merge order as resetPassword, so signed keys win over form keys. The
            // merged map is then turned into JSON for submitRegister.
            params.putAll(UserGuard.getSignedParams(MyApplication.getInstance()));
            submitRegister(JsonBodies.toJson(params));
        }
    }

    @Override
    public void registerCourier() {
        if (view() != null) {
            String json = view().getRegisterJson();
            // "" means no express company was chosen; the view has told the user.
            if (!json.isEmpty()) {
                submitRegister(json);
            }
        }
    }

    /**
     * Shared by both register paths. Callers have already checked that the view is attached, since
     * showLoading is called on it straight away.
     */
    private void submitRegister(String json) {
        view().showLoading();
        model.requestRegister(json, new DataCallback<Account>() {
            @Override
            public void onSuccess(Account data) {
                if (view() != null) {
                    view().hideLoading();
                    view().onRegisterSuccess(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) {
                    view().hideLoading();
                }
                ToastUtils.showSafe(context, msg);
            }
        });
    }
}
