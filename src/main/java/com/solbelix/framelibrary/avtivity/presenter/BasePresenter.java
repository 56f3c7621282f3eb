package com.solbelix.framelibrary.avtivity.presenter;

import android.content.Context;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/**
 * Presenter of the screens that talk to the backend themselves, without a separate model; a
 * subclass that is Releasable is released with the screen.
 */
public class BasePresenter extends com.solbelix.framelibrary.avtivity.mvp.BasePresenter<MvpView, Releasable> {

    public BasePresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return this instanceof Releasable ? (Releasable) this : null;
    }
}
