/*
 * Drives the send-order screen through the model from createModel: two price quotes, order
 * submission, adding a sender, the company list, an order check and the must-weigh flag. Most
 * methods start from UserGuard.getParams(view) and add a map supplied by the view. In four methods
 * a null view map ends the call before any request. Methods that begin with clearWeight call
 * refreshWeight on every path that reaches the view, so the view's busy state always closes.
 * stopRefresh and showEmptyList both call requestSendPrice but report to different view methods.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.IsMustWeight;
import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SenderAddResultBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.net.callback.DataCallback;
import app.express.contract.ListLoadPresenter;
import app.express.contract.SendModel;
import app.express.contract.WeightView;
import app.data.repo.OrderApiModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendOrderPresenter extends BasePresenter<WeightView, SendModel> implements ListLoadPresenter<WeightView> {

    public SendOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void stopRefresh() {
        Map<String, String> map = new HashMap<>();
        map.putAll(UserGuard.getParams(getView()));
        // The token is read from the application before the view map is checked.
        String token = MyApplication.getInstance().getToken2();
        // A null coupon map means no quote is requested, and the view gets no update.
        if (getView().getCouponParams() == null) {
            return;
        }
        // View keys are added after the UserGuard keys, so a shared key name takes the view's
        // value.
        map.putAll(getView().getCouponParams());
        getModel().requestSendPrice(map, token, new DataCallback<PriceBean>() {
            @Override
            public void onSuccess(PriceBean data) {
                Log.e("66666", "-success-" + data.getAmount());
                if (getView() != null) {
                    // This quote passes both amount and cost, while showEmptyList passes only the
                    // amount.
                    getView().showFee(data.getAmount(),data.getCost());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Price errors are only logged; the view keeps its current fee.
                Log.e("66666", "--" + code);
            }
        });
    }

    @Override
    public void startRefresh() {
        getView().clearWeight();
        Map<String, String> params = new HashMap<>();
        params.putAll(UserGuard.getParams(getView()));
        if (getView().getRateParams() == null) {
            // Ends the refresh state even though no request is made.
            getView().refreshWeight();
            return;
        }
        params.putAll(getView().getRateParams());
        Log.e("AAA","-----"+UserGuard.getDeviceId());
        // This request sends the UserGuard device id where the other calls send the application
        // token.
        getModel().requestSendSubmit(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (getView() == null) {
                    return;
                }
                getView().refreshWeight();
                // setWeightRequired is called only on this branch, so it always receives true.
                if (data.isExcuteResult()) {
                    ToastUtils.showSafe(context, "上传成功");
                    getView().setWeightRequired(data.isExcuteResult());
                }else {
                    // When the result is false, the server's message is shown instead.
                    ToastUtils.showSafe(context,data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showSafe(context, msg);
                getView().refreshWeight();
            }
        });
    }

    @Override
    public void showEmptyList() {
        Map<String, String> map = new HashMap<>();
        map.putAll(UserGuard.getParams(getView()));
        String token = MyApplication.getInstance().getToken2();
        if (getView().getPayParams() == null) {
            return;
        }
        map.putAll(getView().getPayParams());
        getModel().requestSendPrice(map, token, new DataCallback<PriceBean>() {
            @Override
            public void onSuccess(PriceBean data) {
                Log.e("66666", "-success-" + data.getAmount());
                if (getView() != null) {
                    getView().setWeight(data.getAmount());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("66666", "--" + code);
            }
        });
    }

    @Override
    public void hideRetry() {
        getView().clearWeight();
        Map<String, String> map = new HashMap<>();
        map.putAll(UserGuard.getParams(getView()));
        String token = MyApplication.getInstance().getToken2();
        if (getView().getFeeParams() == null) {
            // A missing fee map still closes the refresh state, as in startRefresh.
            getView().refreshWeight();
            return;
        }
        map.putAll(getView().getFeeParams());
        getModel().requestAddSender(map, token, new DataCallback<SenderAddResultBean>() {
            @Override
            public void onSuccess(SenderAddResultBean data) {
                if (getView() == null) {
                    return;
                }
                getView().refreshWeight();
                // The tip is shown only for an executed result; a false result just ends the
                // refresh.
                if (data.isExcuteResult()) {
                    getView().showWeightTip(data.getExcuteMsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TGA", code + "------------------>" + msg);
                // The toast is shown before the view check, so it appears even after the view
                // detaches.
                ToastUtils.showSafe(context, msg);
                if (getView() == null) {
                    return;
                }
                getView().refreshWeight();
            }
        });
    }

    @Override
    public void showLoadingFooter() {
        // Takes no parameters, and errors are ignored, so the view keeps whatever companies it
        // had.
        getModel().requestCompanies(new DataCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> data) {
                if (getView() == null) {
                    return;
                }
                getView().showWeightCompanies(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void showErrorMessage(String orderId) {
        getView().clearWeight();
        // PostOrderId is put before the weight parameters, so a PostOrderId key in those would
        // replace it.
        final Map<String, String> params = UserGuard.getParams(getView());
        params.put("PostOrderId", orderId);
        // The weight map is not null-checked, so getWeightParams must return a map.
        params.putAll(getView().getWeightParams());
        getModel().requestSendCheck(params, new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                Log.e("SendOrderAdd", "onSuccess:---- " + data);
                if (getView() == null) {
                    return;
                }
                getView().refreshWeight();
                getView().setPaymentResult(data.isExcuteResult(), data.getExcuteMsg());
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("SendOrderAdd", "onError: " + code + msg);
                if (getView() == null) {
                    return;
                }
                getView().refreshWeight();
                // Errors go to the same setPaymentResult call with false, so the view handles both
                // outcomes in one place.
                getView().setPaymentResult(false, msg);
            }
        });
    }

    @Override
    public SendModel createModel() {
        return new OrderApiModel(context);
    }

    @Override
    public void finishLoad() {
        // 判断是否强制采集称重
        Map<String,String> params = UserGuard.getParams(getView());
        getModel().requestMustWeight(params, new DataCallback<IsMustWeight>() {
            @Override
            public void onSuccess(IsMustWeight data) {
                // A detached view or a null flag is ignored, and errors leave the view unchanged.
                if(!isViewAttached()){
                    return;
                }
                if(data == null){
                    return;
                }
                getView().showMustWeight(data);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
