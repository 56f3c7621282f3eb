/*
 * Base fragment for the MVP screens. createRootView inflates the subclass layout, binds its views
 * with ButterKnife, and then runs the initViews, initData and initListeners hooks in that order.
 * onDestroyView releases that binding. The class also supplies fixed request values (terminal
 * type, platform, API version), a timestamp taken on each call and the app version code. It shows
 * error toasts for nonzero result codes and offers keyboard and read-only EditText helpers.
 */
package com.brirafen.admin.view.base;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.widget.AppInfoUtils;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.BaseMvpFragment;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V, ?>> extends BaseMvpFragment<V, P> {
    /**
     * The inflated layout, kept only so it can be returned. unbinder releases the ButterKnife
     * fields when the view is destroyed.
     */
    private View rootView;
    private Unbinder unbinder;

    @Override
    protected View createRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before the hooks so that bound fields are non-null when initViews and
        // initData run.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initData(savedInstanceState);
        initListeners();
        return rootView;
    }

    @Override
    public void showMessage(int code, String msg) {
        // Code 0 counts as success and shows nothing; any other code shows msg as an error toast.
        if(code!=0){
            ToastUtils.showError(getActivity(), msg);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if createRootView never ran. Unbinding nulls the bound view fields so
        // they are not used after the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 获取设置的布局
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化view对象
     */
    protected void initViews() {

    }

    /**
     * 初始化控件监听
     */
    protected void initListeners() {
    }

    /**
     * 初始化页面所需参数
     *
     */
    public abstract void initData(Bundle savedInstanceState);

    @Override
    public String getTerminalType() {
        return "0";
    }

    @Override
    public String getTimestamp() {
        // Produces a fresh millisecond value on every call, so each request gets its own
        // timestamp.
        return String.valueOf(System.currentTimeMillis());
    }

    @Override
    public String getPlatform() {
        return "Android";
    }

    @Override
    public String getVersionCode() {
        return String.valueOf(AppInfoUtils.getVersionCode(mContext));
    }

    @Override
    public String getApiVersion() {
        return "1";
    }
    /**
     * 显示键盘
     */
    protected void showSoftInput2(View et) {
        // Any failure from the input method service is swallowed, and the keyboard stays as it
        // was.
        try {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
        } catch (Exception e1) {
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideSoftInput(View v) {
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so v has to be attached to a window for the keyboard to
        // close.
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /**
     * @description 设置EditText是否可输入
     *
     */
    protected void setEditTextFocusable(boolean isFocusable, EditText editText){
        if(isFocusable){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            // Returning null from filter keeps the typed text unchanged, so this filter lets all
            // input through. setFilters replaces any filters the EditText had before, such as a
            // length limit.
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return null;
                }
            };
            editText.setFilters(new InputFilter[]{filter});
        }else{
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // An empty source means a deletion, and returning the replaced slice of dest
                    // puts it back. For example, deleting "ab" at 0..2 returns "ab" and the text
                    // stays. Any inserted text is replaced by "", so the user can neither type nor
                    // delete.
                    if(source.length() < 1)
                        return dest.subSequence(dstart, dend);
                    return "";
                }
            };
            editText.setFilters(new InputFilter[]{filter});
        }
    }
}
