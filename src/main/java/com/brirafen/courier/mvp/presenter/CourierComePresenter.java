/*
 * Sends the records the view has picked to the server as one signed JSON request and reports the
 * outcome to the view. On a successful reply the same records are deleted from the local
 * courier-order store before the view hears of it, so a later upload does not send them again. A
 * failed reply or a failed request leaves them in place.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.UserInfo;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.courier.bean.CourierComeDataUpBean;
import com.brirafen.courier.db.dao.CourierOrderOperator;
import com.brirafen.courier.db.entity.ExpressItem;
import com.brirafen.courier.mvp.contract.CourierComeContract;
import com.brirafen.courier.net.CourierApi;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;
import java.util.Map;

/** Uploads the picked records in one signed request; the uploaded ones leave the device's store. */
public class CourierComePresenter extends BasePresenter<CourierComeContract.View2, Releasable>
        implements CourierComeContract.Presenter<CourierComeContract.View2> {

    public CourierComePresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void upload() {
        if (getView() == null) return;
        final List<ExpressItem> items = getView().getRecentRecords();
        // An empty pick stops here with a local message and sends no request.
        if (items.isEmpty()) {
            getView().onUploadResult(false, "没有要上传的快件");
            return;
        }
        UserInfo user = MyApplication.getInstance().getUserInfo();
        Map<String, String> map = CommonParams.getBaseParams(context);
        CourierComeDataUpBean bean = new CourierComeDataUpBean(map, map.get("AccountID"), map.get("StationId"));
        bean.setDataToString(items);
        // Data goes into the map before signing, so the signature covers it.
        map.put("Data", bean.getDataToString());
        // The signature covers the base parameters plus Data and is keyed with the logged-in
        // user's token.
        bean.setSignature(ParamSigner.getSignature(map, user.getToken()));
        CourierApi.getService(context).uploadCourierCome(JsonBodyBuilder.createJsonBody(new Gson().toJson(bean)))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        // Removes items, the list captured when upload began, so a selection
                        // changed in the meantime does not change what is deleted. A reply whose
                        // result is false keeps the records.
                        if (result.isExcuteResult()) CourierOrderOperator.removeAll(items);
                        if (getView() != null) getView().onUploadResult(result.isExcuteResult(), result.getExcuteMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The request itself failed, so the records stay stored.
                        if (getView() != null) getView().onUploadResult(false, msg);
                    }
                });
    }
}
