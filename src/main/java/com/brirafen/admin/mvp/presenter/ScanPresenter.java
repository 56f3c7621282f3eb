package com.brirafen.admin.mvp.presenter;

import android.content.Context;

/** The name the old scanner screens create and cast the scan presenter under. */
public class ScanPresenter extends ScanPresenterImpl {
    public ScanPresenter(Context context) {
        super(context);
    }
}
