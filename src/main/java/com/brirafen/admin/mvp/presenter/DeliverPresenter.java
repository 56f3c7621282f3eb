/*
 * Runs a delivery into a parcel cabinet. Over HTTP it loads main devices and cells, releases
 * unused cells, marks bad cells and uploads parcels. Door commands go out through
 * PostOrderRepository2, and their answers come back as EventBus events matched to the view's
 * device group serial number. Each command may start one shared reply timer, which any matching
 * reply cancels. A 30-second countdown gives a parcel in a closed cell time to be cancelled before
 * uploadOrder sends it. attachView registers for events, and detachView calls release, which stops
 * both timers and unregisters.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.control.repository.PostOrderRepository2;
import com.brirafen.admin.db.MQTTBean.MQTTBox;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoolean;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBooleanParent;
import com.brirafen.admin.db.MQTTBean.MQTTServerResultBoxParent;
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox;
import com.brirafen.admin.db.MQTTBean.MQTTUploadOrderResult;
import com.brirafen.admin.db.MQTTBean.MainDeviceParent;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.OpenBoxModel;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.DeliverContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.api.ApiService;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Cells and parcels go through the HTTP API; the cabinet's doors through MQTT commands that
 * MQTTServerService publishes, its replies coming back over EventBus.
 */
public class DeliverPresenter extends DeliverContract.Presenter<DeliverContract.View> {
    /** Seconds a parcel in a closed cell can still be cancelled before it is uploaded. */
    private static final int UPLOAD_SECONDS = 30;
    /** Seconds the cabinet has to answer a command. */
    private static final int REPLY_SECONDS = 15;

    /**
     * Sends the cabinet commands and keeps the order cache. One instance is created for each
     * presenter.
     */
    private final PostOrderRepository2 repository = new PostOrderRepository2();
    /**
     * The running upload countdown. It is replaced on each start, and disposed on stop, upload,
     * delivery end and release.
     */
    private Disposable countdown;
    /**
     * The pending reply timer. Any matching cabinet reply and release dispose it. It is left
     * disposed rather than set to null, which is why awaitReply also checks isDisposed.
     */
    private Disposable replyTimeout;

    public DeliverPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void attachView(DeliverContract.View view) {
        super.attachView(view);
        // The isRegistered check lets the view be attached again without EventBus throwing for a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void detachView() {
        // release runs before super.detachView, so the timers and the EventBus subscription are
        // gone before the view is dropped.
        release();
        super.detachView();
    }

    private ApiService api() {
        return HttpApiHelper.Companion.getInstance().getMainApi();
    }

    private RequestBody body(Map<String, String> params) {
        // These bodies are signed with the device id.
        return RequestParams.buildBody(params, UserGuard.getDeviceId());
    }

    /** Started by a command unless one is already waiting; any reply of the cabinet ends it. */
    private void awaitReply() {
        // A pending timer is kept rather than restarted, so the limit counts from the first
        // unanswered command. For example, watchBoxes at 0 s and pollBoxStatus at 10 s both time
        // out at 15 s unless a reply comes first.
        if (replyTimeout == null || replyTimeout.isDisposed()) {
            replyTimeout = Observable.timer(REPLY_SECONDS, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        // The timer delivers on the main thread, so the view may be touched here.
                        // The attach check covers a view that has gone meanwhile.
                        if (isViewAttached()) getView().onConnectTimeout();
                    });
        }
    }

    private static void dispose(Disposable d) {
        // This is null-safe because neither timer exists before it is first started.
        if (d != null) d.dispose();
    }

    @Override
    public void loadMainDevices(boolean reload) {
        if (!isViewAttached()) return;
        // reload only decides whether a loader is shown. hideLoading runs on every attached
        // answer.
        if (reload) getView().showLoading();
        HttpApiHelper.Companion.handleResponse(api().getMainDeviceBoxes(body(getView().getMainDeviceParams())))
                .subscribe(new ApiErrorObserver<MainDeviceParent>() {
                    @Override
                    public void onSuccess(MainDeviceParent data) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().onMainDeviceInfo(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // A failure is passed on as null rather than as a message, so
                        // onMainDeviceInfo has to handle null.
                        getView().onMainDeviceInfo(null);
                    }
                });
    }

    @Override
    public void requestCells() {
        if (!isViewAttached()) return;
        getView().showLoading();
        // This uses the same main-device parameters as loadMainDevices, but a failure is shown as
        // a message.
        HttpApiHelper.Companion.handleResponse(api().getServiceBoxList(body(getView().getMainDeviceParams())))
                .subscribe(new ApiErrorObserver<List<MQTTServiceBox>>() {
                    @Override
                    public void onSuccess(List<MQTTServiceBox> boxes) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().onServiceBoxes(boxes);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showMessage(msg);
                    }
                });
    }

    /** Opens the doors of the sub cabinet's cells for this delivery. */
    @Override
    public void watchBoxes(List<MQTTBox> boxes) {
        if (!isViewAttached()) return;
        // The subsidiary code is converted with MoneyUtils.toInt before it goes into the command.
        repository.sendStartOpenAllBox(getView().getDeviceGroupSn(), MoneyUtils.toInt(getView().getSubsidiaryCode()), boxes);
        awaitReply();
    }

    @Override
    public void pollBoxStatus() {
        if (!isViewAttached()) return;
        // Only the device group serial number is sent. The answer arrives as a HeartAlive event
        // and goes to onPollResult.
        repository.sendHeartAlive(getView().getDeviceGroupSn());
        awaitReply();
    }

    /** Gives back the cells of the sub cabinet that were not used. */
    @Override
    public void releaseCells(boolean closeAll) {
        if (!isViewAttached()) return;
        getView().showLoading();
        // The view supplies the whole JSON body, so this request does not go through body().
        HttpApiHelper.Companion.handleResponse(api().unlockCells(JsonBodies.toRequestBody(getView().getUnlockCellJson())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().onReleaseCellsResult(result, closeAll);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // A failure becomes a false ResponseBooleanBean carrying the message.
                        // onReleaseCellsResult therefore handles both outcomes, and closeAll
                        // reaches it either way.
                        getView().onReleaseCellsResult(new ResponseBooleanBean(false, msg), closeAll);
                    }
                });
    }

    /** The cabinet leaves delivery mode; no parcel is pending any more. */
    @Override
    public void onDeliverEnd() {
        if (!isViewAttached()) return;
        // The countdown is stopped first, so no tick reaches the view after the cabinet is told to
        // exit.
        stopUploadCountdown();
        repository.saveOrderCache(true, "");
        // The reply to this command arrives as an ExitInStorage event and goes to onAllClosed. No
        // awaitReply is started for it.
        repository.sendExitInStorage(getView().getDeviceGroupSn());
    }

    @Override
    public void cancelBox(List<MQTTBox> boxes) {
        // A cancelType of 0 is passed on unchanged and comes back with the reply.
        cancelOpenedBoxes(boxes, 0);
    }

    /** Opens the given closed doors again; the reply carries cancelType back. */
    @Override
    public void cancelOpenedBoxes(List<MQTTBox> boxes, int cancelType) {
        if (!isViewAttached() || boxes == null || boxes.isEmpty()) return;
        // The desk number is taken from the first box only, so every box in one call should be on
        // the same desk. A null or empty list sends nothing and starts no timer.
        repository.sendReOpenClosedBox(getView().getDeviceGroupSn(), boxes.get(0).getDeskNo(), boxes, cancelType);
        awaitReply();
    }

    @Override
    public void setBadCell(MQTTBox box) {
        if (!isViewAttached()) return;
        // This goes through a repository callback, not an MQTT reply event, so the reply timer is
        // neither started nor cancelled.
        repository.unlockSingleCell(getView().getMainDeviceId(), box, new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                // The box is returned together with the result, so the view knows which cell the
                // answer is for.
                if (isViewAttached()) getView().onSetBadCellResult(box, result);
            }

            @Override
            public void onError(int code, String msg) {
                // A failure is wrapped as a false ResponseBooleanBean, so the view receives the
                // box with either outcome.
                if (isViewAttached()) getView().onSetBadCellResult(box, new ResponseBooleanBean(false, msg));
            }
        });
    }

    @Override
    public void fetchExpressInfo(String expressNo, String expressInType) {
        if (!isViewAttached()) return;
        IntakeLookups.queryExpress(context, getView(), expressNo, expressInType,
                data -> { if (isViewAttached()) getView().onExpressInfo(data); },
                msg -> { if (isViewAttached()) getView().onExpressInfoFailed(false, msg); });
    }

    @Override
    public void queryJdBagInfo(ExpressAndPhoneBean expressAndPhoneBean, Integer companyId) {
        // Nothing checks the view before this request; only the callbacks do.
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("BagExpressNo", expressAndPhoneBean.getExpressNo());
        params.put("OrderStatus", "2");
        params.put("ExpressInType", "202");
        // String.valueOf on an Integer that is null gives the text "null", and that text is what
        // would be sent.
        params.put("ExpressCompanyId", String.valueOf(companyId));
        ExpressRepository.getInstance().queryBagInfo(context, params, UserGuard.getDeviceId(), new DataCallback<BagInformationBean>() {
            @Override
            public void onSuccess(BagInformationBean data) {
                // The scanned bean is handed back with the bag data, so the view knows which scan
                // the bag belongs to.
                if (isViewAttached()) getView().onBagInformation(data, expressAndPhoneBean);
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) getView().showMessage(msg);
            }
        });
    }

    /**
     * Keeps the parcel waiting in a closed cell (lastOrder) in the order cache, and with a new
     * express number tells the cabinet the next parcel, lastOrder going with it.
     */
    @Override
    public void saveOrder(String expressNo, String phone, String time, String company, OpenBoxModel lastOrder, int type) {
        if (!isViewAttached()) return;
        if (lastOrder != null) {
            // The cache entry has the form time;number;customerSN-childBoxNo-location. For
            // example, time T, number 7, customer S1, box 3 and location 2 give T;7;S1-3-2.
            repository.saveOrderCache(false, time + ";" + lastOrder.getNubmer() + ";" + lastOrder.getCustomerSN()
                    + "-" + lastOrder.getChildBoxNo() + "-" + lastOrder.getLocation());
        }
        // A null expressNo only caches lastOrder, and a null lastOrder only sends the command, so
        // each step can run alone or both together.
        if (expressNo != null) {
            // No reply timer is started here. An OrderInfoInput reply reaches the view only when
            // it reports a failure.
            repository.sendOrderInfoInput(getView().getDeviceGroupSn(), expressNo, phone, company, lastOrder);
        }
    }

    @Override
    public void uploadOrder(int action) {
        if (!isViewAttached()) return;
        // The countdown is stopped before the request, so it cannot tick while the upload is under
        // way.
        stopUploadCountdown();
        getView().showLoading();
        HttpApiHelper.Companion.handleResponse(api().uploadOpenBox(body(getView().getUploadOrderParams())))
                .subscribe(new ApiErrorObserver<MQTTUploadOrderResult>() {
                    @Override
                    public void onSuccess(MQTTUploadOrderResult result) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().onUploadOrderResult(action, result);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        // A failure becomes an unsuccessful MQTTUploadOrderResult with no data,
                        // passed on with the same action.
                        getView().onUploadOrderResult(action, new MQTTUploadOrderResult(false, msg, null));
                    }
                });
    }

    /** Ticks from UPLOAD_SECONDS down to 0 once a second. */
    @Override
    public void startUploadCountdown() {
        dispose(countdown);
        // interval(0, 1) emits at once and then every second. take(31) and 30 minus the tick give
        // 30, 29 and so on down to 0, the last 30 seconds after the start. The old subscription is
        // disposed first, so a restart begins again at 30.
        countdown = Observable.interval(0, 1, TimeUnit.SECONDS).take(UPLOAD_SECONDS + 1)
                .map(tick -> UPLOAD_SECONDS - tick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(second -> {
                    if (isViewAttached()) getView().onCountdown(second);
                });
    }

    @Override
    public void stopUploadCountdown() {
        dispose(countdown);
    }

    @Override
    public void release() {
        stopUploadCountdown();
        // The reply timer is disposed as well, so no onConnectTimeout fires after release.
        dispose(replyTimeout);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MQTTServerResultBooleanParent event) {
        if (!isViewAttached() || event == null || event.getCon() == null || event.getMet() == null) return;
        MQTTServerResultBoolean con = event.getCon();
        // Connect and ConnectError skip the serial number check that every other method must pass.
        boolean connect = "Connect".equals(event.getMet()) || "ConnectError".equals(event.getMet());
        if (!connect && !StringUtils.isEqual(con.getSn(), getView().getDeviceGroupSn())) return;
        // Any accepted reply ends the wait, whatever its method or code.
        dispose(replyTimeout);
        // Code 200 counts as success. Any other code is a failure carrying the cabinet's message.
        ResponseBooleanBean result = new ResponseBooleanBean(con.getCode() == 200, con.getMsg());
        if (connect) {
            getView().onMqttConnectResult(result);
            return;
        }
        switch (event.getMet()) {
            case "StartOpenAllBox":
                getView().onRequestCellsResult(result);
                break;
            case "HeartAlive":
                getView().onPollResult(result);
                break;
            case "ReOpenClosedBox":
                // The operate type returns the cancelType that was sent with ReOpenClosedBox.
                getView().onCancelBoxResult(result, con.getOperateType());
                break;
            case "ExitInStorage":
                getView().onAllClosed(result);
                break;
            case "OrderInfoInput":
                // A successful OrderInfoInput needs no view action, so only a refusal is shown.
                if (!result.isExcuteResult()) getView().showMessage(con.getMsg());
                break;
            // Unknown methods are ignored, but by this point the reply timer has already been
            // cleared.
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MQTTServerResultBoxParent event) {
        if (!isViewAttached() || event == null || event.getCon() == null) return;
        if (!StringUtils.isEqual(event.getCon().getSn(), getView().getDeviceGroupSn())) return;
        // The timer ends even when the status is not shown below.
        dispose(replyTimeout);
        // A code other than 200 or a missing box list is dropped without telling the view. met is
        // passed on so the view knows which command the statuses answer.
        if (event.getCon().getCode() == 200 && event.getCon().getBoxList() != null) {
            getView().onBoxStatus(event.getCon().getBoxList(), event.getMet());
        }
    }
}
