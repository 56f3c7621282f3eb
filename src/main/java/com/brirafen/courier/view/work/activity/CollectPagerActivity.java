/*
 * Shows parcel pickups in three tabs: pending, picked up and cancelled. Each tab is a
 * CollectPagerFragment built with its title and its own number, 2, 3 or 4. The TabLayout is linked
 * to the ViewPager, and the tab texts are then set from tabTitles.
 */
package com.brirafen.courier.view.work.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.adapter.CollectPagerAdapter;
import com.brirafen.courier.view.work.fragment.CollectPagerFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class CollectPagerActivity extends BaseManyActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The order here is the tab order, and it must match the order of the fragments and numbers in
     * initViews.
     */
    private String[] tabTitles = new String[]{"待揽件", "已揽件", "已取消"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_pager;
    }

    @Override
    protected String getTitleText() {
        return "包裹揽收";
    }

    @Override
    protected void initViews() {
        // Each fragment gets its tab title and its own number; the fragment decides what the
        // number selects.
        fragments.add(CollectPagerFragment.newInstance(tabTitles[0], 2));
        fragments.add(CollectPagerFragment.newInstance(tabTitles[1], 3));
        fragments.add(CollectPagerFragment.newInstance(tabTitles[2], 4));
        CollectPagerAdapter collectPageAdapter = new CollectPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        viewpager.setAdapter(collectPageAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the setText calls below must
        // come after it. getTabAt(0..2) finds a tab only because the adapter has three pages.
        tab.setupWithViewPager(viewpager);
        // A limit of 3 exceeds the two neighbours any page can have, so all three fragments stay
        // alive.
        viewpager.setOffscreenPageLimit(3);
        tab.getTabAt(0).setText(tabTitles[0]);
        tab.getTabAt(1).setText(tabTitles[1]);
        tab.getTabAt(2).setText(tabTitles[2]);
    }
}
