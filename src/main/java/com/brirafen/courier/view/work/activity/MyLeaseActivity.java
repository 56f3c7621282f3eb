/*
 * Shows two tabs, each a MyLeaseFragment built from a tab label and a type number, 1 or 2. A
 * ViewPager holds the pages and a SlidingTabLayout switches between them. No presenter is used,
 * and the page-change listener does nothing.
 */
package com.brirafen.courier.view.work.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.view.work.fragment.MyLeaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;

/**
 * 我的租赁
 */

public class MyLeaseActivity extends BaseManyActivity {
    @BindView(R.id.stl)
    SlidingTabLayout stl;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * The order here must match the title array passed to setViewPager.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        // No presenter, so nothing on this screen may call getPresenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_lease;
    }

    @Override
    protected String getTitleText() {
        return "我的租赁";
    }

    @Override
    protected void initView() {
        fragments.add(MyLeaseFragment.newInstance("未到期", 1));
        fragments.add(MyLeaseFragment.newInstance("已到期", 2));
        // The titles are paired with fragments by position, and the activity is passed in for
        // hosting the pages.
        stl.setViewPager(vp, new String[]{"未到期", "已到期"}, this, fragments);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
