/*
 * RxJava transformers for network calls. One moves subscription to an IO thread and delivery to
 * the main thread. The other unwraps the response envelope into its payload and turns a failed or
 * empty reply into an error on the stream.
 */
package com.elvaren.orderhandler.net;

import com.elvaren.orderhandler.net.reponse.TXHttpResponse;
import com.brirafen.dynetlib.http.execption.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ResponseTransformers {

    /**
     * Stateless, so one raw instance is shared and cast to any element type by applySchedulers.
     */
    static final ObservableTransformer schedulerTransformer = new ObservableTransformer() {
        @Override
        public ObservableSource apply(Observable upstream) {
            return upstream
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return (ObservableTransformer<T, T>) schedulerTransformer;
    }

    public static <T> ObservableTransformer<TXHttpResponse<T>, T> extractResult() {
        return new ObservableTransformer<TXHttpResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<TXHttpResponse<T>> upstream) {
                return upstream.map(new Function<TXHttpResponse<T>, T>() {
                    @Override
                    public T apply(TXHttpResponse<T> wrapper) throws Exception {
                        // A failed request becomes a plain Exception carrying the server message.
                        // A success with no result becomes an ApiException with code 5001, since
                        // an RxJava 2 map may not emit null.
                        if (!wrapper.isRequestSuccess()) {
                            throw new Exception(wrapper.getMessage());
                        } else if (wrapper.getResult() == null) {
                            throw new ApiException(5001, wrapper.getMessage());
                        }
                        return wrapper.getResult();
                    }
                });
            }
        };
    }

}
