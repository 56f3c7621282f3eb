/*
 * Base activity that wraps each page in a shared title-bar layout. initView sets a transparent
 * status bar and pan-style keyboard handling, installs layout_base_title_activity, registers the
 * activity with the application and inflates the subclass content into the frame. It then binds
 * views and calls initViews, initData and initListeners. Clicks on the back button go to finish,
 * and clicks on the three right-side controls go to overridable hooks. onDestroy unbinds and
 * removes the activity from the application's list.
 */
package com.brirafen.admin.view.base;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import app.ui.widget.StatusBarUtils;
import com.solbelix.framelibrary.utils.ToastUtils;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.BaseView;

/**
 * Activity的MVP基础，使用了标题布局
 */
public abstract class BaseTitleActivity<V extends BaseView, P extends BasePresenter<V, ?>> extends BaseMvpActivity<V, P> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.fullBase_content)
    FrameLayout fullBaseContent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views that only exist after initView are bound again in initTitleBar.
        ButterKnife.bind(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Color.parseColor parses the string, so it must be #RRGGBB or #AARRGGBB; alpha 00 here
        // makes it transparent.
        setStatusBarColor("#00ffffff");
        // Pan mode shifts the window so the focused field stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_base_title_activity);
        // Registered here and removed again in onDestroy.
        MyApplication.getInstance().addActivity(this);
        initTitleBar();
        initViews();
        initData();
        initListeners();
    }

    /**
     * 设置状态栏颜色
     */
    protected void setStatusBarColor(String color) {
        StatusBarUtils.setStatusBarColor( this, Color.parseColor(color));
    }

    private void initTitleBar() {
        // Looked up directly because binding happens only after the content has been added.
        fullBaseContent = (FrameLayout) findViewById(R.id.fullBase_content);
        // A layout id of 0 or less means the subclass has no content layout, and the frame stays
        // empty.
        if (getContentLayoutId() > 0) {
            // With a null parent, the layout_ attributes on the content root are dropped. Index 0
            // puts the content before any other children of the frame, so those children draw on
            // top.
            View contentView = getLayoutInflater().inflate(getContentLayoutId(), null);
            fullBaseContent.addView(contentView, 0);
        }
        // Binding after the content is added lets the subclass's own @BindView fields resolve
        // inside the inflated content.
        unbinder = ButterKnife.bind(this);
        // A null or empty title hides the whole title bar, back button included.
        if (!TextUtils.isEmpty(getTitleText())) {
            tvTitle.setText(getTitleText());
        } else {
            rlTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 获取设置的内容布局
     */
    @LayoutRes
    protected abstract int getContentLayoutId();

    /**
     * 获取标题文字
     */
    protected abstract String getTitleText();

    @Override
    public String getSessionId() {
        return "10100";
    }

    /**
     * 设置标题文字
     */
    public void setTitleText(String text) {
        // Null or empty text is ignored and the current title stays. This does not re-show a title
        // bar hidden by initTitleBar.
        if (!TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
    }

    protected void setRightIcon(boolean isShow, int icon) {
        // Only ivRight1 changes; icon is a drawable resource id.
        if (isShow) {
            ivRight1.setVisibility(View.VISIBLE);
            ivRight1.setImageResource(icon);
        } else {
            ivRight1.setVisibility(View.GONE);
        }
    }

    protected void initViews() {

    }

    protected void initListeners() {
    }

    /**
     * 初始化页面所需参数
     */
    protected abstract void initData();

    @Override
    public void onResult(int code, String msg) {
        // Only code 0 shows a toast, as a success message; other codes show nothing here.
        if(code==0){
            ToastUtils.showSuccess(mContext, msg);
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy clears the bound fields and click listeners. The
        // application list is updated only when a binding was made.
        if (unbinder != null) {
            unbinder.unbind();
            MyApplication.getInstance().removeActivity(this);
        }
        super.onDestroy();
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            try {
                // If nothing has focus, getCurrentFocus returns null and the catch absorbs the
                // resulting exception, so the call does nothing.
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception e) {
            }
        }
    }


    protected void showKeyboard(View et) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(et, 0);
        } catch (Exception e1) {
        }
    }



    @OnClick({R.id.iv_back, R.id.iv_right1, R.id.iv_right, R.id.tv_right})
    public void onViewClicked(View view) {
        // Ids not listed here fall through with no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right1:
                onRightIcon1Click();
                break;
            case R.id.iv_right:
                onRightIconClick();
                break;
            case R.id.tv_right:
                onRightTextClick();
                break;
        }
    }

    /**
     * Empty hooks that subclasses override for the controls they show.
     */
    protected  void onRightIconClick(){};

    protected  void onRightIcon1Click(){};

    protected  void onRightTextClick(){};
}
