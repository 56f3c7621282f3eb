/*
 * Turns each locker reply into the view call that moves delivery on. Every handleX method passes
 * the content through data(), which checks the code and reports failures itself. Only on success
 * does the handler call the one view method its reply answers. queryReceiverMobile instead asks
 * the express repository for the waybill's receiver with the delivery lookup type, and passes a
 * found result to onExpressInfo.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.courier.bean.boxbean.BoxIOResponse;
import com.brirafen.courier.mvp.contract.DeliverContract;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import org.json.JSONException;
import org.json.JSONObject;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/**
 * Reads the locker's replies: JSON content {code, msg, data}; code 0 or 200 is success, any other
 * code goes to onError with the method and domain; content that is not JSON is a 400
 * "json解析异常". Replies arrive on the socket's reader thread.
 */
public class DeliverPresenter extends DeliverContract.PresenterContract {
    /** The delivery (into locker) type of the express lookup. */
    private static final String EXPRESS_IN_TYPE_DELIVER = "202";

    public DeliverPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    /** The data object of a successful reply (the reply itself when it has none), else null after onError. */
    private JSONObject data(String content, String method, String domain) {
        // A detached view gets no callbacks at all, not even onError, and every handler then stops
        // because the result is null.
        if (!isViewAttached()) return null;
        try {
            JSONObject json = new JSONObject(content);
            // A missing code reads as -1, which is neither success value, so {"msg":"busy"}
            // becomes onError(-1, "busy", method, domain).
            int code = json.optInt("code", -1);
            if (code == 0 || code == 200) {
                JSONObject data = json.optJSONObject("data");
                // For {"code":200,"data":{"smallNumber":3}} this returns the inner object. For
                // {"code":0} with no data object it returns the reply itself, which is non-null,
                // so handlers that only test for success go on.
                return data != null ? data : json;
            }
            getView().onError(code, json.optString("msg"), method, domain);
        } catch (JSONException e) {
            // Content such as OK that does not parse as JSON lands here with code 400.
            getView().onError(400, "json解析异常", method, domain);
        }
        return null;
    }

    @Override
    public void queryReceiverMobile(String expressNo, String deviceSn) {
        // A null or empty waybill sends no lookup.
        if (expressNo == null || expressNo.isEmpty()) return;
        ExpressRepository.getInstance().queryExpressByNo(context, getView(), expressNo, EXPRESS_IN_TYPE_DELIVER, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean result) {
                // A null result, or a view detached by the time it arrives, is dropped.
                if (isViewAttached() && result != null) getView().onExpressInfo(result);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void handleInitConnect(String content, String domain) {
        if (data(content, "InitConnect", domain) != null) getView().connect();
    }

    @Override
    public void handleDevInfos(String content, String domain) {
        JSONObject data = data(content, "GetDevInfos", domain);
        if (data != null) {
            // Counts absent from the data object arrive as 0 through optInt.
            getView().onBoxStatusUpdate(data.optInt("smallNumber"), data.optInt("midNumber"), data.optInt("bigNumber"), data.optInt("pendingNumber"));
        }
    }

    @Override
    public void handleInputOrder(String content, String domain) {
        JSONObject data = data(content, "InputOrder", domain);
        if (data != null) getView().onOpenBoxResult(new BoxIOResponse(data));
    }

    @Override
    public void handleClearOrder(String content, String domain) {
        if (data(content, "ClearOrder", domain) != null) getView().onReadyForInput();
    }

    @Override
    public void handleReSelectBox(String content, String domain) {
        JSONObject data = data(content, "ReSelectBox", domain);
        if (data != null) getView().updateBoxState(new BoxIOResponse(data));
    }

    @Override
    public void handleCreateOrder(String content, String domain) {
        if (data(content, "CreateOrder", domain) != null) getView().onDeliverySuccess();
    }

    @Override
    public void handleExitStorage(String content, String domain) {
        if (data(content, "ExitStorage", domain) != null) getView().onClose();
    }
}
