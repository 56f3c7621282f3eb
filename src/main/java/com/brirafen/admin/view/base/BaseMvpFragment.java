/*
 * Supplies an abstract MVP fragment base that inflates the subclass's layout, binds its annotated
 * views with ButterKnife, and then runs a fixed setup order once the activity exists: initView,
 * initData, initListener. It also fills the parent's request-identity getters with the device id,
 * the current time and fixed strings. It shows a toast for any non-zero result code and releases
 * the view bindings in onDestroyView. The keyboard and edit-lock helpers work on the attached
 * activity held in mActivity.
 */
package com.brirafen.admin.view.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brirafen.admin.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.BaseFrameFragment;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.ui.widget.utils.DeviceUtils;

@Deprecated
public abstract class BaseMvpFragment<V extends MvpView, P extends Presenter<V>> extends BaseFrameFragment<V, P> {
    /**
     * Holds the inflated layout; it stays null if inflation throws, and onCreateContentView then
     * returns null.
     */
    protected View rootView;
    /**
     * Set by ButterKnife.bind and released in onDestroyView; it stays null when binding did not
     * run, which the null check there allows for.
     */
    private Unbinder unbinder;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Any exception from inflating, binding or the dim call is caught and printed, so the
        // fragment carries on with whatever rootView holds.
        try {
            rootView = inflater.inflate(getLayoutId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            Activity activity = getActivity();
            // A dim amount of zero removes the darkening behind the host window.
            activity.getWindow().setDimAmount(0.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    public abstract int getLayoutId();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after the view is created and bound, so the three hooks can use bound view fields;
        // they always run in this order after the parent call.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData(savedInstanceState);
        initListener();
    }

    protected void initView() {
    }

    public abstract void initData(@Nullable Bundle savedInstanceState);

    protected void initListener() {
    }

    @Override
    public String getTerminalDeviceId() {
        return String.valueOf(DeviceUtils.getDeviceId(mActivity));
    }

    @Override
    public String getClientVersion() {
        return "1";
    }

    @Override
    public String getPlatform() {
        return "Android";
    }

    @Override
    public String getTimestamp() {
        // Milliseconds since the epoch, as a decimal string.
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public String getSessionId() {
        return "10100";
    }

    @Override
    public void onResult(int code, String msg) {
        // Code 0 counts as success and stays silent; any other code shows msg as a toast.
        if (code != 0) {
            ToastUtils.showNonEmpty(getActivity(), msg);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields back to null; the null check covers the case where
        // bind never completed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected void hideKeyboard(View view) {
        Context activity = mActivity;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a view that is attached to a window to supply the token; flag 0 passes no extra
        // hide conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    protected void showKeyboard(View view) {
        // Any exception, for example from a detached fragment with no activity, is swallowed and
        // the keyboard simply does not appear.
        try {
            Context activity = mActivity;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        } catch (Exception e) {
        }
    }

    protected void setEditTextFocusable(boolean canEdit, EditText editText) {
        // Switches the field between editable and read-only through focusability plus an input
        // filter; each branch replaces the whole filter array, so any other filters on the field
        // are dropped.
        if (canEdit) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
                    // Returning null accepts the change as typed, so this filter lets every edit
                    // through.
                    return null;
                }
            };

            editText.setFilters(new InputFilter[]{filter});
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            // Rejects any typed input while keeping the existing text
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
                    // An empty source means a deletion: returning the replaced span of dest puts
                    // those characters back. For example, deleting one character gives source
                    // length 0, and dest.subSequence(dstart, dend) returns that same character.
                    if (source.length() < 1)
                        return dest.subSequence(dstart, dend);
                    return "";
                }
            };
            editText.setFilters(new InputFilter[]{filter});
        }
    }
}
