/*
 * Declares the station server endpoints the courier screens call and builds one shared
 * implementation through DyRequestApi. Each endpoint is a POST of a prepared RequestBody that
 * returns an Observable of HttpResponse around the reply type. The getters hand out that single
 * instance. The static transformers let callers compose the scheduler switch and the HttpResponse
 * unwrapping onto requests. The presenters use getService with applySchedulers and subscribe a
 * ResponseCallback of the reply type.
 */
package com.brirafen.courier.net;

import android.content.Context;

import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.WalletTradeInfoBean;
import com.brirafen.admin.net.interceptor.HeaderInterceptor;
import com.brirafen.courier.bean.BoxDetailBean;
import com.brirafen.courier.bean.BoxInfoBean;
import com.brirafen.courier.bean.BoxLoginBean;
import com.brirafen.courier.bean.CourierReportBean;
import com.brirafen.courier.bean.CourierSendReportBean;
import com.brirafen.courier.bean.DispatchOrderBean;
import com.brirafen.courier.bean.JiJianOrder;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.brirafen.courier.bean.LeaseOrderInfo;
import com.brirafen.courier.bean.ResponseBean;
import com.brirafen.courier.bean.SmartBox;
import com.brirafen.courier.bean.WithdrawBean;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.DyRequestApi;
import com.brirafen.dynetlib.http.client.ApiTransformers;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The courier screens' API on the station server, built once through DyRequestApi as HttpApiHelper
 * builds the main API, with the transformers the screens compose onto its requests.
 */
public interface CourierApi {

    @POST("User/BindAlipay")
    Observable<HttpResponse<ResponseBooleanBean>> bindAlipay(@Body RequestBody body);

    @POST("User/GetWalletTradeInfo")
    Observable<HttpResponse<WalletTradeInfoBean>> getWalletTradeInfo(@Body RequestBody body);

    @POST("Courier/GetCourierGetMoney")
    Observable<HttpResponse<WithdrawBean>> getCourierGetMoney(@Body RequestBody body);

    @POST("Courier/Withdraw")
    Observable<HttpResponse<ResponseBean>> withdraw(@Body RequestBody body);

    /**
     * Used by the notice search, with Keyword, Page and SmsSendStatus added to the view's
     * parameters.
     */
    @POST("Courier/GetSmsSendList")
    Observable<HttpResponse<List<MessageBean>>> getSmsSendList(@Body RequestBody body);

    @POST("Courier/GetCourierSendOrderDetail")
    Observable<HttpResponse<DispatchOrderBean>> getCourierSendOrderDetail(@Body RequestBody body);

    @POST("Courier/PostCourierReport")
    Observable<HttpResponse<CourierReportBean>> postCourierReport(@Body RequestBody body);

    @POST("Courier/PostSendReports")
    Observable<HttpResponse<List<CourierSendReportBean>>> postSendReports(@Body RequestBody body);

    @POST("Courier/CourierRefuseAccept")
    Observable<HttpResponse<ResponseBooleanBean>> courierRefuseAccept(@Body RequestBody body);

    @POST("Courier/GetCourierOrderList")
    Observable<HttpResponse<List<JiJianOrder>>> getCourierOrderList(@Body RequestBody body);

    /**
     * The locker list: the body carries Latitude, Longitude, PageIndex and PageSize, plus KeyWord
     * from the search screen.
     */
    @POST("Courier/GetSmartBoxList")
    Observable<HttpResponse<List<SmartBox>>> getSmartBoxList(@Body RequestBody body);

    /**
     * Takes a JSON body whose Data field holds the records and whose signature covers the base
     * parameters plus Data.
     */
    @POST("Courier/UploadCourierCome")
    Observable<HttpResponse<ResponseBooleanBean>> uploadCourierCome(@Body RequestBody body);

    @POST("Courier/GetSmartBoxDetail")
    Observable<HttpResponse<BoxDetailBean>> getSmartBoxDetail(@Body RequestBody body);

    /**
     * Receives either a signed form of count parameters or the view's JSON of picked cells; both
     * answer with a LeaseOrderInfo.
     */
    @POST("Courier/CreateLeaseOrder")
    Observable<HttpResponse<LeaseOrderInfo>> createLeaseOrder(@Body RequestBody body);

    /**
     * Sent with OrderId, plus PayPassword when paying by password.
     */
    @POST("Courier/PayLeaseOrder")
    Observable<HttpResponse<ResponseBooleanBean>> payLeaseOrder(@Body RequestBody body);

    @POST("Courier/GetLeaseOrderInfo")
    Observable<HttpResponse<LeaseOrderBean>> getLeaseOrderInfo(@Body RequestBody body);

    @POST("Courier/SmartBoxLogin")
    Observable<HttpResponse<BoxLoginBean>> boxLogin(@Body RequestBody body);

    /**
     * Returns the cells of one device, selected by DeviceGroupId and DeviceId.
     */
    @POST("Courier/GetSmartBoxCellList")
    Observable<HttpResponse<List<BoxInfoBean>>> getSmartBoxCellList(@Body RequestBody body);

    @POST("Courier/GetMyLeaseList")
    Observable<HttpResponse<List<LeaseOrderBean>>> getMyLeaseList(@Body RequestBody body);

    @POST("Courier/GetCourierSendOrderList")
    Observable<HttpResponse<List<DispatchOrderBean>>> getCourierSendOrderList(@Body RequestBody body);

    /**
     * The nested class is initialized on first use of API, so the service is built once, when a
     * getter is first called, and then shared.
     */
    final class Holder {
        /**
         * The header interceptor runs on each request, while the logging interceptor is set to
         * Level.NONE, which logs nothing.
         */
        static final CourierApi API = DyRequestApi.Companion.getInstance().createDefaultService(CourierApi.class,
                "https://api.example", new Interceptor[]{new HeaderInterceptor(),
                        new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)}, false);
    }

    /**
     * getService, getApi and getInstance all return the same instance whatever context is passed.
     */
    static CourierApi getService(Context context) {
        return Holder.API;
    }

    static CourierApi getApi(Context context) {
        return Holder.API;
    }

    static CourierApi getInstance(Context context) {
        return Holder.API;
    }

    static <T> ObservableTransformer<T, T> ioScheduler() {
        // Moves subscription, and so the request, onto RxJava's io scheduler without changing the
        // observing thread.
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    static <T> ObservableTransformer<T, T> mainScheduler() {
        // Delivers results on the Android main thread without changing where the work runs.
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * io and ioThread are other names for ioScheduler, as mainThread is for mainScheduler.
     */
    static <T> ObservableTransformer<T, T> io() {
        return ioScheduler();
    }

    static <T> ObservableTransformer<T, T> ioThread() {
        return ioScheduler();
    }

    static <T> ObservableTransformer<T, T> mainThread() {
        return mainScheduler();
    }

    static <T> ObservableTransformer<T, T> applySchedulers() {
        // This is the transformer the presenters use, delegated to the network library's
        // ApiTransformers. schedulerTransformer and threadTransformer return it too.
        return ApiTransformers.schedulers();
    }

    static <T> ObservableTransformer<T, T> schedulerTransformer() {
        return applySchedulers();
    }

    static <T> ObservableTransformer<T, T> threadTransformer() {
        return applySchedulers();
    }

    static <T> ObservableTransformer<HttpResponse<T>, T> handleResult() {
        // Turns an HttpResponse<T> stream into a stream of T through
        // ApiTransformers.handleResponse. resultTransformer and responseTransformer return the
        // same transformer.
        return ApiTransformers.handleResponse();
    }

    static <T> ObservableTransformer<HttpResponse<T>, T> resultTransformer() {
        return handleResult();
    }

    static <T> ObservableTransformer<HttpResponse<T>, T> responseTransformer() {
        return handleResult();
    }
}
