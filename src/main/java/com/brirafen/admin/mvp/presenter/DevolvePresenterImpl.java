/*
 * Serves the hand-over screen without a model. loadCompanies reads the local type 0 companies,
 * queryExpressInfo and toggleAudio go through IntakeLookups, and submitDevolve switches the torch
 * of the camera it is given. Answers reach the view only while it is attached.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;
import android.hardware.Camera;

import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.mvp.contract.DevolveContract;
import com.brirafen.admin.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/** Companies from the local table (type 0), the lookup through ExpressRepository, the torch and voice input on the screen. */
public class DevolvePresenterImpl extends DevolveContract.DevolvePresenter<DevolveContract.DevolveView> {

    public DevolvePresenterImpl(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void loadCompanies() {
        if (isViewAttached()) {
            getView().onCompaniesLoaded(ExpressCompanyDaoManager.getExpressCompanyWithType(0));
        }
    }

    @Override
    public void queryExpressInfo(String expressNo, String expressInType) {
        IntakeLookups.queryExpress(context, getView(), expressNo, expressInType,
                data -> { if (isViewAttached()) getView().onExpressInfo(data); },
                msg -> { if (isViewAttached()) getView().onCompanyQueryFailed(false, msg); });
    }

    @Override
    public void submitDevolve(boolean torchOn, Camera camera) {
        // A null camera or a detached view leaves the flash as it is.
        if (camera == null || !isViewAttached()) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // torchOn is the current state, so true turns the torch off and false turns it on.
            parameters.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            // This is reached only after setParameters succeeds, so the view never shows a torch
            // state the camera refused.
            getView().setRightSelected(!torchOn);
        } catch (RuntimeException e) {
            ToastUtils.showSafe(context, "闪光灯不可用");
        }
    }

    @Override
    public void toggleAudio() {
        IntakeLookups.startVoiceInput(context, result -> { if (isViewAttached()) getView().setReceiverPhone(result); });
    }
}
