/*
 * Hosts the package delivery flow as a set of fragments, starting with a
 * PackageDeliverMainFragment added under a fixed tag when the views are set up. Closing goes
 * through closeFragments instead of finishing at once, so an open-box fragment can step back or
 * wrap up an old order before its page is dropped. The activity ends only when a single fragment
 * is left. Scan results, and results with code 400 from started activities, go to every
 * PackageDeliverNewOpenBoxFragment present.
 */
package com.brirafen.admin.view.activity.function;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.PackageDeliverMainFragment;
import com.brirafen.admin.view.fragment.PackageDeliverNewOpenBoxFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

public class PackageDeliverSocketActivity extends BaseScanActivity {

    @Override
    protected int getLayoutId() {
        // Locks the screen to portrait as a side effect of supplying the layout, so the
        // orientation is set each time this method is called.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_package_deliver;
    }

    @Override
    protected String getTitleText() {
        return "包裹投柜";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * 首页Fragment的TAG
     */
    public static final String FRAGMENT_MAIN = "PackageDeliverMainFragment";

    /**
     * 启动时传入的参数
     */
    public String paramsOne;

    public int state = 0;

    @Override
    protected void initViews() {
        // paramsOne stays null when the launching intent has no params_one extra.
        if (getIntent().hasExtra("params_one")) {
            paramsOne = getIntent().getStringExtra("params_one");
        }
        // In a fresh activity this main fragment is the only fragment present, so it is what
        // showPage and closeFragments later find among the fragments.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        PackageDeliverMainFragment mainFragment = new PackageDeliverMainFragment();
        transaction.add(R.id.activity_package_deliver_main, mainFragment, FRAGMENT_MAIN);
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Every call to finish() is diverted into closeFragments, so the activity may step back a page
     * instead of closing; finishActivity is the way to end it at once.
     */
    @Override
    public void finish() {
        closeFragments();
    }

    /**
     * 直接结束Activity
     */
    public void finishActivity() {
        super.finish();
    }

    /**
     * Relies on the fragment at position 0 of getFragments() being the main page; every other
     * fragment is removed.
     */
    public void resetToMainPage() {
        showPage(0);
    }

    /** Shows the fragment at index and removes the others. */
    private void showPage(int index) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // Example: with three fragments and index 0, the first is shown and the second and
            // third are removed in one commit.
            if (i == index) transaction.show(fragmentList.get(i));
            else transaction.remove(fragmentList.get(i));
        }
        transaction.commit();
    }

    /**
     * With more than one fragment, each non-main fragment gets a chance to handle the close first.
     * An open-box fragment at step 2 steps back, and one with an old order handles it. Either case
     * returns before the final transaction.commit() and without finishing.
     */
    public void closeFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragmentList != null && fragmentList.size() > 1) {
            // Counts the non-null fragments: each entry adds one, and a null entry takes it back
            // off below. With [main, openBox] it ends at 2; with [main, null] it ends at 1.
            int currentFragment = 0;
            for (Fragment fragment : fragmentList) {
                currentFragment++;
                boolean isMain = fragment instanceof PackageDeliverMainFragment;
                if (!isMain) {
                    boolean isOpenBox = fragment instanceof PackageDeliverNewOpenBoxFragment;
                    if (isOpenBox) {
                        PackageDeliverNewOpenBoxFragment openBoxFragment = (PackageDeliverNewOpenBoxFragment) fragment;
                        // Page state 2 is checked before the null and old-order checks, so an
                        // open-box fragment at that step is never removed by this call.
                        if (openBoxFragment.getPageState() == 2) {
                            openBoxFragment.startNextPackage();
                            return;
                        }
                    }
                    // Null entries are not counted and add nothing to the transaction.
                    if (fragment == null) {
                        currentFragment--;
                    } else {
                        if (isOpenBox) {
                            PackageDeliverNewOpenBoxFragment openBoxFragment = (PackageDeliverNewOpenBoxFragment) fragment;
                            boolean haveOldOrder = openBoxFragment.hasLastPackage();
                            Log.e("BOX", haveOldOrder + "----------------->isHaveOldOrder");
                            if (haveOldOrder) {
                                openBoxFragment.finishDeliver();
                                return;
                            }
                        }
                        // A non-main fragment without a pending old order is removed here, and the
                        // hide below is queued for it in the same transaction.
                        transaction.remove(fragment);
                    }
                }
                if (fragment != null) {
                    if (isMain) transaction.show(fragment);
                    else transaction.hide(fragment);
                    // The main fragment is shown and refreshed with queryFuguiBox(6) on every pass
                    // that gets this far, including one where the activity then finishes.
                    if (isMain) {
                        ((PackageDeliverMainFragment) fragment).queryFuguiBox(6);
                    }
                }
            }
            transaction.commit();
            // Example: with [main, openBox], where the open box is at another state and has no old
            // order, the open box is removed and main is shown. The count is 2, so the activity
            // stays. It finishes only when just one non-null fragment was listed.
            if (currentFragment == 1) {
                super.finish();
                Log.e("TGA", getClass().getSimpleName() + "-----------已销毁");
            }
        } else {
            super.finish();
            Log.e("TGA", getClass().getSimpleName() + "-----------已销毁");
        }
    }

    @Override
    public void onScanResult(String result) {
        /*把扫码结果交给开箱Fragment*/
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every open-box fragment present gets the scanned text through fillOrderNo; if none is
        // present, the result is dropped.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment != null &&
                        fragment instanceof PackageDeliverNewOpenBoxFragment) {
                    ((PackageDeliverNewOpenBoxFragment) fragment).fillOrderNo(result);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only result code 400 is handled, and the request code is not checked, so any started
        // activity that returns 400 reaches this branch.
        if (resultCode == 400) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null &&
                            fragment instanceof PackageDeliverNewOpenBoxFragment && intent != null) {
                        String ExpressNo = intent.getStringExtra("ExpressNo");
                        String ReceiverMobile = intent.getStringExtra("ReceiverMobile");
                        // isSecondIn falls back to false when the extra is absent. The three
                        // strings, by contrast, must all be non-empty for onOcrResult to be
                        // called.
                        boolean isSecondIn = intent.getBooleanExtra("isSecondIn", false);
                        String company = intent.getStringExtra("company");
                        if (StringUtils.isNotEmpty(ExpressNo) &&
                                StringUtils.isNotEmpty(ReceiverMobile) &&
                                StringUtils.isNotEmpty(company)) {
                            ((PackageDeliverNewOpenBoxFragment) fragment).onOcrResult(ExpressNo,
                                    ReceiverMobile,
                                    isSecondIn,
                                    company);
                        }
                    }
                }
            }
        }
    }
}
