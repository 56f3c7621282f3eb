/*
 * Runs the scan-by-scan take-out screen. It loads type-0 companies and fills the reason lists,
 * reads the outs with upStatus 0 of types 301, 303 and 304 from the order table, and uploads them
 * through OrderBatchOutRepository, marking uploaded orders in the table. For JD parcels it runs
 * the bag lookup, payment query, pay-method sync and return-audit calls through WaybillRepository
 * or the short-timeout API. Each of these reports back to the view with the order it concerns.
 * Every callback fetches the view again before using it.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.R;
import com.brirafen.admin.control.repository.OrderBatchOutRepository;
import com.brirafen.admin.control.repository.ProvinceListCallback;
import com.brirafen.admin.control.repository.WaybillRepository;
import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.db.bean.JDPaymentBean;
import com.brirafen.admin.db.bean.JudgeReCastFlagBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.PackageOutContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.SoundPlayer;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.net.callback.DataCallback;

/**
 * Out of the warehouse by express number, order by order: the local list of outs (301 sign, 303 reject,
 * 304 return) is kept in the order table until uploaded through the batch-out upload; JD parcels go
 * through the bag, payment and return-audit checks first.
 */
public class PackageOutPresenter2 extends PackageOutContract.Presenter<PackageOutContract.View2> {
    /**
     * One repository serves the bag, payment and pay-method calls of this presenter.
     */
    private final WaybillRepository waybillRepository = new WaybillRepository();

    public PackageOutPresenter2(Context context) {
        super(context);
    }

    private PackageOutContract.View2 view() {
        // Null for a missing view or one that is not a View2.
        return getView() instanceof PackageOutContract.View2 ? (PackageOutContract.View2) getView() : null;
    }

    private HashMap<String, String> params(String key, String value) {
        // The user's request params with one key added; callers put further keys into the returned
        // map.
        HashMap<String, String> params = UserGuard.getRequestParams(context);
        params.put(key, value);
        return params;
    }

    public void loadExpressCompanies() {
        List<ExpressCompany> companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        // With no type-0 companies the user is told to add one, and the view is not called.
        if (companies == null || companies.isEmpty()) {
            ToastUtils.showShort(context, "请添加派件快递公司");
            return;
        }
        if (view() != null) view().onExpressCompaniesLoaded(new ArrayList<>(companies));
    }

    /** Index 4 of the return reasons is the free-text entry; the screen maps the indexes to reason codes. */
    public void loadSignOptions(List<String> sign, List<String> reject, List<String> back, List<String> other) {
        // Each list is cleared before being filled, so repeated calls do not add duplicates. other
        // is only cleared.
        sign.clear();
        sign.addAll(Arrays.asList("本人签收", "他人代签", "代收点签收"));
        reject.clear();
        reject.addAll(Arrays.asList("包裹错误", "包裹破损", "包裹遗失"));
        back.clear();
        back.addAll(Arrays.asList("无人签收", "地址信息错误", "发件人要求退回", "客户要求改地址", "其他（可输入）"));
        other.clear();
    }

    /** As loadSignOptions, with the stay reasons (306) in the last list; index 2 is the free-text entry. */
    public void loadReasonOptions(List<String> sign, List<String> reject, List<String> back, List<String> stay) {
        // loadSignOptions clears stay first; the three stay reasons then go into the empty list.
        loadSignOptions(sign, reject, back, stay);
        stay.addAll(Arrays.asList("送去无人，无法联系客户", "客户要求暂放，自提", "其他（可输入）"));
    }

    /** Outs of this screen not yet uploaded, newest first. */
    public void loadOrders() {
        // Not yet uploaded (upStatus 0), of the three out types only, sorted descending. A null
        // result becomes an empty list.
        List<Order> orders = OrderController.getOrderDao().getOrderListByUpStatusAndTypes(0, "DESC", 301, 303, 304);
        if (view() != null) view().onOrdersLoaded(orders == null ? new ArrayList<>() : new ArrayList<>(orders));
    }

    public boolean isJdCheckEnabled() {
        return SettingBean.getInstance(context).isJDPackageCompulsoryArrival();
    }

    public void insertOrder(Order order) {
        OrderController.insertNewOrder(order);
    }

    public void queryExpressCompany(String expressNo, String type) {
        if (view() == null) return;
        IntakeLookups.queryExpress(context, view(), expressNo, type,
                data -> { if (view() != null) view().onExpressInfoLoaded(data); },
                msg -> { if (view() != null) view().onExpressCheck(false, msg); });
    }

    /**
     * Uploads one order (single, a JD parcel that passed its checks) or the screen's whole list;
     * uploaded orders are marked in the order table.
     */
    public void uploadOrders(boolean single, Order order, boolean showLoading) {
        if (view() == null) return;
        // single sends just the given order; otherwise the screen's full list is sent.
        List<Order> orders = single ? Collections.singletonList(order) : view().getUploadOrders();
        if (showLoading) view().showLoading();
        new OrderBatchOutRepository<Order>().processOrders(false, orders, (done, fails, count, position, flag) -> {
            // Reports before position 100 are ignored.
            if (position < 100) return;
            // Unlike PackageOutPresenter, any done order counts as success. With 3 of 5 done, the
            // success sound and toast play and the first failure is also shown.
            boolean success = done != null && !done.isEmpty();
            // Done orders are marked and saved before the view check, so the table is updated even
            // if the screen has closed.
            if (done != null) {
                for (Order o : done) {
                    o.setUpStatus(1);
                    OrderController.updateOrder(o);
                }
            }
            if (view() == null) return;
            view().hideLoading();
            if (success) {
                SoundPlayer.getInstance().playFiltered(R.raw.express_out_success);
                ToastUtils.showShort(context, "出库成功");
            } else {
                // With no failure details, the flag text from the repository is shown.
                view().onMessage(fails != null && !fails.isEmpty() ? fails.get(0).getErrorMessage() : flag);
            }
            if (success && fails != null && !fails.isEmpty()) view().onMessage(fails.get(0).getErrorMessage());
            // Only a full-list upload reports the end; a single upload does not.
            if (!single) view().onUploadFinished(success);
        });
    }

    public void queryBagInformation(String expressNo, String expressCompanyId, Order order) {
        if (view() != null) view().showLoading();
        HashMap<String, String> params = params("BagExpressNo", expressNo);
        // The bag lookup always asks with OrderStatus 3 and the given company.
        params.put("OrderStatus", "3");
        params.put("ExpressCompanyId", expressCompanyId);
        waybillRepository.loadBagInformation(params, new HttpCallback<BagInformationBean>() {
            @Override
            public void onSuccess(BagInformationBean data) {
                if (view() == null) return;
                view().hideLoading();
                view().onBagInfoLoaded(data, order);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                view().onMessage(msg);
            }
        });
    }

    public void queryJdPayment(String jdExpressNo, Order order, boolean isQuery) {
        if (view() != null) view().showLoading();
        waybillRepository.queryJDPayment(params("ExpressNo", jdExpressNo), new DataCallback<JDPaymentBean>() {
            @Override
            public void onSuccess(JDPaymentBean data) {
                if (view() == null) return;
                view().hideLoading();
                // isQuery is passed through unchanged so the view can tell a query from a payment
                // check.
                view().onJdPaymentLoaded(data, order, isQuery);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                // -2: the parcel needs no payment and may leave at once.
                if (code == -2) view().onPayError(msg, order, 2);
                else view().onMessage(msg);
            }
        });
    }

    /** payMethod 1: the station asks for the result; 2: confirmed by hand. */
    public void updatePayStatus(String jdExpressNo, Order order, int payMethod) {
        if (view() != null) view().showLoading();
        HashMap<String, String> params = params("ExpressNo", jdExpressNo);
        params.put("PayMethod", "" + payMethod);
        waybillRepository.syncPayMethod(params, new HttpCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                if (view() == null) return;
                view().hideLoading();
                // Success with method 1 is silent. Otherwise the view gets state 0 on success or 1
                // on failure; for example, method 2 confirmed yields onPayError(msg, order, 0).
                if (data.isExcuteResult() && payMethod == 1) return;
                view().onPayError(data.getExcuteMsg(), order, data.isExcuteResult() ? 0 : 1);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                // A failed request counts as state 1, the same as a rejected one.
                view().onPayError(msg, order, 1);
            }
        });
    }

    public void judgeReCastFlag(String jdExpressNo, BagInformationBean info, Order order) {
        if (view() != null) view().showLoading();
        // Uses the short-timeout API, with the user's params plus ExpressNo and the device id, and
        // hands the bag info and order back with the result.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getShortTimeoutApi().judgeReCastFlag(RequestParams.buildBody(params("ExpressNo", jdExpressNo), UserGuard.getDeviceId())))
                .subscribe(new ProvinceListCallback<>(new HttpCallback<JudgeReCastFlagBean>() {
                    @Override
                    public void onSuccess(JudgeReCastFlagBean data) {
                        if (view() == null) return;
                        view().hideLoading();
                        view().onReCastFlag(data, info, order);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (view() == null) return;
                        view().hideLoading();
                        view().onMessage(msg);
                    }
                }));
    }

    public void submitReCast(String jdExpressNo) {
        if (view() != null) view().showLoading();
        // Same route as the audit check; the server's boolean reply goes to the view as it is.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getShortTimeoutApi().submitReCast(RequestParams.buildBody(params("ExpressNo", jdExpressNo), UserGuard.getDeviceId())))
                .subscribe(new ProvinceListCallback<>(new HttpCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                        if (view() == null) return;
                        view().hideLoading();
                        view().onResponse(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (view() == null) return;
                        view().hideLoading();
                        view().onMessage(msg);
                    }
                }));
    }
}
