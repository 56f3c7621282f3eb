/*
 * Controls a parcel box through BoxModel: it keeps the order being delivered, sends open, lock and
 * status requests, and runs a polling loop that repeats an open or close command. The loop state
 * is cmdRunning plus cmdType and lives on one Handler. setCountdown starts or stops the loop, each
 * command reply re-posts cmdRunnable after 500 ms while the same command is still active, and -1
 * errors retry under a shared throttle. refreshExpress and clearExpress pause polling, send their
 * request, then resume close polling. finishExpress ends the session through retryExpress, after
 * which the handler is gone and polling cannot restart.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.brirafen.admin.R;
import com.brirafen.admin.db.BoxBean.CloseBoxRsp;
import com.brirafen.admin.db.BoxBean.OpenBoxRsp;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.PackageOrder;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.EventTracker;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.admin.widget.intercept.InterceptOrderManager;
import com.google.gson.Gson;

import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import app.data.repo.BoxCommandPresenter;
import app.event.OCRWaitEvent;
import app.express.contract.BagView;
import app.express.contract.BoxModel;
import app.express.contract.ExpressPresenter;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;
import app.net.callback.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxOperatePresenter extends BasePresenter<BagView, BoxModel> implements ExpressPresenter<BagView> {
    /**
     * Set when a box is opened for a parcel entered in the view, and cleared when that order is
     * stored, cancelled or reset. Whether it is null decides which branch refreshExpress,
     * clearExpress and sendCloseCmd take.
     */
    private PackageOrder packageOrder;

    private String boxId = "";
    private int boxIndex = 1;
    private String extra = "";
    private int packageType = 21;// 默认21
    /**
     * lastTime and retryCount are shared by the open and close error paths; see the throttle in
     * sendOpenCmd.
     */
    private long lastTime = 0L;
    private int retryCount;
    /**
     * Set by sendCloseCmd when a close reply reports no opened box and isNewVision is false.
     * refreshExpress consumes it once by calling setBagOpening(true).
     */
    private boolean pendingOpen = false;
    private boolean cmdRunning = false;
    private int cmdType = 0; //0 初始命令  1：开柜 2：关柜

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * presenter. retryExpress sets it to null for good, and every post checks for null.
     */
    private Handler handler = new Handler();

    private Runnable cmdRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("BOX", cmdRunning + "----cmdRunnable----->" + cmdType);
            // cmdRunning is checked again at run time because the error-retry paths post without
            // checking it, so a loop stopped in the meantime ends here.
            if (cmdRunning) {
                if (cmdType == 1) {
                    sendOpenCmd();
                } else if (cmdType == 2) {
                    sendCloseCmd();
                }
            }
        }
    };
    private final InterceptOrderManager interceptManager = new InterceptOrderManager(context, null);

    public void sendOpenCmd() {
        if (getModel() == null) return;
        // Sends one open command for boxId and boxIndex. Success re-posts the next poll after 500
        // ms only while open polling is still active.
        getModel().requestOpenBox(boxId, boxIndex, new ResultCallback<OpenBoxRsp>() {
            @Override
            public void onError(int errorCode, String message, int type) {
                Log.e("BOX", errorCode + "--------->" + message + "---------->" + type);
                if (!isViewAttached()) return;
                getView().resetBag();
                // Only errorCode -1 during open polling is retried; any other error just resets
                // the bag view.
                if (errorCode == -1 && cmdType == 1 && handler != null) {
                    // An error more than 2500 ms after the previous one resets retryCount to 0,
                    // and a quicker one increments it. Once the count reaches 15, the next quick
                    // error shows code 400 instead of retrying. With errors about 500 ms apart,
                    // the first resets the count, the next fifteen raise it to 15, and the
                    // seventeenth gives up.
                    if (retryCount < 15 || System.currentTimeMillis() - lastTime >= 2500) {
                        if (System.currentTimeMillis() - lastTime < 2500) {
                            retryCount++;
                        } else {
                            retryCount = 0;
                        }
                        lastTime = System.currentTimeMillis();
                        handler.postDelayed(cmdRunnable, 500);
                    } else {
                        getView().showBagOpen(400, message, "sendCmdForGetOpenStatus", type);
                    }
                }
            }

            @Override
            public void onSuccess(OpenBoxRsp rsp) {
                if (!isViewAttached()) return;
                Log.e("BOX", new Gson().toJson(rsp) + "---------------------->");
                if (cmdRunning && cmdType == 1 && handler != null) {
                    handler.postDelayed(cmdRunnable, 500);
                }
                getView().showBagError(rsp.getOpenedBoxNum());
                // A finish status of 1 disables the bag controls; any other status resets them.
                if (rsp.getFinishStatus() == 1) {
                    getView().setBagEnabled(false);
                } else {
                    getView().resetBag();
                }
                getView().showBagStatus(rsp.getOpenedBoxNum());
            }
        });
    }

    public void sendCloseCmd() {
        if (getModel() == null) return;
        getModel().requestCloseBox(boxId, boxIndex, new ResultCallback<CloseBoxRsp>() {
            @Override
            public void onError(int errorCode, String message, int type) {
                if (!isViewAttached()) return;
                // Close retries use the same throttle and shared counter as the open path, but a
                // close error does not reset the bag view.
                if (errorCode == -1 && cmdType == 2 && handler != null) {
                    if (retryCount < 15 || System.currentTimeMillis() - lastTime >= 2500) {
                        if (System.currentTimeMillis() - lastTime < 2500) {
                            retryCount++;
                        } else {
                            retryCount = 0;
                        }
                        lastTime = System.currentTimeMillis();
                        handler.postDelayed(cmdRunnable, 500);
                    } else {
                        getView().showBagOpen(400, message, "sendCmdForGetCloseBoxNo", type);
                    }
                }
            }

            @Override
            public void onSuccess(CloseBoxRsp rsp) {
                Log.e("BOX", new Gson().toJson(rsp) + "----------->sendCmdForGetCloseBoxNo");
                if (!isViewAttached()) {
                    return;
                }
                // In all three branches the next poll is posted only while close polling is
                // active and the handler exists. pendingOpen is set when no opened
                // box count is reported and isNewVision is false, and refreshExpress reads it
                // later.
                if (packageOrder != null) {
                    // A positive box number in the reply is copied into packageOrder and shown
                    // with the view's current phone; otherwise the stored order is shown as it is.
                    if (rsp.getBoxNo() > 0) {
                        packageOrder.setBoxNo(rsp.getBoxNo());
                        if (rsp.getOpenBoxNum() > 0 || rsp.isNewVision()) {
                            getView().showBagError(rsp.getOpenBoxNum());
                        } else {
                            pendingOpen = true;
                        }
                        getView().showBagDetail(rsp.getOrderId(), rsp.getPhone(), getView().getBagPhone(), rsp.getBoxNo());
                        if (cmdRunning && cmdType == 2 && handler != null) {
                            handler.postDelayed(cmdRunnable, 500);
                        }
                    } else {
                        getView().showBagDelivery(packageOrder.getOrderId(), packageOrder.getPhone(), packageOrder.getCode(), packageOrder.getBoxNo());
                        if (rsp.getOpenBoxNum() > 0 || rsp.isNewVision()) {
                            getView().showBagError(rsp.getOpenBoxNum());
                        } else {
                            pendingOpen = true;
                        }
                        if (cmdRunning && cmdType == 2 && handler != null) {
                            handler.postDelayed(cmdRunnable, 500);
                        }
                    }
                } else {
                    // With no stored order, the delivery display is filled with empty strings and
                    // box 0.
                    getView().showBagDelivery("", "", "", 0);
                    if (rsp.getOpenBoxNum() > 0 || rsp.isNewVision()) {
                        getView().showBagError(rsp.getOpenBoxNum());
                    } else {
                        pendingOpen = true;
                    }
                    if (cmdRunning && cmdType == 2 && handler != null) {
                        handler.postDelayed(cmdRunnable, 500);
                    }
                }
            }
        });
    }


    public BoxOperatePresenter(Context context) {
        super(context);
    }

    @Override
    public void showExpressInfo(String expressNum, String expressCompanyId, ExpressAndPhoneBean info) {
        // Asks for bag details with fixed OrderStatus 2 and ExpressInType 202. The caller's info
        // object is handed back to the view unchanged, together with the reply.
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("BagExpressNo", expressNum);
        params.put("OrderStatus", "2");
        params.put("ExpressInType", String.valueOf(202));
        params.put("ExpressCompanyId", expressCompanyId);

        getModel().requestBagInfo(params, UserGuard.getDeviceId(), new DataCallback<BagInformationBean>() {
            @Override
            public void onSuccess(BagInformationBean data) {
                if (!isViewAttached()) return;
                getView().showBagAndExpress(data, info);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                ToastUtils.showNotNull(context, msg);
            }
        });
    }

    @Override
    public void refreshExpress() {
        if (getModel() == null) return;
        // With an order stored, this opens the box for the next parcel. Without one, it opens a
        // box for the parcel given by the view's code, company and phone, then stores that order.
        // Both paths return early while the model's isConnected reports true.
        if (packageOrder != null) {
            Log.e("BOX", new Gson().toJson(packageOrder) + "------------->onClickInputOrderInfo");
            if (getModel().isConnected()) return;
            if (getModel() == null) return;
            // 中断开柜命令
            setCountdown(false, 0, 0);
            // Polling was paused just above so no open or close command goes out meanwhile; on
            // error, close polling (type 2) resumes after 100 ms.
            getModel().requestBoxOpen(boxId, boxIndex, new ResultCallback<String>() {
                @Override
                public void onError(int errorCode, String message, int type) {
                    if (!isViewAttached()) return;
                    setCountdown(true, 2, 100);
                    getView().showBagOpen(errorCode, message, "onClickInputOrderInfo1", type);
                }

                @Override
                public void onSuccess(String result) {
                    if (!isViewAttached()) return;
                    packageOrder = null;
                    getView().setBagVisible(true);
                    getView().showBagDetail("", "", "", 0);

                    Log.e("BOX", getView().getBagCount() + "------------->");
                    if (pendingOpen) {
                        pendingOpen = false;
                        getView().setBagOpening(true);
                    }
                    // With a bag count of 1 the method calls itself. packageOrder is now null, so
                    // that call takes the other branch and opens a box for the view's current
                    // entry at once; its setCountdown(false, 0, 0) is ignored because polling is
                    // already stopped.
                    if (getView().getBagCount() == 1) {
                        refreshExpress();
                    } else {
                        getView().refreshBag();
                    }
                    // The warehousing event is reported after every successful store, including
                    // the one that triggers the recursive call.
                    HashMap<String, Object> map = EventTracker.INSTANCE.createStationParams();
                    map.put("warehousingType", "投柜");
                    EventTracker.INSTANCE.reportEvent("warehousing", map);
                }
            });
        } else {
            String expressCode = getView().getBagCode();
            String expressCompany = getView().getBagName();
            String expressPhone = getView().getBagPhone();
            Log.e("BOX", "onClickInputOrderInfo------------->");
            if (getModel().isConnected()) return;
            Log.e("BOX", "onClickInputOrderInfo------------->");
            // 中断开柜命令
            setCountdown(false, 0, 0);
            // extra and packageType come from requestExpressSend; packageType stays 21 until set
            // there.
            getModel().requestBagOpen(boxId, boxIndex, expressCode, expressCompany, expressPhone, extra, this.packageType, new ResultCallback<String>() {
                @Override
                public void onError(int errorCode, String message, int type) {
                    Log.e("BOX", isViewAttached() + "------------->");
                    if (!isViewAttached()) return;
                    setCountdown(true, 2, 100);
                    getView().showBagOpen(errorCode, message, "onClickInputOrderInfo2", type);
                }

                @Override
                public void onSuccess(String result) {
                    if (!isViewAttached()) return;
                    Log.e("BOX", result + "------------->");
                    packageOrder = null;
                    // The new order holds only the view's code, company and phone. Its box number
                    // is filled in later by a close reply that reports a positive box number.
                    packageOrder = new PackageOrder(expressCode, expressCompany, expressPhone);
                    // Close polling (type 2) starts after 100 ms, and its replies drive the
                    // delivery and detail display.
                    setCountdown(true, 2, 100);
                    getView().showBagDelivery(packageOrder.getOrderId(), packageOrder.getPhone(), packageOrder.getCode(), packageOrder.getBoxNo());
                }
            });
        }
    }

    @Override
    public void clearExpress() {
        if (getModel() == null) return;
        if (packageOrder != null) {
            if (getModel().isConnected()) return;
            // 中断开柜命令
            setCountdown(false, 0, 0);
            // Cancels the stored order through requestBoxLock. Success clears it and hides the
            // bag, and both outcomes resume close polling after 100 ms.
            getModel().requestBoxLock(boxId, boxIndex, new ResultCallback<String>() {
                @Override
                public void onError(int errorCode, String message, int type) {

                    if (!isViewAttached()) {
                        return;
                    }
                    setCountdown(true, 2, 100);
                    getView().showBagOpen(errorCode, message, "onClickCancelDeliver", type);
                }

                @Override
                public void onSuccess(String result) {
                    if (!isViewAttached()) {
                        return;
                    }
                    packageOrder = null;
                    getView().setBagVisible(false);
                    getView().showBagDetail("", "", "", 0);
                    Log.e("BOX", result + "--------------->onClickCancelDeliver");
                    setCountdown(true, 2, 100);
                }
            });
        } else {
            // Without a stored order there is nothing to lock, so only the detail display is
            // cleared.
            getView().showBagDetail("", "", "", 0);
        }
    }


    @Override
    public void finishExpress() {
        if (getModel() == null) return;
        if (getModel().isConnected()) return;
        // Ends the session: on success or error, retryExpress stops polling permanently before the
        // bag view is cleared.
        getModel().requestBoxStatus(boxId, new ResultCallback<String>() {
            @Override
            public void onError(int errorCode, String message, int type) {
                if (!isViewAttached()) {
                    return;
                }
                retryExpress();
                getView().clearBag();
            }

            @Override
            public void onSuccess(String result) {
                if (!isViewAttached()) {
                    return;
                }
                retryExpress();
                getView().clearBag();
            }
        });
    }

    @Override
    public void retryExpress() {
        if (handler != null) {
            // Passing null removes every pending post on this handler, not only cmdRunnable. The
            // handler is then dropped, so isConnected becomes false and later setCountdown calls
            // post nothing.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        cmdRunning = false;
        cmdType = 0;
    }

    @Override
    public void setCountdown(boolean start, int type, int timer) {
        // A call that repeats the current state is ignored, so the pending post is kept. For
        // example, setCountdown(true, 2, 100) during open polling switches to close, cancels the
        // queued open and runs a close command after 100 ms, while a second identical call does
        // nothing.
        if (cmdRunning == start && cmdType == type) {
            return;
        }
        cmdType = type;
        cmdRunning = start;
        if (start) {
            if (handler != null) {
                handler.removeCallbacks(cmdRunnable);
                handler.postDelayed(cmdRunnable, timer);
            }
        } else {
            if (handler != null) {
                handler.removeCallbacks(cmdRunnable);
            }
        }
    }

    @Override
    public void showPhoneResult(String phone, String expressCompanyId) {
        // The interception check runs before the privacy warning, so an intercepted order never
        // plays the sound or reaches showExpressPhone.
        ExpressRepository.getInstance().queryExpressByNo(context, getView(), phone, expressCompanyId, new DataCallback<ExpressAndPhoneBean>() {
            @Override
            public void onSuccess(ExpressAndPhoneBean data) {
                if (!isViewAttached()) return;

                // 检查订单是否需要拦截
                if (interceptManager.checkInterceptOrder(data)) {
                    // 触发拦截流程
                    EventBus.getDefault().post(new OCRWaitEvent());
                    getView().closeBag();
                    return;
                }

                // 如果检测到隐私面单，播放语音
                if (data.isSecretWayBill()) {
                    ToastUtils.showSafe(context, "该快递是隐私面单");
                    SoundPlayer.getInstance().playThrottled(R.raw.privacy_face_sheet_warning);
                }

                getView().showExpressPhone(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;

                // 特定错误码：显示错误提示并关闭视窗
                if (code == -10001 || code == -10002) {
                    ToastUtils.showSafe(context, msg);
                    EventBus.getDefault().post(new OCRWaitEvent());
                    getView().closeBag();
                } else {
                    getView().showBagResult(false, msg);
                }
            }
        });
    }

    @Override
    public void requestExpressSend(String box, int type, String cmd, int packageType, int cmdType, boolean cmdRunning) {
        // Only stores settings and posts nothing. Because cmdRunning and cmdType are set directly,
        // a later setCountdown with the same pair is ignored and starts no poll.
        boxId = box;
        boxIndex = type;
        extra = cmd;
        this.packageType = packageType;
        this.cmdType = cmdType;
        this.cmdRunning = cmdRunning;
    }

    @Override
    public boolean isConnected() {
        // True until retryExpress drops the handler; this is the presenter's own state, not the
        // model's isConnected checked elsewhere.
        return handler != null;
    }

    /**
     * 重置快递公司默认筛选值
     */
    @Override
    public void resetExpress() {
        // Shows the first company of type 0 as the default, but only if the list has any and a
        // view exists.
        List<ExpressCompany> companyList = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        if (companyList.size() > 0 && getView() != null) {
            getView().showBagInfo(companyList.get(0).getExpressName(), companyList.get(0).getExpressId());
        }
    }

    /**
     * 清空当前订单，重新发送开柜命令
     */
    @Override
    public void showExpressEmpty() {
        // The stop call comes first so the start is never ignored as a repeat: even during open
        // polling, the queued post is cancelled and a fresh open command runs after 100 ms.
        packageOrder = null;
        setCountdown(false, 0, 0);
        setCountdown(true, 1, 100);
    }

    @Override
    public BoxModel createModel() {
        return new BoxCommandPresenter(context);
    }
}
