/*
 * Hosts the 入库 screen, which swaps a HuoJia fragment (position 0), a WaiSong fragment (1) and a
 * TouGui fragment (2) inside fl_container, driven by the radio group, the "index" extra and
 * onResume. currentPosition names the visible fragment and decides where scans, the settings flag
 * and the pending-upload check go. pendingIndex is the tab re-shown on each resume. Leaving
 * through the base button or the back key first queries orders not yet uploaded for the current
 * position, then either asks to upload them or finishes.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.controller.OrderController;
import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.activity.mine.MessageModelActicity;
import com.brirafen.admin.view.activity.sendphone.PackageInSettingActivity;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.TouGuiFragment;
import com.brirafen.admin.view.fragment.HuoJiaFragment;
import com.brirafen.admin.view.fragment.WaiSongFragment;
import com.brirafen.admin.widget.dialog.ConfirmDialog2;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PackageInActivity extends BaseScanActivity {
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Position last passed to switchFragment, which scan routing, the settings flag and the upload
     * check read; a value outside 0–2 hides every fragment and makes those switches do nothing.
     */
    private int currentPosition = 0;//当前位置
    /**
     * Starts from the "index" extra and changes only when tab 0 or 1 is picked, so choosing the
     * TouGui tab leaves it as it was.
     */
    private int pendingIndex = 0;//恢复时显示的位置
    private FragmentManager fragmentManager;
    private HuoJiaFragment huoJiaFragment;
    private TouGuiFragment lockerFragment;
    private WaiSongFragment waiSongFragment;
    private ConfirmDialog2 uploadTipDialog;
    @BindView(R.id.rb_huojia)
    RadioButton rbHuojia;
    @BindView(R.id.rb_tougui)
    RadioButton rbTougui;
    @BindView(R.id.rb_waisong)
    RadioButton rbWaisong;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Buffer refilled by checkUnuploaded; only its size is read here.
     */
    List<Order> pendingOrders = new ArrayList<>();


    @Override
    protected void initData() {
        // Defaults to 0 without the extra; an extra of 2 shows the TouGui fragment, which
        // switchFragment never pairs with a checked radio button.
        pendingIndex = getIntent().getIntExtra("index", 0);
        // Must run before switchFragment so fragments restored by the manager are found by tag and
        // shown, not added a second time.
        initFragments();
        switchFragment(pendingIndex);
        showRightText(true, "消息通知模板");
        setRightImage(true, R.drawable.shezhi);
    }

    @Override
    protected void onRightImageClick() {
        super.onRightImageClick();
        // Only the HuoJia fragment gets the flag; the settings screen is started without a request
        // code, so its closing never reaches onActivityResult.
        if (currentPosition == 0) {
            huoJiaFragment.returnFromSetting = true;
        }
        Intent intent = new Intent(mContext, PackageInSettingActivity.class);
        intent.putExtra("inSetting", 1);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies pendingIndex, so after coming back from the batch screen opened by the TouGui
        // tab the last of tabs 0/1 is shown and its radio button re-checked.
        switchFragment(pendingIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_receive;
    }

    @Override
    protected String getTitleText() {
        return "入库";
    }

    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // Tags match those used in switchFragment; after recreation these find the existing
        // fragments, otherwise the fields stay null until first shown.
        huoJiaFragment = (HuoJiaFragment) fragmentManager.findFragmentByTag("HUOJIA_FRAGMENT");
        lockerFragment = (TouGuiFragment) fragmentManager.findFragmentByTag("TOUGUI_FRAGMENT");
        waiSongFragment = (WaiSongFragment) fragmentManager.findFragmentByTag("WAISONG_FRAGMENT");
    }

    public void startScan() {
        requestCameraAndCapture(0);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch calls a fragment field directly, so it relies on that fragment having been
        // created by an earlier switch; 300 reloads HuoJia orders with argument 2, 203 reloads
        // WaiSong orders.
        if (resultCode == 300) {
            huoJiaFragment.loadRuKuOrders(2);
        } else {
            if (resultCode == 203) {
                waiSongFragment.reloadOrders();
            }
        }
        // Checked apart from the result code, so one return can run this and the 300 or 200 branch
        // together.
        if (requestCode == 1002) {
            huoJiaFragment.reloadSettings();
        }
        if (200 == resultCode) {
            huoJiaFragment.onBluetoothDeviceSelected(data);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rg.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(group, checkedId));
        // The base button runs the same pending-upload check as the back key.
        setOnBtnClickListener(() -> checkPendingUpload());
    }

    /**
     * RadioGroup组切换监听
     *
     * @param group      radioGroup
     * @param checkedId 切换选择id
     */
    private void onTabChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_huojia:
                switchFragment(0);
                // Stores the position as a string, e.g. "0", under last_position; switchFragment
                // has already updated currentPosition.
                SpUtils.putString(this, "last_position", "" + currentPosition);
                pendingIndex = 0;
                break;
            case R.id.rb_waisong:
                switchFragment(1);
                pendingIndex = 1;
                SpUtils.putString(this, "last_position", "" +currentPosition);
                break;
            case R.id.rb_tougui:
                // No fragment switch happens, so currentPosition and pendingIndex keep their
                // values and the next onResume re-checks the previous tab.
                openBatchSelect();
                break;
            default:
                break;
        }
    }

    /**
     * 检测待上传的快递
     */
    private void checkPendingUpload() {
        checkUnuploaded(currentPosition);
    }

    /**
     * 检查未上传的数据
     *
     * @param type 快递类型
     */
    private void checkUnuploaded(final int type) {
        // Cleared first so orders from an earlier call never count; type 2 and any other value
        // leave it empty, which falls through to finish().
        pendingOrders.clear();
        switch (type) {
            case 0:
                pendingOrders.addAll(OrderController.getRuKuOrderHaveNotUpdateYet());
                break;
            case 1:
                pendingOrders.addAll(OrderController.getWaiSongOrderHaveNotUpdateYet());
                break;
            case 2:
                pendingOrders.clear();
                break;
        }

        if (pendingOrders.size() > 0) {
            if (uploadTipDialog == null) {
                uploadTipDialog = new ConfirmDialog2(mContext);
            }
            // A dialog already showing is left alone, and the method still returns without
            // finishing.
            if (!uploadTipDialog.isShowing()) {
                uploadTipDialog.show();
                // Text and listener are set after show() each time, on the one reused dialog
                // instance.
                uploadTipDialog.setTitleText("温馨提示")
                        .setMessage("您有未上传的快递，请选择是否上传")
                        .setConfirmText("上传")
                        .setCancelText("暂不上传")
                        .setListener(new ConfirmDialog2.ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // Uses the type captured when the dialog was set up, not
                                // currentPosition at click time.
                                switch (type) {
                                    case 0:
                                        huoJiaFragment.uploadOrders();
                                        break;
                                    case 1:
                                        waiSongFragment.uploadData();
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
            }

            return;
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the upload check; every key returns false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            checkUnuploaded(currentPosition);
        }
        return false;
    }

    @Override
    protected void onRightTextClick() {
        super.onRightTextClick();
        startActivity(new Intent(mContext, MessageModelActicity.class));
    }

    /**
     * 打开批量选择页面
     */
    private void openBatchSelect() {
        startActivity(new Intent(this, BatchPackageSelectActivity.class));
    }

    /**
     * 切换Fragment
     *
     * @param position 要显示的位置
     */
    private void switchFragment(int position) {
        // Set before the transaction so scan routing follows the new position even though commit()
        // is applied later.
        currentPosition = position;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every known fragment first leaves only the chosen one shown after commit.
        hideAllFragments(transaction);
        switch (position) {
            case 0:
                // First visit creates and adds the fragment under its tag; later visits only show
                // it.
                if (huoJiaFragment == null) {
                    huoJiaFragment = new HuoJiaFragment();
                    transaction.add(R.id.fl_container, huoJiaFragment, "HUOJIA_FRAGMENT");
                } else {
                    transaction.show(huoJiaFragment);
                }
                // Keeps the radio group in step when the switch comes from initData or onResume.
                rbHuojia.setChecked(true);
                break;

            case 1:
                if (waiSongFragment == null) {
                    waiSongFragment = new WaiSongFragment();
                    transaction.add(R.id.fl_container, waiSongFragment, "WAISONG_FRAGMENT");
                } else {
                    transaction.show(waiSongFragment);
                }
                rbWaisong.setChecked(true);
                break;
            case 2:
                if (lockerFragment == null) {
                    lockerFragment = new TouGuiFragment();
                    transaction.add(R.id.fl_container, lockerFragment, "TOUGUI_FRAGMENT");
                } else {
                    transaction.show(lockerFragment);
                }
                // Position 2 checks no radio button.
                break;
        }
        transaction.commit();
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        if (huoJiaFragment != null) {
            transaction.hide(huoJiaFragment);
        }

        if (waiSongFragment != null) {
            transaction.hide(waiSongFragment);
        }

        if (lockerFragment != null) {
            transaction.hide(lockerFragment);
        }
    }

    @Override
    public void onScanResult(String code) {
        // Positions outside 0–2 drop the code; the TouGui fragment takes it through
        // onStringReceived.
        switch (currentPosition) {
            case 0:
                huoJiaFragment.onScanResult(code);
                break;
            case 1:
                waiSongFragment.onScanResult(code);
                break;
            case 2:
                lockerFragment.onStringReceived(code);
                break;
        }
    }
}
