/*
 * Drives a list of stored identity-card entries through four requests of the same shape. Each one
 * shows loading, starts from UserGuard's request parameters, adds its own keys, and sends them
 * with the device id to the IdCardBookContract model. The callback then hides loading and reports
 * the outcome. The three changing calls read ResponseBooleanBean.isExcuteResult to choose between
 * a view update and a toast of getExcuteMsg, while the keyword search hands its list straight to
 * the view. Callbacks touch the view only while it is attached, but the showLoading call before
 * each request has no such check.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.IDCardBookBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.IdCardBookRepository;
import app.express.contract.ExpressReceiverView;
import app.express.contract.IdCardBookContract;
import app.express.contract.IdCardBookView;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public class IdCardBookPresenter extends BasePresenter<IdCardBookView, IdCardBookContract> implements ExpressReceiverView<IdCardBookView> {

    public IdCardBookPresenter(Context context) {
        super(context);
    }

    @Override
    public void onDeleteResult(long id, String name, String cardNo) {
        // Sends an update for an existing entry: Id, Name and IdentityCardNo all go to
        // updateIdCard, and a true result ends in showEmptyIdCards.
        getView().showLoading();
        Map<String, String> params = UserGuard.getRequestParams(context);
        // The long id becomes text by string concatenation, so id 42 is sent as "42".
        params.put("Id", "" + id);
        params.put("Name", name);
        params.put("IdentityCardNo", cardNo);
        getModel().updateIdCard(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (data.isExcuteResult())
                        getView().showEmptyIdCards();
                    else
                        ToastUtils.showNotNull(context, data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    ToastUtils.showNotNull(context, errMsg);
                }
            }
        });
    }

    @Override
    public void showError(String id) {
        // Sends the given id, already a string, to deleteIdCard; on a true result the view's
        // selection is cleared.
        getView().showLoading();
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("Id", id);
        getModel().deleteIdCard(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    if (data.isExcuteResult())
                        getView().clearSelection();
                    else
                        ToastUtils.showNotNull(context, data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    ToastUtils.showNotNull(context, errMsg);
                }
            }
        });
    }

    @Override
    public IdCardBookContract createModel() {
        return new IdCardBookRepository(context);
    }

    @Override
    public void showNotice(String keyWord) {
        // Searches by keyword and passes the returned list to showIdCards unchanged, with no
        // success flag to check.
        getView().showLoading();
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("Keyword", keyWord);
        getModel().loadIdCards(params, UserGuard.getDeviceId(), new DataCallback<List<IDCardBookBean>>() {
            @Override
            public void onSuccess(List<IDCardBookBean> data) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showIdCards(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    ToastUtils.showNotNull(context, errMsg);
                }
            }
        });
    }

    @Override
    public void showInfo(String name, String cardNo) {
        // Saves an entry from Name and IdentityCardNo alone, with no Id key, and on a true result
        // calls clearIdCards.
        getView().showLoading();
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("Name", name);
        params.put("IdentityCardNo", cardNo);
        getModel().saveIdCard(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // A false result leaves the view as it is and only toasts the server message,
                    // as the other callbacks here do.
                    if (data.isExcuteResult())
                        getView().clearIdCards();
                    else
                        ToastUtils.showNotNull(context, data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    ToastUtils.showNotNull(context, errMsg);
                }
            }
        });
    }

}
