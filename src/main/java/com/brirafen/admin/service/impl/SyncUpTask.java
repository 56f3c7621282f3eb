package com.brirafen.admin.service.impl;

import android.content.Context;

import com.brirafen.admin.service.viewmodel.TimeTaskJobViewModel;
import com.elvaren.orderhandler.utils.ui.LogUtils;

/**
 * DataUpService's steps, done by the same jobs TimeTaskJobService runs. Each job skips itself while
 * its previous run is still in flight, so the tight loop starts no duplicate uploads.
 */
public class SyncUpTask implements DataUploader {
    private final TimeTaskJobViewModel jobs = new TimeTaskJobViewModel();

    public SyncUpTask(Context context) {
    }

    @Override
    public void checkLocalData() {
        jobs.checkDataUnavailable();
    }

    @Override
    public void syncLocalRecords() {
        jobs.resetOrderUpStatusTen();
    }

    @Override
    public void syncLocalStates() {
        jobs.resetImageUpStatus();
    }

    @Override
    public void uploadRecords() {
        jobs.updateNewOrder();
        jobs.updatePackageOrder();
        jobs.updatePackageOrderBySmartShelf();
    }

    @Override
    public void uploadPictures() {
        jobs.updatePicToAliOSS();
        jobs.updateArrivalPicToAliOSS();
        jobs.updateWarehouseInPicToAliOSS();
    }

    @Override
    public void uploadStates() {
        jobs.updateMoveOrder();
    }

    /** No log upload exists; the kept push logs are trimmed to their retention instead. */
    @Override
    public void uploadLogs() {
        LogUtils.INSTANCE.clearTimeOutLog();
    }

    @Override
    public void uploadOthers() {
        jobs.checkOrderPushEnable();
    }
}
