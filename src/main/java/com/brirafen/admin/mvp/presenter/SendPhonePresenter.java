/*
 * Supports parcel intake on the camera screen without a model. It loads dispatch companies from
 * the local table, validates phones and clears the inputs between parcels. Waybill, repeat and bag
 * lookups and voice input go through IntakeLookups. saveOrders writes each parcel locally and
 * tells the view once per order. Replies to the view are dropped once it has detached.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;
import android.widget.EditText;

import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.PackageInContract;
import com.brirafen.admin.utils.KeyboardUtils;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.List;

/** Shelf intake on the camera screen: dispatch companies (type 0), waybill lookup, repeat check, JD bag check; parcels are stored for the upload task. */
public class SendPhonePresenter extends BasePresenter<PackageInContract.SendView, Releasable> {
    public SendPhonePresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    public void loadCompanies() {
        List<ExpressCompany> companies = ExpressCompanyDaoManager.getExpressCompanyWithType(0);
        // With no type-0 companies, a toast asks the user to add one and the view gets nothing, so
        // onCompaniesLoaded is only ever called with a non-empty list.
        if (companies.isEmpty()) {
            ToastUtils.show(context, "请添加派件快递公司");
        } else if (getView() != null) {
            getView().onCompaniesLoaded(companies);
        }
    }

    /** The first company is offered as the default. */
    public void setCompanies(List<ExpressCompany> companies) {
        // The list must hold at least one entry; the view gets that company's name and ID.
        if (getView() != null) getView().onCompanySelected(companies.get(0).getExpressName(), companies.get(0).getExpressId());
    }

    public boolean checkPhoneNumber(String phone) {
        // Only the mobile format check applies, and the result goes back to the caller without any
        // toast.
        return OrderValidator.isValidMobile(phone);
    }

    /** Keyboard away, the waybill field ready for the next parcel. */
    public void resetInputs(EditText expressNo, EditText phone) {
        KeyboardUtils.hideKeyboard(context);
        // Both fields are cleared and focus returns to the waybill field for the next scan.
        expressNo.setText("");
        phone.setText("");
        expressNo.requestFocus();
    }

    public void startListening() {
        IntakeLookups.startVoiceInput(context, result -> { if (getView() != null) getView().setPhoneNumber(result); });
    }

    public void queryExpressInfo(String expressNo, String expressInType) {
        // Lookup results go to onExpressInfo, and failures go to onCheckFailed with false and the
        // message.
        IntakeLookups.queryExpress(context, getView(), expressNo, expressInType,
                data -> { if (getView() != null) getView().onExpressInfo(data); },
                msg -> { if (getView() != null) getView().onCheckFailed(false, msg); });
    }

    /** Whether the waybill is already in the station. */
    public void queryPhoneByExpress(String expressNo) {
        IntakeLookups.checkExpressIn(context, expressNo, data -> { if (getView() != null) getView().onExpressInChecked(data); });
    }

    public boolean canQueryExpress() {
        // The setting is read on each call, so turning the merge setting on or off applies to the
        // next parcel.
        return SettingBean.getSettingBean().isMergeJDPackageShelf();
    }

    public void queryPackageInfo(String expressNo, String expressCompanyId) {
        IntakeLookups.queryBag(context, expressNo, expressCompanyId, data -> { if (getView() != null) getView().onBagInformation(data); });
    }

    public void saveOrders(List<Order> orders) {
        // Each order is saved and reported in turn, giving one onSaveSuccess per parcel in list
        // order. An empty list does nothing.
        for (Order order : orders) {
            OrderController.insetNewPackageInOrder(order);
            if (getView() != null) getView().onSaveSuccess(order.getExpressNo());
        }
    }
}
