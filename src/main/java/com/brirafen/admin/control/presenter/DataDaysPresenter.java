/*
 * Loads the day data for the attached view. getData shows a loading state and passes the view's
 * request parameters and the device id from UserGuard to the model. On reply it hides the loading
 * state and either shows the returned DataDaysBean or toasts the error message. Both callbacks act
 * only while the view is still attached, and the model is a DataDaysRepository built from the
 * presenter's context.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.DataDaysBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.DataDaysRepository;
import app.express.contract.DataDaysModel;
import app.express.contract.DataDaysView;
import app.express.contract.DataPresenter;

public class DataDaysPresenter extends BasePresenter<DataDaysView, DataDaysModel> implements DataPresenter<DataDaysView> {

    public DataDaysPresenter(Context context) {
        super(context);
    }

    @Override
    public void getData() {
        getView().showLoading();
        getModel().requestDataDays(getView().getRequestParams(), UserGuard.getDeviceId(),
                new HttpCallback<DataDaysBean>() {
                    @Override
                    public void onSuccess(DataDaysBean data) {
                        // hideLoading is skipped if the view detached before the reply arrived.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showDataDays(data);
                        }
                    }

                    @Override
                    public void onError(int errCode, String message) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // An error is reported only by toast, and the view gets no data call,
                            // so showDataDays is never given an empty or null bean here.
                            ToastUtils.showSafe(context, message);
                        }
                    }
                });
    }

    @Override
    public DataDaysModel createModel() {
        return new DataDaysRepository(context);
    }
}
