/*
 * Asks the version service for the current app version and shows the answer in the view.
 * loadSearch fills a request map from view getters, a fresh nonce, a fixed system type and the
 * stored station id. It shows the update dialog and sends the map through the model made by
 * createModel. The callback hides the dialog, then either shows the returned version or only logs
 * the failure.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.net.callback.DataCallback;
import app.express.contract.SearchPresenterBase;
import app.express.contract.VersionModel;
import app.express.contract.VersionView;
import app.data.repo.VersionApiModel;

import java.util.HashMap;
import java.util.Map;

public class AppVersionPresenter extends BasePresenter<VersionView, VersionModel> implements SearchPresenterBase<VersionView> {

    public AppVersionPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadSearch() {
        // With no view attached, nothing is shown and no request is sent.
        if (!isViewAttached()) {
            return;
        }
        getView().showUpdateDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ReqTime", getView().getTimestamp());
        map.put("AppID", getView().getSessionId());
        map.put("TenantID", getView().getClientVersion());
        map.put("TerminalType", getView().getPlatform());
        map.put("TerminalVersion", getView().getTerminalDeviceId());
        // Each call gets a new 20-character random value.
        map.put("Nonce", RequestSigner.randomString(20));
        map.put("SystemType", "1");
        // When no station id is stored, the StationId key is left out instead of being sent as
        // null.
        if(UserGuard.getStationId2()!=null){
            map.put("StationId", UserGuard.getStationId2());
        }
        getModel().requestVersion(map, new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
                if (getView() == null) {
                    return;
                }
                getView().hideUpdate();
                getView().showVersion(data);
            }

            @Override
            public void onError(int status, String message) {
                if (getView() == null) {
                    return;
                }
                getView().hideUpdate();
                // A failure is only logged; the user sees the dialog close with no message.
                Log.e("TGA", status + "-getAppVersion-" + message);
            }
        });
    }

    @Override
    public VersionModel createModel() {
        return new VersionApiModel(context);
    }
}
