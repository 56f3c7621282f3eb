/*
 * Shows a send-package list with two tabs, unfinished and finished, each a SendPackageFragment
 * built with its tab title. Two toolbar buttons open a new-package form and an order search.
 */
package com.brirafen.admin.view.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.view.fragment.SendPackageFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;

public class PackageSendActivity extends BaseManyActivity {

    @BindView( R.id.stl_send_thing)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.vp_send_thing)
    ViewPager viewPager;

    private ArrayList<Fragment> pageFragments = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_send_things;
    }

    @Override
    protected String getTitleText() {
        return "寄件";
    }

    @Override
    protected void initView() {
        // Both tabs use the same fragment class; only the title string passed in tells the two
        // instances apart.
        pageFragments.add(SendPackageFragment.newInstance("未完成"));
        pageFragments.add(SendPackageFragment.newInstance("已完成"));

        slidingTabLayout.setViewPager(viewPager,new String[]{"未完成","已完成"},this,pageFragments);
        // Both toolbar buttons are turned on here, each with its own icon.
        showSearchButton(true,R.drawable.search_icon);
        showAddButton(true,R.drawable.add_icon);
    }

    @Override
    public BasePresenter createPresenter() {
        return  null;
    }

    @Override
    protected void onAddClick() {
        // The base handler runs before the new-package screen is started.
        super.onAddClick();
        startActivity(new Intent(this, PackageNewAddActivity.class));
    }

    @Override
    protected void onSearchClick() {
        super.onSearchClick();
        startActivity(new Intent(this, SendOrderSearchActivity.class));
    }
}
