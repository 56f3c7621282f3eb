/*
 * Presenter for a ServerMsgView backed by ServerMsgRepository, with two independent requests.
 * resetSettings loads icon records of type 1 into showIcons, and setSettingEnabled loads one page
 * of server messages into showServerMessage. Both start only while the view is attached and build
 * their params from UserGuard.getRequestParams(context).
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import app.data.repo.ServerMsgRepository;
import app.express.contract.IconModel;
import app.express.contract.ServerMsgView;
import app.express.contract.SettingPresenter;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public class ServerMsgPresenter extends BasePresenter<ServerMsgView, IconModel> implements SettingPresenter<ServerMsgView> {
    public ServerMsgPresenter(Context context) {
        super(context);
    }

    @Override
    public void resetSettings() {
        if (!isViewAttached()) return;
        Map<String, String> params = UserGuard.getRequestParams(context);
        // The same 1 is sent as Type and passed to showIcons, so the view receives the type that
        // was requested.
        params.put("Type", "1");
        getModel().queryIcons(params, UserGuard.getDeviceId(), new DataCallback<List<IconBean>>() {
            @Override
            public void onSuccess(List<IconBean> iconBeen) {
                if (isViewAttached()) {
                    getView().showIcons(1, iconBeen);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (isViewAttached()) {
                    ToastUtils.showSafe(context, msg);
                }
            }
        });
    }

    @Override
    public IconModel createModel() {
        return new ServerMsgRepository(context);
    }




    @Override
    public void setSettingEnabled(boolean eabled) {
        if (!isViewAttached()) return;
        Map<String, String> params = UserGuard.getRequestParams(context);
        // Both values become strings by concatenation with "", e.g. page 2 and unread count 5 send
        // Page=2 and Type=5.
        params.put("Page", getView().getServerMsgPage() + "");
        params.put("Type", getView().getUnreadMsgCount() + "");
        getModel().queryServerMessages(params, new HttpCallback<ServerMsgsBean>() {
            @Override
            public void onSuccess(ServerMsgsBean serverMsgsBean) {
                if (getView() != null) {
                    getView().showServerMessage(serverMsgsBean);
                }
            }

            @Override
            public void onError(int i, String s) {
                if (getView() != null) {

                    ToastUtils.showSafe(context, s);
                    // After the toast the view gets null, so showServerMessage must accept a null
                    // bean.
                    getView().showServerMessage(null);
                }
            }
        });
    }
}
