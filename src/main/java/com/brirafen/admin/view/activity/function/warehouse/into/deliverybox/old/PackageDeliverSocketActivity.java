/*
 * Hosts the parcel locker drop-off flow as fragments in one container. initContent adds the search
 * fragment, and scan, OCR and activity results are routed to any PackageDeliverNewOpenBoxFragment
 * among the attached fragments. finish is overridden so that any finish call steps back through
 * popFragmentOrFinish, while finishDirectly closes the screen at once. OCR is turned on through
 * isOcrEnabled, and getExpectedPhone supplies a value taken from the open-box fragment.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.old;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brirafen.admin.R;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.view.base.BasePDAScanActivity;
import com.brirafen.admin.view.fragment.PackageDeliverNewOpenBoxFragment;
import com.brirafen.admin.view.fragment.PackageDeliverSearchFragment;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import java.util.List;

/**
 * 包裹投柜
 */

public class PackageDeliverSocketActivity extends BasePDAScanActivity {

    public int stateIndex = 0;
    public String paramsOne;


    /**
     * OCR识别回调，识别到11位手机号时填入投柜页面
     */
    @Override
    public void onOcrRecognized(String bitmapPath, String phone) {
        // Results that arrive while the screen is closing are dropped.
        if (isFinishing()) return;
        // Only an 11-character value is filled in, and only into the first open-box fragment
        // found; a null value or any other length is ignored.
        if (phone != null && phone.length() == 11) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof PackageDeliverNewOpenBoxFragment) {
                    ((PackageDeliverNewOpenBoxFragment) f).fillPhone(phone);
                    break;
                }
            }
        }
    }

    @Override
    public String getExpectedPhone() {
        // Returns the open-box fragment's getOrderNo value, or an empty string when the screen is
        // finishing or no such fragment is attached.
        if (isFinishing()) return "";
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof PackageDeliverNewOpenBoxFragment) {
                return ((PackageDeliverNewOpenBoxFragment) f).getOrderNo();
            }
        }
        return "";
    }

    /**
     * 扫码结果交给投柜页面
     */
    @Override
    public void onScanCodeResult(String scanResultCode) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            // Unlike the OCR path there is no break, so every attached open-box fragment receives
            // the scanned code; with none attached the scan is ignored.
            for (Fragment fragment : fragmentList) {
                if (fragment == null) continue;
                if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                    ((PackageDeliverNewOpenBoxFragment) fragment).fillOrderNo(scanResultCode);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // The portrait lock is applied as a side effect each time the layout id is requested.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_package_deliver;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 400 is handled. The extras are forwarded only when data is present and
        // express number, receiver mobile and company all pass isNotEmpty; isSecondIn defaults to
        // false.
        if (resultCode == 400) {
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() > 0) {
                for (Fragment fragment : fragmentList) {
                    if (fragment == null) continue;
                    if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                        if (data != null) {
                            String expressNo = data.getStringExtra("ExpressNo");
                            String receiverMobile = data.getStringExtra("ReceiverMobile");
                            boolean isSecondIn = data.getBooleanExtra("isSecondIn", false);
                            String company = data.getStringExtra("company");

                            if (OrderValidator.isNotEmpty(expressNo)
                                    && OrderValidator.isNotEmpty(receiverMobile)
                                    && OrderValidator.isNotEmpty(company)) {
                                ((PackageDeliverNewOpenBoxFragment) fragment).onOcrResult(expressNo, receiverMobile, isSecondIn, company);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initContent() {
        // paramsOne keeps its previous value when the extra is absent.
        if (getIntent().hasExtra("params_one")) {
            paramsOne = getIntent().getStringExtra("params_one");
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Added rather than replaced; this search fragment is the one popFragmentOrFinish later
        // hides and asks to query boxes.
        transaction.add(R.id.activity_package_deliver_main, new PackageDeliverSearchFragment(), "PackageDeliverMainFragment");
        transaction.commit();
    }

    @Override
    protected String getTitleText() {
        return "包裹投柜";
    }

    @Override
    public boolean isOcrEnabled() {
        return true;
    }


    /**
     * Calls the base finish directly, skipping the step-back logic in the overridden finish.
     */
    public void finishDirectly() {
        super.finish();
    }

    /**
     * 回退当前投柜流程，只剩一个页面时关闭界面
     */
    public void popFragmentOrFinish() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> list = fragmentManager.getFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // With zero or one fragment, the else branch finishes the screen at once.
        if (list != null && list.size() > 1) {
            int count = 0;
            for (Fragment fragment : list) {
                count++;
                // The search fragment is counted, hidden and asked to queryUsableBox(6), then
                // skipped; the hide takes effect only if the loop reaches commit.
                if (fragment instanceof PackageDeliverSearchFragment) {
                    if (fragment != null) {
                        fragmentTransaction.hide(fragment);
                        ((PackageDeliverSearchFragment) fragment).queryUsableBox(6);
                    }
                    continue;
                }

                if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                    PackageDeliverNewOpenBoxFragment fragment1 = (PackageDeliverNewOpenBoxFragment) fragment;
                    // An open-box fragment in page state 2 starts its next package and returns
                    // before commit, so nothing is removed or hidden and the screen stays open.
                    if (fragment1.getPageState() == 2) {
                        fragment1.startNextPackage();
                        return;
                    }
                }

                if (fragment == null) {
                    count--;
                }else {
                    if (fragment instanceof PackageDeliverNewOpenBoxFragment) {
                        PackageDeliverNewOpenBoxFragment fragment1 = (PackageDeliverNewOpenBoxFragment) fragment;
                        boolean isHaveOldOrder = fragment1.hasLastPackage();
                        Log.e("BOX",isHaveOldOrder+"----------------->isHaveOldOrder");
                        // The same early return happens when the open-box fragment still has a
                        // last package.
                        if (isHaveOldOrder) {
                            fragment1.startNextPackage();
                            return;
                        }
                    }
                    // Any other non-null fragment is removed, including an open-box fragment that
                    // meets neither condition.
                    fragmentTransaction.remove(fragment);
                    fragmentTransaction.hide(fragment);
                }
            }
            fragmentTransaction.commit();
            // count includes the search fragment. For [search, openBox] it is 2: openBox is
            // removed, search is hidden and the screen stays open. Only a list like [search, null]
            // gives 1 and finishes.
            if (count == 1) {
                super.finish();
                Log.e("TGA", PackageDeliverSocketActivity.class.getSimpleName() + "-----------已销毁");
            }
        } else {
            super.finish();
            Log.e("TGA", PackageDeliverSocketActivity.class.getSimpleName() + "-----------已销毁");
        }
    }

    public void reload() {
        // Retries the camera permission request through the base class.
        requestCameraPermission();
    }


    @Override
    public void finish() {
        // Any finish call, from this class or from its fragments, steps back through the flow
        // instead of closing; finishDirectly closes the screen.
        popFragmentOrFinish();
    }


}
