/*
 * Base screen for MVP activities that wraps a subclass's data-bound layout inside a shared
 * title-bar layout and reacts to app update broadcasts. initView sets up the window, loads the
 * title layout, looks up its views and adds the subclass content. It then runs the onViewsReady,
 * initContent and onDataReady hooks in that order, and only after them registers a local broadcast
 * receiver. The receiver stores the received VersionBean and drives showUpdateDialog, which builds
 * one UpgradeDialog and reuses it across progress broadcasts until a new version arrives. A lazily
 * created LoadingDialog backs showMessage and hideLoading, and title-bar clicks go to overridable
 * hooks.
 */
package com.brirafen.admin.view.base;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.service.UpdateService;
import com.brirafen.admin.utils.ActivityStack;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.guide.NewbieGuideManager;
import com.brirafen.admin.utils.BooleanObserver;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog;
import com.brirafen.admin.widget.dialog.UpgradeDialog;
import com.solbelix.framelibrary.avtivity.BaseMvpActivity;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;
import app.ui.widget.StatusBarUtils;

/**
 * 包含菜单Activity 不再使用
 */
@Deprecated
public abstract class BaseMany1Activity<V extends MvpView, P extends Presenter<V>, DB extends ViewDataBinding> extends BaseMvpActivity<V, P> {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvSubtitle;
    ImageView ivRight1;
    ImageView ivRight;
    RelativeLayout rlTitleLayout;
    View viewLine;
    FrameLayout fullBaseContent;
    public TextView tvRight;
    /**
     * Data binding for the subclass layout; it is only set when getLayoutId returns a positive id,
     * otherwise it stays null.
     */
    protected DB binding;
    /**
     * When set, it replaces the default finish() that the back icon otherwise performs.
     */
    private OnBackClickListener onBackClickListener; //监听接口

    /**
     * Created on the first showUpdateDialog call and reused after that; the receiver sets it back
     * to null when a new version arrives, so the next dialog gets fresh title and details.
     */
    private UpgradeDialog updateDialog;
    private UpdateReceiver updateReceiver;
    private LocalBroadcastManager broadcastManager;
    /**
     * Last version received by the broadcast; showUpdateDialog does nothing while this is null.
     */
    private VersionBean versionBean;
    /**
     * Created on the first showMessage call, kept by hideLoading and dropped by
     * onDetachedFromWindow.
     */
    private LoadingDialog loadingDialog;


    /**
     * Shows or updates the upgrade dialog; progress is a download percentage in which 100 and 101
     * switch the dialog to its install and retry texts, and isProgress separates a progress
     * broadcast (true) from a new-version notice (false).
     */
    private void showUpdateDialog(final int progress, final boolean isProgress) {
        if (hostContext == null) {
            return;
        }

        // Only the activity on top of the stack shows the dialog, so other open screens with their
        // own receivers stay quiet.
        if (!ActivityStack.isTopActivity(hostContext, getClass().getName())) {
            return;
        }

        if (versionBean == null) {
            return;
        }

        // Title and details are set only when the dialog is created; later calls reuse it and
        // change only progress and button texts.
        if (updateDialog == null) {
            updateDialog = new UpgradeDialog(hostContext);
            updateDialog.show();
            updateDialog.setTitleText("发现新版本:" + versionBean.getVersion());
            updateDialog.setContentText(OrderValidator.isEmpty(versionBean.getUpdateDetail()) ? "无" : versionBean.getUpdateDetail());
        }

        // In update mode 0 the ignore button is disabled and every dismiss below is skipped, so
        // the dialog stays open; the progress bar is fed only in this mode, so a progress of 45 in
        // any other mode changes nothing visible.
        if (versionBean.getUpdateMode() == 0) {//强制更新
            updateDialog.setIgnoreEnabled(false);
            if (isProgress) {
                updateDialog.setProgress(progress);
            }
        }

        if (progress == 100) {//更新完成
            updateDialog.show();
            updateDialog.setContentText("新版本已下载完成，点击安装");
            updateDialog.setUpgradeText("安装");
        } else if (progress == 101) {//更新失败
            updateDialog.show();
            updateDialog.setContentText("下载失败，请检查网络状态");
            updateDialog.setUpgradeText("重新下载");
        }

        // The listener is replaced on every call, so it captures the progress and isProgress of
        // the latest broadcast. Example: after progress 45, tapping upgrade matches neither 100
        // nor 101 and does nothing; after 101 it starts the service again.
        updateDialog.setUpdateListener(new UpgradeDialog.UpdateListener() {
            @Override
            public void onIgnore() {
                if (versionBean.getUpdateMode() != 0) {
                    updateDialog.dismiss();
                }
            }

            @Override
            public void onUpgrade() {
                // A new-version notice first asks for permissions and starts UpdateService with
                // type 12 once the permission observer reports.
                if (!isProgress) {
                    RxPermissionsWithDialog rxPermissionsWithDialog = new RxPermissionsWithDialog(BaseMany1Activity.this);//申请权限
                    rxPermissionsWithDialog.setPermissions();
                    rxPermissionsWithDialog.subscribeObservable(new BooleanObserver() {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            //下载更新uiService,最好回送一个状态码，做失败判断
                            startService(new Intent(hostContext, UpdateService.class).putExtra("type", 12));
                            if (versionBean.getUpdateMode() != 0) {
                                updateDialog.dismiss();
                            }
                        }
                    });
                } else {
                    if (progress == 100) {
                        //去安装
                        startService(new Intent(hostContext, UpdateService.class).putExtra("type", 14));
                        if (versionBean.getUpdateMode() != 0) {
                            updateDialog.dismiss();
                        }
                    } else if (progress == 101) {
                        //重新下载
                        startService(new Intent(hostContext, UpdateService.class).putExtra("type", 12));
                        if (versionBean.getUpdateMode() != 0) {
                            updateDialog.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // These lookups need layout_base_title_activity to be the content view already, which
        // initView arranges.
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        ivRight1 = findViewById(R.id.iv_right1);
        ivRight = findViewById(R.id.iv_right);
        rlTitleLayout = findViewById(R.id.rl_title_layout2);
        viewLine = findViewById(R.id.view_line);
        fullBaseContent = findViewById(R.id.fullBase_content);
        tvRight = findViewById(R.id.tv_right);

        // With no listener set, the back icon simply closes the activity.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBackClickListener != null) {
                    onBackClickListener.onBackClick();
                } else {
                    finish();
                }
            }
        });

        ivRight.setOnClickListener(view -> onRightImageClick());

        tvRight.setOnClickListener(view -> onRightTextClick());

        ivRight1.setOnClickListener(view -> onRightImage1Click());
    }

    /**
     * 初始化标题栏以及内容View
     */
    @SuppressLint("ResourceType")
    private void initBaseContent() {
        // A layout id of 0 or less skips inflation, leaving binding null and the frame with only
        // what the base layout gives it.
        fullBaseContent = findViewById(R.id.fullBase_content);
        if (getLayoutId() > 0) {
            View inflate = getLayoutInflater().inflate(getLayoutId(), null);
            binding = DataBindingUtil.bind(inflate);
            // The lifecycle owner lets LiveData bound in the layout update while this activity is
            // active.
            binding.setLifecycleOwner(this);
            // Index 0 puts the content first in the frame, so any other child of fullBase_content
            // draws over it.
            fullBaseContent.addView(inflate, 0);
        }

        // An empty or null title hides the whole title bar and clears only the frame's top
        // padding, keeping the other three sides.
        if (!TextUtils.isEmpty(getTitleText())) {
            tvTitle.setText(getTitleText());
        } else {
            rlTitleLayout.setVisibility(View.GONE);

            fullBaseContent.setPadding(fullBaseContent.getPaddingLeft(), 0,
                    fullBaseContent.getPaddingRight(),
                    fullBaseContent.getPaddingBottom());
        }
    }

    /**
     * 标题右边文字默认颜色重新赋值
     *
     * @param rightText 颜色
     */
    protected void setRightTextColor(@ColorInt int rightText) {
        tvRight.setTextColor(rightText);
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(hostContext);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The 00 alpha in this color makes the status bar fully transparent.
        setStatusBarColor("#00ffffff");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.layout_base_title_activity);
        // initViews has to run before initBaseContent, which uses tvTitle and rlTitleLayout.
        initViews();
        initBaseContent();
        onViewsReady();
        initContent();
        onDataReady();

        // The receiver is registered only after all hooks ran and is removed again in onDestroy.
        broadcastManager = LocalBroadcastManager.getInstance(hostContext);
        updateReceiver = new UpdateReceiver();
        IntentFilter filter = new IntentFilter("com.brirafen.admin.update_service");
        broadcastManager.registerReceiver(updateReceiver, filter);
    }

    @Override
    public String getSessionId() {
        return "10100";
    }

    @Override
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // caught and ignored, leaving the keyboard as it is.
            try {
                if (getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    protected void setStatusBarColor(String colorStr) {
        int colorInt = Color.parseColor(colorStr);
        StatusBarUtils.setStatusBarColor(this, colorInt);
    }

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Only dismisses, so the same dialog instance is shown again by the next showMessage.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // broadcastManager is only assigned in initView, so this check skips unregistering when
        // that never happened.
        if (broadcastManager != null) {
            broadcastManager.unregisterReceiver(updateReceiver);
            updateReceiver = null;
            broadcastManager = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the reference makes the next showMessage create a new LoadingDialog.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While a newbie guide is active the back key is consumed, so the guide cannot be left
            // with it.
            if (NewbieGuideManager.getInstance().hasActiveGuide()) {
                return true;// 消耗事件
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onViewsReady() {
    }

    protected void onDataReady() {
    }

    protected abstract void initContent();

    protected void onRightImageClick() {

    }

    protected void onRightImage1Click() {

    }

    protected void onRightTextClick() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen closes an update dialog unless it is in update mode 0.
        if (updateDialog != null && updateDialog.isShowing()) {
            if (versionBean.getUpdateMode() != 0) {
                updateDialog.dismiss();
            }
        }
    }

    /**
     * 设置标题点击事件的Listener
     *
     * @param listener l
     */
    protected void setOnBtnClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
    }

    /**
     * 对标题栏图标的监听接口
     */
    public interface OnBackClickListener {
        void onBackClick(); // 当返回键被点击的时候触发
    }

    /**
     * 设置标题栏右上角图标点击事件的监听接口
     *
     * @param listener listener
     */
    public void setTopRightImageOnClick(View.OnClickListener listener) {

        // This replaces the listener set in initViews, so onRightImageClick no longer fires for
        // this icon.
        if (ivRight != null) {
            ivRight.setOnClickListener(listener);
        }
    }

    @Override
    public void onResult(int code, String message) {
        // Only code 0 shows a toast; any other code is ignored here.
        if (code == 0) {
            ToastUtils.showNonEmpty(hostContext, message);
        }
    }

    public void setTitle(String name) {
        // An empty or null name leaves the current title as it is.
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
    }

    protected void setRightText(boolean isVisible, String text) {
        if (isVisible) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(text);
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    /**
     * 接受版本升级推送
     */
    private class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without a page extra count as page 0, so they can only act as progress
            // updates. A VersionBean with page 1 discards the current dialog so the new version's
            // title and details are shown.
            if (intent.hasExtra("VersionBean") && intent.getIntExtra("page", 0) == 1) {
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.dismiss();
                }
                updateDialog = null;
                versionBean = (VersionBean) intent.getSerializableExtra("VersionBean");
                //最新版本
                showUpdateDialog(0, false);
            }

            // Example: update_pro 100 with page 0 calls showUpdateDialog(100, true), which
            // switches the dialog to its install button.
            if (intent.hasExtra("update_pro") && intent.getIntExtra("page", 0) == 0) {
                showUpdateDialog(intent.getIntExtra("update_pro", 0), true);
            }
        }
    }
}
