/*
 * Adapts BaseFrameFragment for subclasses: the content view comes from createRootView, onResult
 * forwards to the abstract showMessage(code, msg), and the request identity getters mix fixed
 * values with the device id and the abstract version getters.
 */
package com.solbelix.framelibrary.avtivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.ui.widget.utils.DeviceUtils;

/**
 * BaseFrameFragment whose subclasses build the root view in createRootView and show results
 * through showMessage(code, msg).
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends Presenter<V>> extends BaseFrameFragment<V, P> {

    protected abstract View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void showMessage(int code, String msg);

    public abstract String getTerminalType();

    public abstract String getVersionCode();

    public abstract String getApiVersion();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResult(int code, String msg) {
        showMessage(code, msg);
    }

    @Override
    public String getTerminalDeviceId() {
        // Reads mContext, which onAttach sets; the + "" gives a String whatever getDeviceId
        // returns, and a null result becomes the text "null".
        return DeviceUtils.getDeviceId(mContext) + "";
    }

    @Override
    public String getSessionId() {
        // Fixed values, the same for every subclass unless overridden.
        return "10100";
    }

    @Override
    public String getClientVersion() {
        return "1";
    }
}
