package com.brirafen.admin.mvp.presenter;

import android.content.Context;

/** The name the camera preview screens create the scan presenter under. */
public class ScanPresenterImpl extends ScanPresenter {
    public ScanPresenterImpl(Context context) {
        super(context);
    }
}
