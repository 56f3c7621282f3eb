/*
 * Base activity that puts a subclass's view binding inside a shared title-bar layout, hands header
 * clicks to overridable hooks, and shows a loading dialog while a message is pending. initView
 * fixes the order of setup: window settings, registration with ActivityStack, content inflation,
 * then the afterViewCreated, initData and afterDataLoaded hooks. By the time any subclass hook
 * runs, both bindings already exist. onDestroy dismisses the dialog and undoes the stack
 * registration.
 */
package com.brirafen.admin.view.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.databinding.LayoutBaseTitleActivityBinding;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.ActivityStack;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity2;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import com.brirafen.admin.widget.dialog.LoadingDialog;
import app.ui.widget.StatusBarUtils;

public abstract class BaseManyMvpActivity<VB extends ViewBinding, V extends MvpView, P extends BasePresenter> extends
        BaseMvpActivity2<V, P> {

  /**
   * binding is the title shell. contentBinding is the subclass's own layout, which is nested
   * inside the shell's fullBaseContent frame.
   */
  protected LayoutBaseTitleActivityBinding binding;
  protected VB contentBinding;
  private LoadingDialog loadingDialog;

  @Override
  public void showMessage(String msg) {
    super.showMessage(msg);
    // The dialog is created on first use and reused after that; hideLoading dismisses it.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    if (loadingDialog != null && !loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setupWindow();
    ActivityStack.getInstance().addActivity(this);
    initContentView();
    afterViewCreated();
    initData();
    afterDataLoaded();
  }

  /**
   * May return null, in which case the content frame stays empty.
   */
  protected abstract VB createContentBinding();

  protected abstract String getTitleText();

  protected abstract void initData();

  protected void afterViewCreated() {
  }

  protected void afterDataLoaded() {
  }


  @Override
  protected void setStatusBarColor(String color) {
    StatusBarUtils.setStatusBarColor(this, Color.parseColor(color));
  }

  protected void setupWindow() {
    // The color uses #AARRGGBB form with alpha 00, so the status bar is made fully transparent.
    setStatusBarColor("#00ffffff");
    // With ADJUST_PAN the window is panned, not resized, when the soft keyboard opens.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
  }

  protected void initContentView() {
    binding = LayoutBaseTitleActivityBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    contentBinding = createContentBinding();
    if (contentBinding != null) {
      binding.fullBaseContent.addView(contentBinding.getRoot());
    }

    // A null or empty title hides the whole title row instead of showing a blank title.
    if (!TextUtils.isEmpty(getTitleText())) {
      binding.tvTitle.setText(getTitleText());
    } else {
      binding.rlTitleLayout2.setVisibility(View.GONE);
    }

    binding.ivBack.setOnClickListener(clickListener);
    binding.ivRight.setOnClickListener(clickListener);
    binding.tvRight.setOnClickListener(clickListener);
    binding.ivRight1.setOnClickListener(clickListener);
  }

  /**
   * Dispatches by view id. Back finishes the activity. The right icon, the right button and the
   * right text each call their own empty hook for subclasses to override. Any other id is ignored.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      int vId = v.getId();
      switch (vId) {
        case R.id.iv_back:
          finish();
          break;
        case R.id.iv_right1:
          onRightIconClick();
          break;
        case R.id.iv_right:
          onRightClick();
          break;
        case R.id.tv_right:
          onRightTextClick();
          break;
        default:
          break;
      }
    }
  };


  @Override
  public void hideSoftInput(View view) {
    ((InputMethodManager) BaseManyMvpActivity.this.getSystemService(INPUT_METHOD_SERVICE))
            .hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // hideLoading runs after super.onDestroy so a dialog that is still showing gets dismissed.
    // Removing the activity from ActivityStack pairs with the add in initView.
    hideLoading();
    ActivityStack.getInstance().removeActivity(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onResult(int code, String result) {
    // Only code 0 shows its result text; any other code is ignored here.
    if (code == 0) {
      ToastUtils.showNonEmpty(hostContext, result);
    }
  }

  @Override
  public String getSessionId() {
    return "10100";
  }



  // 头部右边按钮点击事件
  protected void onRightClick() {
  }

  // 头部右边按钮点击事件
  protected void onRightTextClick() {
  }

  // 头部右边图标点击事件
  protected void onRightIconClick() {
  }
}
