/*
 * Presenter for a SendOrderView backed by ExpressCompanyApiModel. It makes the screen's server
 * calls and builds the region pick lists. showProvince, showCity and showStreet share one shape:
 * clearSendForm, then params from UserGuard.getParams(getView()) with PostOrderId set to the given
 * number, then a model request. While the view exists, both of their callbacks call refreshSend
 * and then pass on the outcome. loadRegions and clearRegions fetch express companies and a price
 * without that pairing. showRegions runs synchronously on local PCAController data and fills
 * caller-owned lists instead of returning a value.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import app.data.repo.ExpressCompanyApiModel;
import app.express.contract.RegionPresenter;
import app.express.contract.SendOrderModel;
import app.express.contract.SendOrderView;
import app.net.callback.DataCallback;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.RegionInfo;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.PCAController;
import com.brirafen.admin.db.entity.Areas;
import com.brirafen.admin.db.entity.Citys;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Province;
import com.brirafen.admin.utils.UserGuard;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendOrderPresenter2 extends BasePresenter<SendOrderView, SendOrderModel> implements RegionPresenter<SendOrderView> {
    public SendOrderPresenter2(Context context) {
        super(context);
    }


    /**
     * Sends PostOrderId and the view's price params to requestCreateOrder. On success the
     * execution flag and message go to setSendResult; on error it gets false with the error
     * message.
     */
    @Override
    public void showProvince(String payOrderNo) {
        getView().clearSendForm();
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("PostOrderId", payOrderNo);
        // Because putAll runs after put, a PostOrderId key in getPriceParams() would replace
        // payOrderNo.
        params.putAll(getView().getPriceParams());
        getModel().requestCreateOrder(params, new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                Log.e("SendOrderEdit", "onSuccess:---- " + responseBooleanBean);
                if (getView() != null) {
                    getView().refreshSend();
                    getView().setSendResult(responseBooleanBean.isExcuteResult(), responseBooleanBean.getExcuteMsg());
                }

            }

            @Override
            public void onError(int code, String msg) {
                Log.e("SendOrderEdit", "onError: " + code + msg);
                if (getView() != null) {
                    getView().refreshSend();
                    getView().setSendResult(false, msg);
                }
            }
        });
    }

    /**
     * Requests the order's SendOrderInfoBean for showSendOrderInfo.
     */
    @Override
    public void showCity(String payOrderNo) {
        getView().clearSendForm();
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("PostOrderId", payOrderNo);
        getModel().requestSendOrderInfo(params, new DataCallback<SendOrderInfoBean>() {
            @Override
            public void onSuccess(SendOrderInfoBean bean) {
                Log.e("SendOrderEdit", "onSuccess:---- " + bean);
                if (getView() != null) {
                    getView().refreshSend();
                    getView().showSendOrderInfo(bean);
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("SendOrderEdit", "onError: " + code + msg);
                if (getView() != null) {
                    // On failure only refreshSend runs, so no info or message reaches the view.
                    getView().refreshSend();
                }
            }
        });
    }

    // Fills the province, city and area lists from the local region database
    @Override
    public void showRegions(List<RegionInfo> itemStr1, List<List<RegionInfo>> itemStr2, List<List<List<RegionInfo>>> itemStr3) {
        // Nothing clears the three lists first, so a second call appends a second copy. A null or
        // empty province list leaves them untouched.
        List<Province> provinces = PCAController.findAllProvinces();
        List<Citys> citys = new ArrayList<>();
        List<Areas> areasList = new ArrayList<>();
        Log.e("FFFFF", "----888---" + new Gson().toJson(provinces));
        if (provinces != null && provinces.size() != 0) {
            for (int i = 0; i < provinces.size(); i++) {
                // The second RegionInfo argument is the province's own id for a province, the
                // province id for a city and the city id for an area. Integer.parseInt throws
                // NumberFormatException on a non-numeric id, which stops the method with the lists
                // partly filled.
                itemStr1.add(new RegionInfo(Integer.parseInt(provinces.get(i).getId()), Integer.parseInt(provinces.get(i).getId()), provinces.get(i).getName()));
                citys.addAll(provinces.get(i).getCity());
                List<RegionInfo> itemStr22 = new ArrayList<>();
                List<List<RegionInfo>> itemStr33 = new ArrayList<>();
                if (provinces.get(i).getCity().size() > 0) {
                    for (int j = 0; j < provinces.get(i).getCity().size(); j++) {
                        areasList.addAll(provinces.get(i).getCity().get(j).getArea());
                        itemStr22.add(new RegionInfo(Integer.parseInt(provinces.get(i).getCity().get(j).getId()), Integer.parseInt(provinces.get(i).getCity().get(j).getProvinceId()), provinces.get(i).getCity().get(j).getName()));
                        List<RegionInfo> itemStr23 = new ArrayList<>();
                        if (provinces.get(i).getCity().get(j).getArea().size() > 0) {
                            for (int k = 0; k < provinces.get(i).getCity().get(j).getArea().size(); k++) {
                                itemStr23.add(new RegionInfo(Integer.parseInt(provinces.get(i).getCity().get(j).getArea().get(k).getId()), Integer.parseInt(provinces.get(i).getCity().get(j).getId()), provinces.get(i).getCity().get(j).getArea().get(k).getName()));
                            }
                        } else {
                            // A city with no areas still gets one placeholder entry, with id 0 and
                            // the city as parent, so its area list is never empty.
                            itemStr23.add(new RegionInfo(0, Integer.parseInt(provinces.get(i).getCity().get(j).getId()), ""));
                        }
                        itemStr33.add(itemStr23);
                    }
                }
                // These are added for every province, even one with no cities, so index i in
                // itemStr1, itemStr2 and itemStr3 always refers to the same province. For example,
                // provinces A with 2 cities and B with none give itemStr2 entries of sizes 2 and
                // 0, and itemStr3.get(0) holds two area lists.
                itemStr2.add(itemStr22);
                itemStr3.add(itemStr33);

            }
        }

    }

    /**
     * Fetches the express company list for showExpressCompanies. Nothing reaches the view on
     * failure.
     */
    @Override
    public void loadRegions() {
        getModel().requestExpressCompanies(new DataCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> list) {
                if (getView() != null) {
                    getView().showExpressCompanies(list);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

        });
    }

    @Override
    public void clearRegions() {
        // A fresh HashMap gets the UserGuard params first and getOrderParams() second, so the
        // order params win on a shared key.
        Map<String, String> params = new HashMap<>();
        params.putAll(UserGuard.getParams(getView()));
        // The second argument to requestPrice is MyApplication's getToken2() value, not the device
        // id.
        String keyV2 = MyApplication.getInstance().getToken2();
        params.putAll(getView().getOrderParams());
        getModel().requestPrice(params, keyV2, new DataCallback<PriceBean>() {
            @Override
            public void onSuccess(PriceBean priceBean) {
                Log.e("66666", "-success-" + priceBean.getAmount());
                if (getView() != null) {
                    getView().showMoney(priceBean.getAmount());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failures are only logged with the code, so whatever amount the view last showed
                // stays in place.
                Log.e("66666", "--" + code);
            }
        });
    }

    @Override
    public SendOrderModel createModel() {
        return new ExpressCompanyApiModel(context);
    }

    /**
     * Sends PostOrderId and the view's send params to requestCancelOrder. The outcome goes to
     * setPayResult, not setSendResult.
     */
    @Override
    public void showStreet(String payOrderNo) {
        getView().clearSendForm();
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("PostOrderId", payOrderNo);
        params.putAll(getView().getSendParams());
        getModel().requestCancelOrder(params, new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean responseBooleanBean) {
                Log.e("SendOrderEdit", "onSuccess:---- " + responseBooleanBean);
                if (getView() != null) {
                    getView().refreshSend();
                    getView().setPayResult(responseBooleanBean.isExcuteResult(), responseBooleanBean.getExcuteMsg());
                }

            }

            @Override
            public void onError(int code, String msg) {
                Log.e("SendOrderEdit", "onError: " + code + msg);
                if (getView() != null) {
                    getView().refreshSend();
                    getView().setPayResult(false, msg);
                }
            }
        });
    }
}
