/*
 * Serves the scanner intake screen, handing most lookups to IntakeLookups and wrapping each reply
 * in a check that the view is still attached. Companies come from the local table with type 0. The
 * bag check is switched by the merge-JD-shelf setting. saveOrder writes the parcel locally and
 * plays a sound. No model is used, so createModel returns null.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.mvp.contract.ScanContract;
import com.brirafen.admin.utils.SoundPlayer;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/** Companies from the local table (type 0), lookups through ExpressRepository and the waybill API, voice input. */
public class ScanPresenterImpl extends ScanContract.ScanPresenter<ScanContract.ScanView> {
    public ScanPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }


    @Override
    public void loadExpressCompanies() {
        if (getView() != null) getView().onCompanyListLoaded(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
    }

    @Override
    public void queryExpressAndPhone(String expressNo, String expressInType) {
        // Lookup results go to onExpressInfo, and failures go to onCheckResult with false and the
        // message.
        IntakeLookups.queryExpress(context, getView(), expressNo, expressInType,
                data -> { if (getView() != null) getView().onExpressInfo(data); },
                msg -> { if (getView() != null) getView().onCheckResult(false, msg); });
    }

    @Override
    public void checkExpressIn(String expressNo) {
        IntakeLookups.checkExpressIn(context, expressNo, data -> { if (getView() != null) getView().onExpressInChecked(data); });
    }

    @Override
    public boolean isBagCheckEnabled() {
        // The setting is read on each call, so a changed setting takes effect at the next scan.
        return SettingBean.getSettingBean().isMergeJDPackageShelf();
    }

    @Override
    public void queryBagInformation(String expressNo, String expressCompanyId) {
        IntakeLookups.queryBag(context, expressNo, expressCompanyId, data -> { if (getView() != null) getView().onBagInfo(data); });
    }

    @Override
    public void saveOrder(Order order) {
        // The order is saved locally before play is called, so the sound follows the write.
        OrderController.insetNewPackageInOrder(order);
        SoundPlayer.getInstance().play(10);
    }

    @Override
    public void startVoiceInput() {
        IntakeLookups.startVoiceInput(context, result -> { if (getView() != null) getView().fillPhoneNumber(result); });
    }
}
