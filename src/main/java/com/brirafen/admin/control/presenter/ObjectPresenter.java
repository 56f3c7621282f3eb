package com.brirafen.admin.control.presenter;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import android.content.Context;

import app.data.repo.PlaceholderApiModel;
import app.express.contract.BoxModelBase;
import app.express.contract.BoxPresenterBase;

import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

/**
 * Takes any MvpView; it has no view contract of its own. It only supplies a PlaceholderApiModel as its model.
 */
public class ObjectPresenter extends BasePresenter<MvpView, BoxModelBase> implements BoxPresenterBase<MvpView> {
    public ObjectPresenter(Context context) {
        super(context);
    }

    @Override
    public BoxModelBase createModel() {
        return new PlaceholderApiModel(context);
    }
}
