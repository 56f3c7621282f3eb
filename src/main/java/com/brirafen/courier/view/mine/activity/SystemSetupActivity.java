/*
 * System-settings screen with two tappable rows and a checkbox that mirrors whether the app's
 * notifications are enabled. onResume refreshes the checkbox each time the screen comes back, so a
 * change made in system settings shows up on return. Tapping the overdue row opens
 * OverdueSettingActivity. Tapping the notification row reads the checkbox and shows a confirm
 * dialog asking whether to go and turn notifications off or on; confirming opens this app's page
 * in system settings.
 */
package com.brirafen.courier.view.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.NotificationUtils;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

/**
 * 系统设置
 */
public class SystemSetupActivity extends BaseManyActivity {
    /**
     * 超期时间设置
     */
    @BindView(R.id.rl_overdue_setting)
    RelativeLayout overdue;

    /**
     * 通知权限设置
     */
    @BindView(R.id.rl_notification_setting)
    RelativeLayout notification;

    /**
     * Set from NotificationUtils in onResume and read back by the notification row's click
     * handler; the checkbox itself has no click handler.
     */
    @BindView(R.id.sys_setup)
    CheckBox sysSetup;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setup;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Below API 19 the check is skipped, and the checkbox keeps whatever state it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            boolean isOpened = NotificationUtils.isNotificationEnabled(mContext);
            sysSetup.setChecked(isOpened);
        }
    }

    @OnClick({R.id.rl_overdue_setting, R.id.rl_notification_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_overdue_setting:
                startActivity(new Intent(this, OverdueSettingActivity.class));
                break;
            case R.id.rl_notification_setting:
                // Example: if notifications are on, the checkbox is checked, so true is passed and
                // the dialog asks about turning them off.
                boolean mHasNotificationSettings = sysSetup.isChecked();
                showSettingDialog(mHasNotificationSettings);
                break;
        }
    }

    private void showSettingDialog(boolean mHasNotificationSettings) {
        ConfirmDialog2 mConfirmDialog = new ConfirmDialog2(mContext);
        mConfirmDialog.show();
        mConfirmDialog.setTitle("");
        if (mHasNotificationSettings) {
            mConfirmDialog.setMessage("是否前去设置关闭通知权限");
        } else {
            mConfirmDialog.setMessage("是否前去设置开启通知权限");
        }
        // Only confirm is handled; no cancel listener is set here.
        mConfirmDialog.setCancelText("").setConfirmText("").setOnConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onConfirm() {
                openAppSettings();
            }
        });
    }

    /**
     * 跳转到应用详情设置
     */
    private void openAppSettings() {
        Intent mIntent = new Intent();
        // NEW_TASK makes the settings page start in its own task.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the app-details action with a package: URI for this package opens the
        // app's own settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            mIntent.setAction(Intent.ACTION_VIEW);
            mIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            mIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(mIntent);
    }
}
