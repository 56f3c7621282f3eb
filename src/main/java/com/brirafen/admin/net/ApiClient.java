/*
 * Hands out the main ApiService and RxJava transformers. Each alias forwards to one of five
 * bodies: getApi, ioScheduler, mainScheduler, applySchedulers or handleResult, so a change to one
 * of those reaches every alias that calls it.
 */
package com.brirafen.admin.net;

import android.content.Context;

import com.brirafen.admin.net.api.ApiService;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.client.ApiTransformers;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The older screens' way to the main API: HttpApiHelper's mainApi and the transformers to put a
 * request on the io thread, its answer on the main thread, and to unwrap the envelope.
 */
public class ApiClient {

    /**
     * Asks the HttpApiHelper companion for its instance on every call instead of keeping a
     * reference here, so the result is whatever mainApi that instance returns at call time.
     */
    public static ApiService getApi(Context context) {
        return HttpApiHelper.Companion.getInstance().getMainApi();
    }

    public static ApiService getService(Context context) {
        return getApi(context);
    }

    public static ApiService getInstance(Context context) {
        return getApi(context);
    }

    /**
     * In RxJava the subscribeOn nearest the source wins, so this moves work to the io pool only
     * when no earlier subscribeOn sits upstream in the chain.
     */
    public static <T> ObservableTransformer<T, T> ioScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    public static <T> ObservableTransformer<T, T> ioThread() {
        return ioScheduler();
    }

    /**
     * Only operators placed after this one run on the main thread, so apply it after the network
     * and parsing steps and before code that touches views.
     */
    public static <T> ObservableTransformer<T, T> mainScheduler() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> mainThread() {
        return mainScheduler();
    }

    public static <T> ObservableTransformer<T, T> mainThreadScheduler() {
        return mainScheduler();
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return ApiTransformers.schedulers();
    }

    public static <T> ObservableTransformer<T, T> schedulerTransformer() {
        return applySchedulers();
    }

    public static <T> ObservableTransformer<T, T> threadTransformer() {
        return applySchedulers();
    }

    /**
     * Changes the stream's item type from the HttpResponse envelope to its data, using
     * ApiTransformers.handleResponse.
     */
    public static <T> ObservableTransformer<HttpResponse<T>, T> handleResult() {
        return ApiTransformers.handleResponse();
    }

    public static <T> ObservableTransformer<HttpResponse<T>, T> resultTransformer() {
        return handleResult();
    }
}
