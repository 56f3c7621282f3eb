/*
 * Hosts three VoiceModelFragment pages in a ViewPager with matching tabs. It tracks which page is
 * selected so that, when this fragment is shown again, only that page is told it became visible.
 * It uses no presenter. The titles and fragments lists are filled in the same order, so index i of
 * one pairs with index i of the other.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import app.adapter.ViewPagerFragmentAdapter;
import com.brirafen.admin.view.activity.mine.notice.voice.fragment.VoiceModelFragment;
import com.brirafen.admin.view.base.BaseFragment;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 声音模型管理
 */
public class VoiceModelManager extends BaseFragment {

  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.viewpager)
  ViewPager viewpager;

  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<String> titles = new ArrayList();
  private int currentPosition = 0;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_voice_model_manager;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    titles.add("已通过");
    titles.add("未通过");
    titles.add("待审核");
    // Pages are created with arguments 1, 2 and 0, in the order of the three titles above.
    fragments.add(VoiceModelFragment.newInstance(1));
    fragments.add(VoiceModelFragment.newInstance(2));
    fragments.add(VoiceModelFragment.newInstance(0));
    viewpager.setAdapter(new ViewPagerFragmentAdapter(getChildFragmentManager(), fragments, titles));
    tabLayout.setupWithViewPager(viewpager);
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Kept for onHiddenChanged. It starts at 0, which matches the first page.
        currentPosition = i;
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only the selected page gets onHiddenChanged(false); the other pages are not notified.
    if (!this.isHidden()) {
      fragments.get(currentPosition).onHiddenChanged(false);
    }
  }

}
