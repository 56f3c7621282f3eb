/*
 * Asks for a verification code for a phone number and submits the code screen's form.
 * loadSearchResults takes the number from getCode, checks that it is non-empty and a valid mobile,
 * then sends it with a code type from getCount. clearSearchResults merges signed parameters into
 * the view's own map and sends it. Both pass an empty string as the model's second argument. Every
 * callback that finds the view present ends with reset.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.net.callback.DataCallback;
import app.express.contract.VoiceRemoteModel;
import app.express.contract.SearchPresenter;
import app.express.contract.CodeView;
import app.data.repo.CancelableApiModel;

import java.util.Map;

public class VerifyCodePresenter extends BasePresenter<CodeView, VoiceRemoteModel> implements SearchPresenter<CodeView> {

    public VerifyCodePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadSearchResults() {
        String code = getView().getCode();
        // An empty or invalid number gets the toast in the else branch, and no request is sent.
        if (OrderValidator.isNotEmpty(code) && OrderValidator.isValidMobile(code)) {
            getView().clearCache();
            // The view is cleared and set to its sending state before the request goes out.
            getView().showReport();
            Map<String, String> params = UserGuard.getSignedParams(MyApplication.getInstance());
            params.put("Phone", code);
            // The count is sent as text, so 2 becomes "2".
            params.put("CheckCodeType", "" + getView().getCount());
            getModel().requestVoiceStatus(params, "", new DataCallback<ResponseBooleanBean>() {
                @Override
                public void onSuccess(ResponseBooleanBean data) {
                    if (getView() == null) {
                        return;
                    }
                    // The "code sent" toast is shown whatever flag the result carries.
                    ToastUtils.showSafe(context, "验证码已发送");
                    getView().reset();
                }

                @Override
                public void onError(int code, String msg) {
                    if (getView() == null) {
                        return;
                    }
                    ToastUtils.showSafe(context, msg);
                    getView().reset();
                }
            });
        } else {
            ToastUtils.showSafe(context, "请输入合法的手机号");
        }
    }

    @Override
    public void clearSearchResults() {
        getView().clearCache();
        Map<String, String> params = getView().getParamsMap();
        // Signed parameters are added after the view's entries, so they replace any keys with the
        // same name.
        params.putAll(UserGuard.getSignedParams(MyApplication.getInstance()));
        getModel().requestVoiceUpdate(params, "", new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                if (getView() == null) {
                    return;
                }
                // The result reaches the view before reset, even when it reports failure.
                getView().showResult(responseBooleanBean);
                getView().reset();
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                getView().reset();
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    @Override
    public VoiceRemoteModel createModel() {
        return new CancelableApiModel(context);
    }
}
