/*
 * Runs the user-logo upload flow behind refreshHome. The model first builds a code from the view's
 * nickname and avatar URL, and only a code of "1" opens a LoadingDialog and uploads the view's
 * session, version, platform and device details. On success, certain account types are stored
 * locally, after the local database is cleared if the station differs from the one already stored;
 * then the result is shown. On failure it logs the error, reports it to the view and clears the
 * nickname. The dialog is dismissed in both callbacks.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.bean.UserLogo;
import com.brirafen.admin.db.controller.StationController;
import com.brirafen.admin.db.controller.UserInfoController;
import com.brirafen.admin.db.entity.SiteInfo;
import com.brirafen.admin.db.room.DiYiDatabase;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.UserRepository;
import app.express.contract.HomePresenter;
import app.express.contract.UserInfoView;
import app.express.contract.UserLogoModel;
import app.net.callback.DataCallback;

public class LoginPresenter extends BasePresenter<UserInfoView, UserLogoModel> implements HomePresenter<UserInfoView> {

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void refreshHome() {
        String code = getModel().buildLogoUrl(getView().getUserNickname(), getView().getUserAvatarUrl());
        if ("1".equals(code)) {
            final LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.show();
            getModel().uploadUserLogo(getView().getTimestamp(), getView().getSessionId(),
                    getView().getClientVersion(), getView().getPlatform(), getView().getTerminalDeviceId(),
                    getView().getUserNickname(), getView().getUserAvatarUrl(), getView().getUserNickname(),
                    new DataCallback<UserLogo>() {
                        @Override
                        public void onSuccess(UserLogo data) {
                            // Local storage happens only for account types 20 and 21; any other
                            // type goes straight to showUserLogo with nothing written.
                            if (data.getAccountType() == 20 || data.getAccountType() == 21) {
                                // The password field is replaced with the value RequestSigner.sign
                                // computes from the account mobile and the view's avatar URL,
                                // before the record is stored.
                                data.setPassword(RequestSigner.sign(data.getAccountMobile(), getView().getUserAvatarUrl()));
                                if (data.getStationFirst() != null) {
                                    // The returned station gets the account id, so the station row
                                    // stored below carries the same account id as the user record.
                                    data.getStationFirst().setAccountId(data.getAccountId());
                                }
                                //站点编号，不一致，更新数据
                                SiteInfo siteInfo = StationController.findStation();
                                // The wipe needs both a stored station and a returned one with
                                // different ids. A stored "S1" and a returned "S2" clear the
                                // database and set the five flags, while having no stored station
                                // skips the wipe.
                                if (siteInfo != null && data.getStationFirst() != null
                                        && !OrderValidator.isSameString(siteInfo.getStationId(),
                                        data.getStationFirst().getStationId())) {
                                    DiYiDatabase.Companion.getInstance(context).deleteAllSql();
                                    SpUtils.putBoolean(context, "delete_first_v2", true);
                                    SpUtils.putBoolean(context, "add_second", true);
                                    SpUtils.putBoolean(context, "add_third", true);
                                    SpUtils.putBoolean(context, "add_four", true);
                                    SpUtils.putBoolean(context, "add_five", true);
                                }
                                // User and station are inserted whether or not the wipe ran, so
                                // after a wipe these are the first rows written back.
                                UserInfoController.insertUserInfo(data);
                                StationController.insertStation(data.getStationFirst());
                            }
                            if (getView() != null)
                                getView().showUserLogo(data);

                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onError(int errCode, String errMsg) {
                            // The code and message are logged before the view is touched, so they
                            // are recorded even when no view is present.
                            Log.e("TGA", errCode + "-------" + errMsg);
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().onResult(0, errMsg);
                                getView().updateUserNickname("");
                            }
                            loadingDialog.dismiss();
                        }
                    });
        } else {
            getView();
        }
    }

    @Override
    public UserLogoModel createModel() {
        return new UserRepository(context);
    }
}
