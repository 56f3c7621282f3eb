/*
 * Runs the phone or code lookup for taking parcels out, plus the batch out-submission. queryOrders
 * searches through the shared ExpressRepository with the view's number and page, and shows either
 * the orders or an empty state. submitOutOrders passes the checked orders to
 * OrderBatchOutRepository and tells the view whether all of them went out. Callbacks fetch the
 * view again because the screen may close before a reply arrives.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.control.repository.OrderBatchOutRepository;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/**
 * Out of the warehouse by phone, pick-up code or the last digits of a waybill: pages through the
 * orders found for the number and sends the checked ones out with the type and reason each carries.
 */
public class PackageOutPresenter extends BasePresenter {

    /**
     * Declares what the screen must supply (number, page, checked orders) and what it must show.
     * The presenter only acts when the attached view implements it.
     */
    public interface View extends BaseView {
        String getExpressNumber();

        int getPageIndex();

        void showNoOrders();

        void showOrders(List<ExpressOrderBean> expressOrderBeanList);

        List<Order> getCheckedOrders();

        void showOutResult(boolean isSuccess);

        void showLoading();
    }

    public PackageOutPresenter(Context context) {
        super(context);
    }

    private View view() {
        // Null for a missing view or one that does not implement View.
        return getView() instanceof View ? (View) getView() : null;
    }

    public void queryOrders() {
        if (view() == null) return;
        view().showLoading();
        ExpressRepository.getInstance().searchExpressOrders(context, view(), view().getExpressNumber(), view().getPageIndex(), new DataCallback<List<ExpressOrderBean>>() {
            @Override
            public void onSuccess(List<ExpressOrderBean> orders) {
                if (view() == null) return;
                view().hideLoading();
                // A null and an empty result both lead to the empty state.
                if (orders == null || orders.isEmpty()) {
                    view().showNoOrders();
                } else {
                    view().showOrders(orders);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                ToastUtils.showShort(context, msg);
            }
        });
    }

    public void submitOutOrders() {
        if (view() == null) return;
        List<Order> orders = view().getCheckedOrders();
        view().showLoading();
        new OrderBatchOutRepository<Order>().processOrders(false, orders, (done, fails, count, position, flag) -> {
            // Reports before position reaches 100 are ignored, as are reports that arrive after
            // the view has gone.
            if (position < 100 || view() == null) return;
            view().hideLoading();
            // Success needs every order done. With count 5 and done 5 it is true; with done 4, or
            // with count 0, it is false.
            boolean success = done != null && count != 0 && done.size() == count;
            // On failure only the first error message is shown as a toast.
            if (!success && fails != null && !fails.isEmpty()) {
                ToastUtils.showShort(context, fails.get(0).getErrorMessage());
            }
            view().showOutResult(success);
        });
    }
}
