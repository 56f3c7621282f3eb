/*
 * Hosts two SystemMessageFragment pages, built with indices 0 and 1, in a ViewPager driven by a
 * sliding tab strip, and supplies no presenter.
 */
package com.brirafen.admin.view.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment {
  @BindView(R.id.main_fragment_container)
  ViewPager mainFragmentContainer;
  @BindView(R.id.stl_message)
  SlidingTabLayout slidingTabLayout;
  @BindView(R.id.main_fragment)
  FrameLayout mainFragment;

  private ArrayList<Fragment> fragments = new ArrayList<>();

  @Override
  public BasePresenter createPresenter() {
    return newPresenter();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_message;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    fragments.add(SystemMessageFragment.newInstance(0));
    fragments.add(SystemMessageFragment.newInstance(1));
    // Tab titles pair with fragments by position, so the two must keep the same length and order.
    // context is cast to FragmentActivity, which throws ClassCastException if the host is anything
    // else.
    slidingTabLayout.setViewPager(mainFragmentContainer, new String[]{"系统消息", "公告"},(FragmentActivity) context, fragments);
  }

  public BasePresenter newPresenter() {
    // Returning null leaves the fragment without a presenter.
    return null;
  }
}
