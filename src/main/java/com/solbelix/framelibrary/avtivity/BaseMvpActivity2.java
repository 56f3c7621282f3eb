/*
 * Same presenter lifecycle as BaseMvpActivity, but the presenter is bound to BasePresenter and
 * only hostContext is set. onCreate stores the context, creates and attaches the presenter, then
 * runs the base creation that calls initView. onDestroy detaches the view and releases the model
 * after the activity's own teardown.
 */
package com.solbelix.framelibrary.avtivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ui.widget.utils.DeviceUtils;
import app.ui.widget.StatusBarUtils;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

public abstract class BaseMvpActivity2<V extends MvpView, P extends BasePresenter> extends BaseActivity implements MvpView
{
    private P presenter;
    public Context hostContext;

    public abstract P createPresenter();

    private void initPresenter()
    {
        presenter = createPresenter();
        if (presenter != null)
        {
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState)
    {
        setStatusBarColor("#00ffffff");
    }

    public P getPresenter()
    {
        return presenter;
    }

    @Override
    public void showMessage(String message)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    protected void setStatusBarColor(String color)
    {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(color));
    }

    @Override
    public String getTerminalDeviceId()
    {
        // hostContext is assigned in onCreate, so this value depends on creation having started.
        return DeviceUtils.getDeviceId(hostContext) + "";
    }

    @Override
    public String getPlatform()
    {
        return "Android";
    }

    @Override
    public String getClientVersion()
    {
        return "1";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        hostContext = this;
        // Runs before super.onCreate so initView, called from BaseActivity.onCreate, can already
        // reach the presenter.
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTimestamp()
    {
        return System.currentTimeMillis() + "";
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // createPresenter may return null, in which case there is nothing to detach or release.
        if (presenter != null)
        {
            presenter.detachView();
            presenter.releaseModel();
        }
    }
}
