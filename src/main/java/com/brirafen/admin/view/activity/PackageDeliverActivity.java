/*
 * Portrait-only screen that hosts a stack of package-delivery fragments, starting with
 * PackageDeliverMainFragment. Both finish and back go through closeFragments. For each fragment,
 * it either hands the action to an open-box fragment, removes the fragment, or really finishes the
 * activity. Scan results, and results returned with code 400, are passed to every
 * PackageDeliverNewOpenBoxFragment in the fragment manager. exitActivity skips that logic and
 * finishes at once.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.Log;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.view.base.BaseScanActivity;
import com.brirafen.admin.view.fragment.PackageDeliverMainFragment;
import com.brirafen.admin.view.fragment.PackageDeliverNewOpenBoxFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.List;

public class PackageDeliverActivity extends BaseScanActivity {

    public int pageIndex = 0;

    @Override
    protected int getLayoutId() {
        // The orientation is locked at the moment the layout id is requested.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_package_deliver;
    }


    @Override
    protected String getTitleText() {
        return "包裹投柜";
    }

    @Override
    protected void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commitAllowingStateLoss fits here because this activity saves no instance state.
        fragmentTransaction.add(R.id.activity_package_deliver_main, new PackageDeliverMainFragment(), "PackageDeliverMainFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * super is not called, so the Activity saves neither view state nor fragment state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved.
    }

    /**
     * A caller of finish may only pop a fragment. The activity closes only when closeFragments
     * decides to.
     */
    @Override
    public void finish() {
        closeFragments();
    }

    public void exitActivity() {
        super.finish();
    }

    public void goBack() {
        onBackPressed();
    }

    public void closeFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // With zero or one fragment there is nothing to pop, so the activity finishes straight
        // away.
        if (fragmentList == null || fragmentList.size() <= 1) {
            super.finish();
            Log.e("TGA", getClass().getSimpleName() + "-----------已销毁");
            return;
        }
        // count ends up as the number of non-null fragments visited. For the list [main, null],
        // count goes to 1, then 2, then back to 1 after the null, so the transaction commits and
        // the activity finishes.
        int count = 0;
        for (Fragment fragment : fragmentList) {
            count++;
            // The main fragment is never removed. It is shown again and told queryFuguiBox(6).
            if (fragment instanceof PackageDeliverMainFragment) {
                if (fragment != null) {
                    fragmentTransaction.show(fragment);
                    ((PackageDeliverMainFragment) fragment).queryFuguiBox(6);
                }
                continue;
            }
            // An open-box fragment at page state 2 takes over the back action. Returning here
            // leaves the transaction uncommitted, so no fragment is removed.
            if (fragment instanceof PackageDeliverNewOpenBoxFragment && ((PackageDeliverNewOpenBoxFragment) fragment).getPageState() == 2) {
                ((PackageDeliverNewOpenBoxFragment) fragment).startNextPackage();
                return;
            }
            if (fragment==null) {
                count--;
                continue;
            }
            if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                // If the open-box fragment still has a previous package, it is told to finish the
                // delivery and the method returns. Any removals queued earlier in the loop are
                // then never committed.
                boolean isHaveOldOrder = ((PackageDeliverNewOpenBoxFragment) fragment).hasLastPackage();
                Log.e("BOX", isHaveOldOrder + "----------------->isHaveOldOrder");
                if (isHaveOldOrder) {
                    ((PackageDeliverNewOpenBoxFragment) fragment).finishDeliver();
                    return;
                }
            }
            fragmentTransaction.remove(fragment);
            fragmentTransaction.show(fragment);
        }
        // The commit runs only when no open-box fragment took over the action.
        fragmentTransaction.commitAllowingStateLoss();
        if (count == 1) {
            super.finish();
            Log.e("TGA", getClass().getSimpleName() + "-----------已销毁");
        }
    }

    @Override
    public void onScanResult(String scanResult) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                if (fragment == null)
                    continue;
                if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                    ((PackageDeliverNewOpenBoxFragment) fragment).fillOrderNo(scanResult);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OCR data is passed on only when both the express number and the mobile number are
        // non-empty. isSecondIn defaults to false, and company may be null.
        if (resultCode == 400) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            List<Fragment> fragmentList = fragmentManager.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment == null)
                        continue;
                    if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                        if (data != null) {
                            String code = data.getStringExtra("ExpressNo");
                            String mobile = data.getStringExtra("ReceiverMobile");
                            boolean isSecondIn = data.getBooleanExtra("isSecondIn", false);
                            String company = data.getStringExtra("company");
                            if (StringUtils.isNotEmpty(code) && StringUtils.isNotEmpty(mobile)) {
                                ((PackageDeliverNewOpenBoxFragment) fragment).onOcrResult(code, mobile, isSecondIn, company);
                            }
                        }
                    }
                }
            }
        }
    }

}
