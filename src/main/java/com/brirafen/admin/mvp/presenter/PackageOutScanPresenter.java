/*
 * Drives the parcel-out scan screen. queryExpressInfo sends a keyword to
 * ExpressRepository.searchExpressOrders and either hands the found orders to the view or shows the
 * empty state. submitOutStorage uploads the orders the view has selected through
 * OrderBatchOutRepository, and switchAudio passes recognised speech into the phone field. Every
 * callback re-reads the view through view(), since the screen may be gone by the time a reply
 * arrives.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.control.repository.OrderBatchOutRepository;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.PackageOutContract2;
import com.brirafen.admin.utils.ToastUtils;

import java.util.List;

import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/**
 * Looks a waybill or phone up among the station's parcels (ExpressRepository.searchExpressOrders) and
 * sends the checked orders out through the batch-out upload; voice input fills the phone.
 */
public class PackageOutScanPresenter extends PackageOutContract2.Presenter<PackageOutContract2.View2> {

    public PackageOutScanPresenter(Context context) {
        super(context);
    }

    /**
     * Returns the attached view only when it is a View2, otherwise null, so callers treat a
     * detached view and a differently typed one alike and stop.
     */
    private PackageOutContract2.View2 view() {
        return getView() instanceof PackageOutContract2.View2 ? (PackageOutContract2.View2) getView() : null;
    }

    @Override
    public void queryExpressInfo(String keyword, boolean byMobile) {
        if (view() == null) return;
        ExpressRepository.getInstance().searchExpressOrders(context, view(), keyword, 1, new DataCallback<List<ExpressOrderBean>>() {
            @Override
            public void onSuccess(List<ExpressOrderBean> data) {
                if (view() == null) return;
                // A null or empty result and an error both lead to showNoOrderInfo, so the view
                // sees one nothing-found state whatever the cause.
                if (data == null || data.isEmpty()) view().showNoOrderInfo();
                else view().onExpressInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().showNoOrderInfo();
            }
        });
    }

    @Override
    public void submitOutStorage() {
        if (view() == null) return;
        List<Order> orders = view().getSelectedOrders();
        view().showLoading();
        // The upload gets false and the selected list. Its callback receives the done and failed
        // lists, a count, a position and a flag.
        new OrderBatchOutRepository<Order>().processOrders(false, orders, (done, fails, count, position, flag) -> {
            // Calls with a position below 100 return at once. Only a call at 100 or above saves
            // orders and ends the loading state.
            if (position < 100) return;
            // Each done order is marked with up-status 1 and written to the local package-out
            // table before the view is checked, so the database is updated even if the screen is
            // gone.
            if (done != null) {
                for (Order o : done) {
                    o.setUpStatus(1);
                    OrderController.insetPackageOutOrder(o);
                }
            }
            if (view() == null) return;
            view().hideLoading2();
            // Only the first failure's message is toasted. onOutResult is true when at least one
            // order went out; for example, 3 done and 1 failed gives a toast and true.
            if (fails != null && !fails.isEmpty()) ToastUtils.showShort(context, fails.get(0).getErrorMessage());
            view().onOutResult(done != null && !done.isEmpty());
        });
    }

    @Override
    public void switchAudio() {
        IntakeLookups.startVoiceInput(context, result -> { if (view() != null) view().fillPhoneNumber(result); });
    }
}
