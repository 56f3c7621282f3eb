/*
 * Requests one page of smart lockers around the view's position as a signed form body and hands
 * the result to the view. params builds the request map and is the hook that subclasses such as
 * the search presenter extend. loadSmartBoxes calls params once per request, with the view
 * captured at the start.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.courier.bean.SmartBox;
import com.brirafen.courier.mvp.contract.LeaseBoxSelectContract;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

/** Asks the server for a page of smart lockers around the view's position and hands them to the view. */
public class LeaseBoxSelectPresenter<V extends LeaseBoxSelectContract.IView> extends BasePresenter<V, Releasable>
        implements LeaseBoxSelectContract.IPresenter<V> {

    public LeaseBoxSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    protected Map<String, String> params(V view) {
        Map<String, String> map = CommonParams.getCommonParams(context);
        map.put("Latitude", String.valueOf(view.getLatitude()));
        map.put("Longitude", String.valueOf(view.getLongitude()));
        map.put("PageIndex", String.valueOf(view.getPage()));
        // Pages are fixed at 20 rows, and PageIndex is whatever page number the view reports.
        map.put("PageSize", "20");
        return map;
    }

    @Override
    public void loadSmartBoxes() {
        V view = getView();
        if (view == null) return;
        // The view read here also feeds params. The callbacks read getView again because the
        // screen may be gone when the answer arrives.
        view.showLoading();
        CourierApi.getService(context).getSmartBoxList(RequestBodyBuilder.build(params(view), CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<List<SmartBox>>() {
                    @Override
                    public void onSuccess(List<SmartBox> smartBoxes) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showSmartBoxes(smartBoxes);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onResult(0, msg);
                        // After the message the view still gets showSmartBoxes, with null, so a
                        // failure reaches the same method as a success.
                        getView().showSmartBoxes(null);
                    }
                });
    }
}
