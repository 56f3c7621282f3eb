/*
 * Hosts four DispatchPagerFragment pages in a ViewPager linked to a TabLayout. Each page is
 * created with its title and a filter code: -1, 1, 2 and 3, in order. CollectPagerAdapter receives
 * the same titles and fragment list, and the tabs are built from the pager.
 */
package com.brirafen.courier.view.work.activity;

import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.courier.adapter.CollectPagerAdapter;
import com.brirafen.courier.view.work.fragment.DispatchPagerFragment;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class DispatchPagerActivity extends BaseManyActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * The index order must match the fragment creation order in initView, because title i labels
     * page i.
     */
    private String[] titles = new String[]{
            "全部", "待取", "超期", "退柜"
    };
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
        return "派件包裹";
    }

    @Override
    protected void initView() {
        fragments.add(DispatchPagerFragment.newInstance(titles[0], -1));
        fragments.add(DispatchPagerFragment.newInstance(titles[1], 1));
        fragments.add(DispatchPagerFragment.newInstance(titles[2], 2));
        fragments.add(DispatchPagerFragment.newInstance(titles[3], 3));
        CollectPagerAdapter adapter = new CollectPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the setText calls below must
        // come after it; getTabAt has tabs 0 to 3 only because four pages exist.
        tab.setupWithViewPager(viewpager);
        // A limit of 4 is more than the three other pages any page has, so all four fragments stay
        // alive while swiping.
        viewpager.setOffscreenPageLimit(4);

        tab.getTabAt(0).setText(titles[0]);
        tab.getTabAt(1).setText(titles[1]);
        tab.getTabAt(2).setText(titles[2]);
        tab.getTabAt(3).setText(titles[3]);
    }
}
