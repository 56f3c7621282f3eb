/*
 * Presents the JiJian list screen. It fetches the list and sends unbind, bind, check and enable
 * requests for single orders through the JiJianModel, and it fetches an express number through
 * ExpressRepository. Every callback branch calls showEmpty, whether the request succeeded or
 * failed. Most methods also call hideEmpty before sending, so the two calls bracket the request.
 * Parameters come either from view getters (getSortParams, getQueryParams, getFilterParams) or
 * from UserGuard with extra keys added. Callbacks check isViewAttached or getView() != null before
 * touching the view.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.FlagRepository;
import app.express.contract.JiJianListView;
import app.express.contract.JiJianModel;
import app.express.contract.JiJianPresenter;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public class JiJianPresenter2 extends BasePresenter<JiJianListView, JiJianModel> implements JiJianPresenter<JiJianListView> {

    public JiJianPresenter2(Context context) {
        super(context);
    }

    @Override
    public void loadJiJian() {
        // Sends the view's sort parameters to requestUnbind with no device id and no hideEmpty
        // first; the response goes to showDeleteResult whether its flag is true or false, so the
        // view handles a false result itself.
        getModel().requestUnbind(getView().getSortParams(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (isViewAttached()) {
                    getView().showEmpty();
                    getView().showDeleteResult(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showEmpty();
                    ToastUtils.showSafe(context, errMsg);
                }
            }
        });
    }

    @Override
    public void showJiJianDetail(JiJianBean bean) {
        if (getView() != null)
            getView().hideEmpty();
        // The lookup goes through the static ExpressRepository.fetchExpressNo, not the model;
        // success hands the result to updateJiJian with true, and failure passes the message and
        // false to setJiJianStatus instead of a toast.
        ExpressRepository.fetchExpressNo(bean, new DataCallback<JiJianBean>() {
            @Override
            public void onSuccess(JiJianBean data) {
                if (getView() != null) {
                    getView().showEmpty();
                    getView().updateJiJian(data, true);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().showEmpty();
                    getView().setJiJianStatus(errMsg, false);
                }

            }
        });
    }

    @Override
    public void editJiJian(final JiJianBean item) {
        getView().hideEmpty();
        // Parameters here are built from the view through UserGuard.getParams, not from the
        // context as in showJiJianSetting, and the order is identified only by PostOrderId.
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("PostOrderId", item.getPostOrderId());
        getModel().requestBind(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (getView() != null) {
                    getView().showEmpty();
                    if (bean.isExcuteResult()) {
                        // The item passed in is updated in place to status 3 before it goes to
                        // showJiJian, so any list holding that same instance sees the new status.
                        item.setPostOrderStatus(3);
                        getView().showJiJian(item);
                    } else
                        ToastUtils.showSafe(context, bean.getExcuteMsg());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (getView() != null) {
                    getView().showEmpty();
                    // Only this error path puts the code before the message, so code 500 with
                    // message "timeout" shows "500-timeout".
                    ToastUtils.showSafe(context, errCode + "-" + errMsg);
                }
            }
        });
    }

    @Override
    public void refreshJiJian() {
        // Same shape as loadJiJian, but it sends getQueryParams to requestCheck and hands the
        // response to showSaveResult.
        getModel().requestCheck(getView().getQueryParams(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (isViewAttached()) {
                    getView().showEmpty();
                    getView().showSaveResult(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().showEmpty();
                    ToastUtils.showSafe(context, errMsg);
                }
            }
        });
    }

    @Override
    public void setJiJianEnabled(boolean isProgress) {
        if (!isViewAttached())
            return;
        // isProgress decides whether the hideEmpty/showEmpty pair runs at all; with false, the
        // list request runs without it and the callbacks still deliver the list or the error.
        if (isProgress) getView().hideEmpty();
        getModel().requestJiJianList(getView().getFilterParams(), UserGuard.getDeviceId(),
                new DataCallback<List<JiJianBean>>() {
                    @Override
                    public void onSuccess(List<JiJianBean> data) {
                        if (isViewAttached()) {
                            if (isProgress) getView().showEmpty();
                            getView().showJiJianList(data);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        if (isViewAttached()) {
                            if (isProgress) getView().showEmpty();
                            // On failure the view is told to refreshJiJianList before the toast,
                            // even though no new data came back.
                            getView().refreshJiJianList();
                            ToastUtils.showSafe(context, errMsg);
                        }
                    }
                });
    }

    @Override
    public JiJianModel createModel() {
        return new FlagRepository(context);
    }

    @Override
    public void showJiJianSetting(String postOrderId, final String companyId, final String jijianNo, final int position) {
        // isViewAttached guards the call, while the callbacks check isViewAttached.
        if (isViewAttached()) {
            getView().hideEmpty();
            Map<String, String> params = UserGuard.getRequestParams(context);
            params.put("PostOrderId", postOrderId);
            params.put("ExpressCompanyId", companyId);
            params.put("ExpressNumber", jijianNo);
            getModel().requestEnable(params, new DataCallback<ResponseBooleanBean>() {
                @Override
                public void onSuccess(ResponseBooleanBean data) {
                    if (isViewAttached()) {
                        getView().showEmpty();
                        if (data.isExcuteResult())
                            getView().showJiJianSearch(companyId, jijianNo, position);
                        else
                            ToastUtils.showSafe(context, data.getExcuteMsg());
                    }
                }

                @Override
                public void onError(int errCode, String errMsg) {
                    if (isViewAttached()) {
                        getView().showEmpty();
                        ToastUtils.showSafe(context, errMsg);
                    }
                }
            });
        }
    }
}
