/*
 * Fetches the cell list of one smart box group device from the server and gives it to the view.
 * The request is bracketed with onLoadStart and onLoadEnd. The view's paramOne and paramTwo become
 * DeviceGroupId and DeviceId in the signed form body.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.courier.bean.BoxInfoBean;
import com.brirafen.courier.mvp.contract.lease.LeaseBoxPresenter;
import com.brirafen.courier.mvp.contract.lease.LeaseBoxView;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

/** Asks the server for the cells of the view's device and hands them to the view. */
public class LeaseBoxPresenterImpl extends BasePresenter<LeaseBoxView, Releasable> implements LeaseBoxPresenter<LeaseBoxView> {

    public LeaseBoxPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void loadBoxes() {
        if (getView() == null) return;
        // Each callback that still finds the view calls onLoadEnd, so the loading state opened
        // here is closed on success and on failure alike.
        getView().onLoadStart();
        Map<String, String> map = CommonParams.getCommonParams(context);
        map.put("DeviceGroupId", getView().getParamOne());
        map.put("DeviceId", getView().getParamTwo());
        CourierApi.getService(context).getSmartBoxCellList(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<List<BoxInfoBean>>() {
                    @Override
                    public void onSuccess(List<BoxInfoBean> boxes) {
                        if (getView() == null) return;
                        getView().onLoadEnd();
                        getView().onBoxInfoLoaded(boxes);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A view detached before the answer arrives gets nothing, including
                        // onLoadEnd.
                        if (getView() == null) return;
                        getView().onLoadEnd();
                        // Reports the failure with result code 0 rather than the failing code,
                        // together with the message received.
                        getView().onResult(0, msg);
                    }
                });
    }
}
