/*
 * Hosts three VoiceModelFragment pages in a ViewPager with matching tabs, each built with its own
 * status value, 1, 2 and 0 in tab order. No presenter is created because this screen loads nothing
 * itself. The selected page index is tracked, so that when this fragment is unhidden it forwards
 * the event to that page, which then refreshes.
 */
package com.brirafen.admin.view.activity.mine.notice.voice.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseMvpFragment;
import com.google.android.material.tabs.TabLayout;
import com.solbelix.framelibrary.avtivity.mvp.Presenter;

import app.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;

public class VoiceModelManagerFragment extends BaseMvpFragment {

    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * fragments and titles are index-aligned: the adapter gets both, and the pager position
     * indexes fragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    /**
     * Starts at 0 because the pager opens on the first page and onPageSelected does not fire for
     * that initial page.
     */
    private int currentPosition = 0;

    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_voice_model_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getView is used here, so initData must run after the view has been created.
        tabLayout = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.viewpager);
        titles.add("已通过");
        titles.add("未通过");
        titles.add("待审核");
        fragments.add(VoiceModelFragment.newInstance(1));
        fragments.add(VoiceModelFragment.newInstance(2));
        fragments.add(VoiceModelFragment.newInstance(0));
        viewPager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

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

    /**
     * 重新显示时通知当前页
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            // The page's own isHidden stays false inside the pager, so the forwarded call reaches
            // its autoRefresh.
            fragments.get(currentPosition).onHiddenChanged(false);
        }
    }


}
