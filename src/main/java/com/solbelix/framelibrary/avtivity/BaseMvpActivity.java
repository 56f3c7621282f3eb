/*
 * Activity base that pairs a screen with a presenter. onCreate stores the activity in three
 * context fields, builds the presenter through createPresenter and attaches this activity as its
 * view, and only then runs the base creation that calls initView. It answers the request metadata
 * MvpView asks for (device id, platform, client version, timestamp) and leaves getSessionId and
 * onResult to subclasses. onDestroy detaches the view and releases the presenter's model after the
 * activity's own teardown.
 */
package com.solbelix.framelibrary.avtivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import app.ui.widget.utils.DeviceUtils;
import app.ui.widget.StatusBarUtils;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

public abstract class BaseMvpActivity<V extends MvpView, P extends Presenter<V>> extends BaseActivity implements MvpView
{
    private P presenter;
    public Context hostContext;
    /** The name the screens written in Kotlin read hostContext under. */
    protected Context mContext;
    /** The name the older Java screens read it under. */
    protected Context context;

    public abstract P createPresenter();

    private void initPresenter()
    {
        presenter = createPresenter();
        if (presenter != null)
        {
            // The unchecked cast relies on the concrete subclass implementing V; the cast itself
            // is not checked at runtime.
            presenter.attachView((V) this);
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState)
    {
        // Sets a fully transparent status bar by default; a subclass overriding initView decides
        // whether to keep it.
        setStatusBarColor("#00ffffff");
    }

    public P getPresenter()
    {
        return presenter;
    }

    /** The name older screens read the attached presenter under. */
    public P getMvpPresenter() { return presenter; }

    @Override
    public void showMessage(String message)
    {

    }

    @Override
    public void hideLoading()
    {

    }

    /**
     * 隐藏软件键盘
     */
    protected void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            try
            {
                // getCurrentFocus() is null when no view has focus; the exception that follows is
                // swallowed, so the method then simply does nothing.
                if (getCurrentFocus().getWindowToken() != null)
                {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }
            catch (Exception e)
            {
            }
        }
    }

    protected void setStatusBarColorRes(int id)
    {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(id));
    }

    protected void setStatusBarColor(String color)
    {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor(color));
    }

    @Override
    public String getTerminalDeviceId()
    {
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
        mContext = this;
        context = this;
        // The presenter is attached before super.onCreate so it is already there when initView
        // runs from BaseActivity.onCreate.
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

        if (presenter != null)
        {
            presenter.detachView();
            presenter.releaseModel();
        }
    }
}
