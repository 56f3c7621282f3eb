/*
 * Static helpers used by the intake presenters. Each call starts one request or one voice session
 * and passes the answer to the caller's Consumer, so the caller decides how it reaches its view.
 * The waybill lookup goes through ExpressRepository, the in-station check through the
 * short-timeout api, the bag lookup through a new WaybillRepository, and voice input through the
 * SpeechRecognizerHelper singleton. None of these helpers checks whether a view is still attached,
 * so the consumers must do that.
 */
package com.brirafen.admin.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Consumer;

import com.brirafen.admin.control.repository.WaybillRepository;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.SpeechRecognizerHelper;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.HashMap;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/** The lookups the intake presenters share (waybill, repeat check, JD bag, voice input); each hands the answer to its own view. */
final class IntakeLookups {
    /**
     * Not instantiable; every member is static.
     */
    private IntakeLookups() {
    }

    /**
     * Only a failure's message is forwarded to onError; its code is dropped.
     */
    static void queryExpress(Context context, MvpView view, String expressNo, String expressInType, Consumer<ExpressAndPhoneBean> onInfo, Consumer<String> onError) {
        ExpressRepository.getInstance().queryExpressByNo(context, view, expressNo, expressInType, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean data) {
                onInfo.accept(data);
            }

            @Override
            public void onError(int code, String msg) {
                onError.accept(msg);
            }
        });
    }

    /** Whether the waybill is already in the station; a failed check says nothing. */
    static void checkExpressIn(Context context, String expressNo, Consumer<IsExpressInBean> onChecked) {
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put("ExpressNo", expressNo);
        // Goes through the short-timeout api, unlike the other requests in this class.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getShortTimeoutApi()
                .getOrderStatus(RequestParams.buildBody(params, UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<IsExpressInBean>() {
                    @Override
                    public void onSuccess(IsExpressInBean data) {
                        // A null body is dropped the same way as an error, so onChecked only ever
                        // receives a non-null bean.
                        if (data != null) onChecked.accept(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                    }
                });
    }

    /** The JD bag the waybill number names; a failure is shown as a toast. */
    static void queryBag(Context context, String expressNo, String expressCompanyId, Consumer<BagInformationBean> onBag) {
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        // The waybill number is sent as BagExpressNo, together with the chosen company id.
        params.put("BagExpressNo", expressNo);
        params.put("ExpressCompanyId", expressCompanyId);
        new WaybillRepository().loadBagInformation(params, new HttpCallback<BagInformationBean>() {
            @Override
            public void onSuccess(BagInformationBean data) {
                // The data is passed on as received, with no null check, unlike checkExpressIn.
                onBag.accept(data);
            }

            @Override
            public void onError(int code, String msg) {
                // Errors never reach the caller; the toast is the only signal.
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    static void startVoiceInput(Context context, Consumer<String> onResult) {
        // Default error handling shows the recognizer's message as a toast.
        startVoiceInput(context, onResult, meg -> ToastUtils.showSafe(context, meg));
    }

    static void startVoiceInput(Context context, Consumer<String> onResult, Consumer<String> onError) {
        // The context is cast to Activity, so callers must pass an Activity context or the cast
        // throws ClassCastException.
        SpeechRecognizerHelper.getInstance().startVoiceInput((Activity) context, new SpeechRecognizerHelper.VoiceListener() {
            @Override
            public void onResult(String result) {
                onResult.accept(result);
            }

            @Override
            public void onError3(String meg) {
                onError.accept(meg);
            }
        });
    }
}
