/*
 * Holds RxJava transformers for HTTP calls. One runs work on the IO scheduler and delivers results
 * on the Android main thread. The other unwraps an HttpResponse envelope into its data, or turns a
 * failure into an ApiException on the error path.
 */
package com.brirafen.dynetlib.http.client;

import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.dynetlib.http.execption.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ApiTransformers {

    /**
     * A single raw instance is shared; the unchecked cast in schedulers() works because it only
     * changes threads and never touches the items.
     */
    static final ObservableTransformer schedulersTransformer = new ObservableTransformer() {
        @Override public ObservableSource apply(Observable upstream) {
            return upstream.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    };

    public static <T> ObservableTransformer<T,T> schedulers(){
        return (ObservableTransformer<T, T>) schedulersTransformer;
    }
    public static <T> ObservableTransformer<HttpResponse<T>, T> handleResponse() {
        return new ObservableTransformer<HttpResponse<T>, T>() {
            @Override public ObservableSource<T> apply(Observable<HttpResponse<T>> upstream) {
                return upstream.map(
                        new Function<HttpResponse<T>, T>() {
                            @Override
                            public T apply(HttpResponse<T> tHttpResponse) throws ApiException {
                                if (tHttpResponse.isSuccessful()) {  //请求成功，判断返回的数据
                                    // Needed also because RxJava 2's map may not return null; a
                                    // successful envelope without data becomes code 5001.
                                    if (tHttpResponse.getData() == null) {   //data为null，按失败处理
                                        throw new ApiException(5001, tHttpResponse.getMessage());
                                    }
                                    // 返回body
                                    return tHttpResponse.getData();
                                } else {
                                    // Codes 401, 403 and 406 are folded into one: 403 becomes
                                    // ApiException(4001, message), while any other failure such as
                                    // 500 keeps its own code.
                                    if (tHttpResponse.getCode() == 401 || tHttpResponse.getCode() == 403 || tHttpResponse.getCode() == 406) {
                                        throw new ApiException(4001, tHttpResponse.getMessage());

                                    }
                                    //请求失败，抛出对应的异常
                                    throw new ApiException(tHttpResponse.getCode(), tHttpResponse.getMessage());
                                }
                            }
                        }

                );

            }
        };
    }
}
