/*
 * Hosts three MessageModelFragment pages in a ViewPager with tabs, one page per review status, and
 * passes visibility changes down to the page in view. The order of pages ties titles to statuses:
 * the first page gets status 1, the second 2 and the third 0. selectedPosition follows page
 * changes so that onHiddenChanged knows which page to refresh.
 */
package com.brirafen.admin.view.activity.mine.notice.voice.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.google.android.material.tabs.TabLayout;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;

public class MessageModelTabFragment extends BaseMvpFragment {
    TabLayout tabLayout;
    ViewPager viewPager;


    private int selectedPosition = 0;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> pageTitles = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_model_manager;
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        // The tab and pager views are looked up by hand. Without a view the method returns early
        // and both lists stay empty.
        if(getView() == null){
            return;
        }
        tabLayout = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.viewpager);


        pageTitles.add("已通过");
        pageTitles.add("未通过");
        pageTitles.add("待审核");

        // Positions here must match pageTitles, because the adapter pairs them by index.
        fragments.add(MessageModelFragment.newInstance(1));
        fragments.add(MessageModelFragment.newInstance(2));
        fragments.add(MessageModelFragment.newInstance(0));

        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, pageTitles));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only page selection is tracked; scroll events are ignored.
                selectedPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Calling the page's onHiddenChanged(false) makes it auto-refresh its list when this
            // container is shown again.
            Fragment fragment = fragments.get(selectedPosition);
            fragment.onHiddenChanged(false);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Holds no presenter; all data work happens in the child pages.
        return null;
    }
}
