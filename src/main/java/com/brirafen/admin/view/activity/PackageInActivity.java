/*
 * Inbound screen that switches a shared container between the HuoJia and WaiSong fragments using a
 * radio group. The tougui button starts PackageDeliverActivity instead of showing its fragment.
 * showFragment hides every fragment it knows of. It then adds the chosen one on first use, or
 * shows it if it already exists, and records currentIndex. dispatchScanResult uses currentIndex to
 * choose which fragment gets a scan. initFragments must run before showFragment, because it sets
 * fragmentManager.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.SpUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.HuoJiaFragment;
import com.brirafen.admin.view.fragment.TouGuiFragment;
import com.brirafen.admin.view.fragment.WaiSongFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

public class PackageInActivity extends BaseScanActivity {

    /**
     * currentIndex is the fragment last shown, and it decides where scans go. selectedIndex is the
     * tab that onResume brings back. Tapping tougui changes neither one.
     */
    private int currentIndex = 0;//当前显示的位置
    private int selectedIndex = 0;

    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rb_huojia)
    RadioButton rbHuojia;
    @BindView(R.id.rb_waisong)
    RadioButton rbWaisong;
    @BindView(R.id.rb_tougui)
    RadioButton rbTougui;

    private FragmentManager fragmentManager;
    private HuoJiaFragment huoJiaFragment;
    private TouGuiFragment touGuiFragment;
    private WaiSongFragment waiSongFragment;


    @Override
    public BasePresenter getHelper() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_package_receive;
    }

    @Override
    protected String getTitleText() {
        return "入库";
    }

    @Override
    protected void initData() {
        // The index defaults to 0. A value other than 0, 1 or 2 hides every fragment, shows none,
        // and leaves scans unrouted.
        selectedIndex = getIntent().getIntExtra("index", 0);
        initFragments();
        showFragment(selectedIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start this runs right after initData. By then the field is set, so the second
        // call only shows the fragment again. On return from PackageDeliverActivity, this call
        // re-checks the button for selectedIndex.
        showFragment(selectedIndex);
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        fragmentManager = getSupportFragmentManager();
        // Fragments the manager already holds under these tags are reused, so showFragment shows
        // them rather than adding duplicates.
        huoJiaFragment = (HuoJiaFragment) fragmentManager.findFragmentByTag("HUOJIA_FRAGMENT");
        touGuiFragment = (TouGuiFragment) fragmentManager.findFragmentByTag("TOUGUI_FRAGMENT");
        waiSongFragment = (WaiSongFragment) fragmentManager.findFragmentByTag("WAISONG_FRAGMENT");


    }

    public void goBack() {
        navigateBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200)
            huoJiaFragment.refresh(2);
        else if (resultCode == 300)
            waiSongFragment.refresh();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_huojia:
                        showFragment(0);
                        // showFragment has already set currentIndex, so the value stored is the
                        // new tab, "0" here and "1" below.
                        SpUtils.put(PackageInActivity.this, "last_position", currentIndex + "");
                        selectedIndex = 0;
                        break;
                    case R.id.rb_waisong:
                        showFragment(1);
                        selectedIndex = 1;
                        SpUtils.put(PackageInActivity.this, "last_position", currentIndex + "");
                        break;
                    case R.id.rb_tougui:
                        // The shown fragment and both indexes stay unchanged, so scans still go to
                        // the tab that was visible before.
                        startDeliverActivity();
                        break;
                }
            }
        });
    }

    private void startDeliverActivity() {
        Intent intent = new Intent(PackageInActivity.this, PackageDeliverActivity.class);
        startActivity(intent);
    }

    /**
     * 显示对应的fragment
     */
    private void showFragment(int index) {
        // currentIndex is set even for an index that matches no case.
        this.currentIndex = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Everything is hidden first, so at most one fragment stays visible after the commit.
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (huoJiaFragment == null) {
                    huoJiaFragment = new HuoJiaFragment();

                    transaction.add(R.id.fl_container, huoJiaFragment, "HUOJIA_FRAGMENT");
                } else {

                    transaction.show(huoJiaFragment);
                }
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
                if (touGuiFragment == null) {
                    touGuiFragment = new TouGuiFragment();
                    transaction.add(R.id.fl_container, touGuiFragment, "TOUGUI_FRAGMENT");
                } else {
                    transaction.show(touGuiFragment);
                }
                // Index 2 checks no radio button. touGuiFragment exists only if showFragment(2)
                // ran, and that happens only through the index extra.
                break;

        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (huoJiaFragment != null) {
            transaction.hide(huoJiaFragment);

        }
        if (waiSongFragment != null) {
            transaction.hide(waiSongFragment);

        }
        if (touGuiFragment != null) {
            transaction.hide(touGuiFragment);

        }

    }

    @Override
    public void dispatchScanResult(String scanResult) {
        // An index of 2 reaches touGuiFragment only when it was opened through the index extra.
        switch (currentIndex) {
            case 0:
                huoJiaFragment.onScanResult(scanResult);
                break;
            case 1:
                waiSongFragment.onScanResult(scanResult);
                break;
            case 2:
                touGuiFragment.onScanResult(scanResult);
                break;

        }
    }
}
