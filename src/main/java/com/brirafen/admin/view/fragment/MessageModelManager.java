/*
 * Shows three pages of the imported MessageModelFragment in a ViewPager tied to a TabLayout, built
 * in initData with review status codes 1, 2 and 0. Titles and fragments are parallel lists filled
 * in the same order, so index i of each describes one tab. The page listener only records the
 * selected index, and onHiddenChanged uses that index to pass a show event to the current page.
 * createPresenter returns null, so this fragment has no presenter.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import app.adapter.ViewPagerFragmentAdapter;
import com.brirafen.admin.view.activity.mine.notice.voice.fragment.MessageModelFragment;
import com.brirafen.admin.view.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;

public class MessageModelManager extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    /**
     * Starts at 0 to match the pager's first page before any selection event.
     */
    private int currentPosition = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        titles.add("已通过");
        titles.add("未通过");
        titles.add("待审核");

        fragments.add(MessageModelFragment.newInstance(1));
        fragments.add(MessageModelFragment.newInstance(2));
        fragments.add(MessageModelFragment.newInstance(0));

        // The child fragment manager keeps the pages nested under this fragment.
        viewpager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewpager);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_model_manager;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the page at currentPosition is told it is shown, and nothing is passed on when
        // hiding.
        if (!hidden) {
            fragments.get(currentPosition).onHiddenChanged(false);
        }
    }
}
