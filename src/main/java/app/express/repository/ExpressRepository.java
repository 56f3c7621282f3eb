/*
 * Express network calls built on HttpApiHelper, each answering through a DataCallback.
 * fetchExpressNo chains a waybill-number request and then a send-order detail request, and returns
 * a rebuilt JiJianBean; checkExpressRepeat asks the server whether an order is already in, but
 * only for the in-types that isSuccessCode accepts. The singleton's queryExpressByNo runs that
 * check before its number-and-phone lookup when needed, and keeps a loading flag plus the last
 * number so that a repeat of the same number is dropped while one is in flight.
 * searchExpressOrders and queryBagInfo are single signed requests whose results pass straight
 * through.
 */
package app.express.repository;

import android.content.Context;
import android.text.TextUtils;

import com.brirafen.admin.R;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.ExpressAndPhoneBean;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.IsExpressInBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Only the instance methods use the loading and lastExpressNo state; the static helpers share none
 * of it.
 */
public class ExpressRepository {

    /**
     * Lazily created singleton; volatile so that the double-checked locking in getInstance
     * publishes a fully constructed object to other threads.
     */
    private volatile static ExpressRepository instance;

    /**
     * Set at the start of queryExpressByNo and cleared in every terminal callback of its request
     * chain and on the missing-user exit; it is shared by every caller of the singleton.
     */
    private boolean loading = false;
    /**
     * Number from the most recent queryExpressByNo call; starts empty and is compared only while
     * loading is true, to drop a duplicate request.
     */
    private String lastExpressNo = "";

    /**
     * Private, so instances come only from getInstance.
     */
    private ExpressRepository() {
    }

    /**
     * 这些入库类型需要先检查是否重复入库
     */
    public static boolean isSuccessCode(String expressInType) {
        // A null type counts as not needing the repeat check, so callers skip the status query.
        if (expressInType == null) {
            return false;
        }
        // Exact string match against four codes: "201" gives true, while "204" or " 201" gives
        // false. A true result makes checkExpressRepeat and queryExpressByNo run the repeat query
        // first.
        return expressInType.equals("201")
                || expressInType.equals("211")
                || expressInType.equals("202")
                || expressInType.equals("203");
    }

    /**
     * 获取面单号码
     */
    public static void fetchExpressNo(JiJianBean bean, DataCallback<JiJianBean> callback) {
        // Type 0 counts as ready when the bean already has an express number; any other type
        // counts as ready when it already has command content. A ready bean is passed to onSuccess
        // unchanged, directly on the calling thread, with no request.
        if (bean.getExpressNoType() == 0) {
            if (OrderValidator.isNotEmpty(bean.getExpressNo())) {
                callback.onSuccess(bean);
                return;
            }
        } else {
            if (!TextUtils.isEmpty(bean.getCmdContent())) {
                callback.onSuccess(bean);
                return;
            }
        }

        // Otherwise a request keyed by PostOrderId is built; this first body comes from
        // RequestParams.buildBody with the device id, not from RequestSigner with the token like
        // the follow-up request.
        Map<String, String> params = UserGuard.getRequestParams2(MyApplication.getInstance());
        params.put("PostOrderId", bean.getPostOrderId());

        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
        // The first request asks for a waybill number; the answer's ExcuteMsg carries the number
        // on success or the reason on failure.
        apiHelper.handleResponse(apiHelper.getInstance().getMainApi().getWaybillNo(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        // On success the caller's bean is updated in place with a new status and
                        // the returned number, although the callback later receives a different,
                        // newly built bean.
                        if (result.isExcuteResult()) {
                            bean.setPostOrderStatus(3);
                            bean.setExpressNo(result.getExcuteMsg());
                            // The second request fetches full send-order info for the same
                            // PostOrderId; its params are signed with the app's token2 and sent as
                            // a JSON body.
                            Map<String, String> params = UserGuard.getRequestParams2(MyApplication.getInstance());
                            params.put("PostOrderId", bean.getPostOrderId());
                            String token = MyApplication.getInstance().getToken2();
                            RequestSigner.sign(params, token);

                            RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(params));
                            HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
                            apiHelper.handleResponse(apiHelper.getInstance().getMainApi().getSendOrderInfo(body))
                                    .subscribe(new ApiErrorObserver<SendOrderInfoBean>() {
                                        @Override
                                        public void onSuccess(SendOrderInfoBean result) {
                                            // Rebuilds a fresh JiJianBean from the detail
                                            // response. Province, city and area ids arrive as
                                            // strings and go through Integer.parseInt, so a
                                            // non-numeric or null id raises NumberFormatException
                                            // here.
                                            JiJianBean jiJianBean_ = new JiJianBean(result.getPostOrderId(), result.getExpressNo(), result.getExpressCompanyName(),
                                                    result.getSenderName(), result.getSenderMobile(),
                                                    Integer.parseInt(result.getSenderProvinceId()), result.getSenderProvince(), Integer.parseInt(result.getSenderCityId()), result.getSenderCity(),
                                                    Integer.parseInt(result.getSenderAreaId()), result.getSenderArea(),
                                                    result.getSenderAddress(), result.getSenderFullAddress(),
                                                    result.getReceiverName(), result.getReceiverMobile(),
                                                    Integer.parseInt(result.getReceiverProvinceId()), result.getReceiverProvince(),
                                                    Integer.parseInt(result.getReceiverCityId()), result.getReceiverCity(),
                                                    Integer.parseInt(result.getReceiverAreaId()), result.getReceiverArea(),
                                                    result.getReceiverAddress(), result.getReceiverFullAddress(),
                                                    result.getPostOrderAmount(), result.getPostFee(), result.getDiscountAmount(),
                                                    result.getPackageFee(), result.getPremiumFee(),
                                                    result.getProductName(), result.getChargeWeight(), result.getMarkDestination(),
                                                    result.getOriginCode(), result.getOriginName(), result.getDestinationCode(),
                                                    result.getDestinatioName(), result.getPackageCode(), result.getPackageText(),
                                                    result.getOrgSortingCode(), result.getOrgSortingName(), result.getDestSortingCode(),
                                                    result.getDestSortingName(), result.getOrgExtra(), result.getDestExtra());
                                            // The label becomes the command content, which the
                                            // early-return check above reads for beans with a
                                            // non-zero expressNoType.
                                            jiJianBean_.setCmdContent(result.getLabel());
                                            callback.onSuccess(jiJianBean_);
                                        }

                                        @Override
                                        public void onError(int e, String msg) {
                                            // Detail-request errors pass through with their
                                            // original code and message.
                                            callback.onError(e, msg);
                                        }
                                    });
                        } else {
                            // A rejected waybill request reports code -1 with the server message,
                            // or with a fixed fallback text when that message is empty.
                            if (OrderValidator.isEmpty(result.getExcuteMsg())) {
                                callback.onError(-1, "获取面单号码失败");
                            } else {
                                callback.onError(-1, result.getExcuteMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(int e, String msg) {
                        // Errors from the first request pass through unchanged.
                        callback.onError(e, msg);
                    }
                });

    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads from both constructing one.
     */
    public static ExpressRepository getInstance() {
        if (instance == null) {
            synchronized (ExpressRepository.class) {
                if (instance == null) {
                    instance = new ExpressRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Only the four codes accepted by isSuccessCode trigger a status query; any other type
     * succeeds at once with TRUE. The body arrives ready-made, and queryExpressByNo passes the
     * same signed body it later reuses for the lookup.
     */
    public static void checkExpressRepeat(RequestBody body, String expressInType, DataCallback<Boolean> callback) {
        if (isSuccessCode(expressInType)) {
            HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
            // The status query runs on the short-timeout API.
            apiHelper.handleResponse(apiHelper.getInstance().getShortTimeoutApi().getOrderStatus(body))
                    .subscribe(new ApiErrorObserver<IsExpressInBean>() {
                        @Override
                        public void onSuccess(IsExpressInBean bean) {
                            // An order that is already in fails with -10001 and then requests the
                            // repeat warning sound, throttled through SoundPlayer; the error
                            // callback fires before the sound is requested.
                            if (bean.isExpressIn()) {
                                callback.onError(-10001, "入库失败，重复入库");
                                SoundPlayer.getInstance().playThrottled(R.raw.repeat_in_warehouse);
                            } else {
                                callback.onSuccess(Boolean.TRUE);
                            }
                        }

                        @Override
                        public void onError(int e, String msg) {
                            // Query failures map to -10002 and keep only the message, distinct
                            // from -10001, so a failed check and a detected repeat can be told
                            // apart by code.
                            callback.onError(-10002, msg);
                        }
                    });
        } else {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    /**
     * 查询快递并获取结果手机号码
     */
    public void queryExpressByNo(Context context, MvpView view, String expressNo, String expressInType, DataCallback<ExpressAndPhoneBean> callback) {
        // A null view returns silently, without touching the loading state and without any
        // callback.
        if (view == null) {
            return;
        }
        // Drops a duplicate: while a request is in flight, the same number returns with no
        // callback at all. For example, with "A" loading, a second "A" is ignored, but "B"
        // proceeds and replaces lastExpressNo, so two requests overlap and whichever finishes
        // first clears loading.
        if (this.loading) {
            if (expressNo.equals(lastExpressNo)) {
                return;
            }
        }
        // Recorded before the user check, so even a request abandoned for a missing user updates
        // the last number.
        lastExpressNo = expressNo;
        this.loading = true;

        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        // With no logged-in user, loading is cleared and the method returns with no callback, so
        // the caller gets no answer.
        if (userInfo == null) {
            this.loading = false;
            return;
        }

        // Base params come from the view; IsSendSms is added only when the privacy-order detection
        // setting is on.
        Map<String, String> params = UserGuard.getParams(view);
        params.put("ExpressNo", expressNo);
        params.put("ExpressInType", expressInType);
        if (SettingBean.getSettingBean().isEnablePrivacyOrderDetect()) {
            params.put("IsSendSms", "true");
        }
        // Signed with the user's token and turned into one JSON body, which is reused for both the
        // repeat check and the lookup.
        RequestSigner.sign(params, userInfo.getToken());
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        // Repeat-checked types run the lookup only after checkExpressRepeat succeeds; a detected
        // repeat or a failed check ends the chain with -10001 or -10002.
        if (isSuccessCode(expressInType)) {
            checkExpressRepeat(body, expressInType, new DataCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
                    apiHelper.handleResponse(apiHelper.getInstance().getShortTimeoutApi().queryExpressCompanyByBody(body))
                            .subscribe(new ApiErrorObserver<ExpressAndPhoneBean>() {
                                @Override
                                public void onSuccess(ExpressAndPhoneBean result) {
                                    // Every terminal callback clears loading before reporting, so
                                    // the next call with the same number is accepted.
                                    loading = false;
                                    callback.onSuccess(result);
                                }

                                @Override
                                public void onError(int e, String msg) {
                                    loading = false;
                                    callback.onError(e, msg);
                                }
                            });
                }

                @Override
                public void onError(int e, String msg) {
                    // Errors from the repeat check are forwarded with their own codes after
                    // loading is cleared.
                    loading = false;
                    callback.onError(e, msg);
                }
            });
        } else {
            // Other types go straight to the lookup on the short-timeout API.
            HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
            apiHelper.handleResponse(apiHelper.getInstance().getShortTimeoutApi().queryExpressCompanyByBody(body))
                    .subscribe(new ApiErrorObserver<ExpressAndPhoneBean>() {
                        @Override
                        public void onSuccess(ExpressAndPhoneBean result) {
                            loading = false;
                            callback.onSuccess(result);
                        }

                        @Override
                        public void onError(int e, String msg) {
                            loading = false;
                            callback.onError(e, msg);
                        }
                    });
        }
    }

    /**
     * 查询快递单
     */
    public void searchExpressOrders(Context context, MvpView view, String keyword, int page, DataCallback<List<ExpressOrderBean>> callback) {
        // A null view or a missing logged-in user returns silently with no callback.
        if (view == null) {
            return;
        }
        UserInfo userInfo = MyApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        // The page is sent as a decimal string, for example page 2 becomes "2"; the keyword is
        // sent as given.
        Map<String, String> params = UserGuard.getParams(view);
        params.put("Keyword", keyword);
        params.put("Page", page + "");
        String token = userInfo.getToken();
        RequestSigner.sign(params, token);
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
        // Uses the main API rather than the short-timeout one and forwards results and errors
        // unchanged; with no loading guard here, every repeated call sends a request.
        apiHelper.handleResponse(apiHelper.getInstance().getMainApi().getExpressOrders(body))
                .subscribe(new ApiErrorObserver<List<ExpressOrderBean>>() {
                    @Override
                    public void onSuccess(List<ExpressOrderBean> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int e, String msg) {
                        callback.onError(e, msg);
                    }
                });
    }

    /**
     * 查询内格信息
     */
    public void queryBagInfo(Context context, Map<String, String> params, String deviceId, DataCallback<BagInformationBean> callback) {
        // Signs the caller's params with the deviceId argument in the token position rather than
        // with the user's token.
        String token = deviceId;
        RequestSigner.sign(params, token);
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        HttpApiHelper.Companion apiHelper = HttpApiHelper.helper;
        // Posted on the short-timeout API with no user or view check; success and error pass
        // straight to the callback.
        apiHelper.handleResponse(apiHelper.getInstance().getShortTimeoutApi().getBagInfo(body))
                .subscribe(new ApiErrorObserver<BagInformationBean>() {
                    @Override
                    public void onSuccess(BagInformationBean result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int e, String msg) {
                        callback.onError(e, msg);
                    }
                });
    }
}
