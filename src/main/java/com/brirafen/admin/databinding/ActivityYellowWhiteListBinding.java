/*
 * Exposes an EditText, a SlidingTabLayout, a TextView and a ViewPager from
 * activity_yellow_white_list as final fields and provides static factories that inflate that
 * layout or bind a view already inflated from it. Factories without a component argument supply
 * DataBindingUtil's default component and forward to deprecated overloads. Those call
 * ViewDataBinding's bind or inflateInternal with R.layout.activity_yellow_white_list, then cast.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityYellowWhiteListBinding extends ViewDataBinding {
  public final EditText etSearch;

  public final SlidingTabLayout stl;

  public final TextView tvEdit;

  public final ViewPager vp;

  /**
   * Parameters come in field order, so the subclass must pass views in this order rather than in
   * the order of their slots.
   */
  protected ActivityYellowWhiteListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, SlidingTabLayout stl, TextView tvEdit,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.stl = stl;
    this.tvEdit = tvEdit;
    this.vp = vp;
  }

  public static ActivityYellowWhiteListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYellowWhiteListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYellowWhiteListBinding bind(View view, Object component) {
    return (ActivityYellowWhiteListBinding)bind(component, view, R.layout.activity_yellow_white_list);
  }

  @Deprecated
  public static ActivityYellowWhiteListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityYellowWhiteListBinding)inflateInternal(inflater, R.layout.activity_yellow_white_list, root, attachToRoot, component);
  }

  public static ActivityYellowWhiteListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied and the caller
   * must attach the returned root itself.
   */
  @Deprecated
  public static ActivityYellowWhiteListBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityYellowWhiteListBinding)inflateInternal(inflater, R.layout.activity_yellow_white_list, null, false, component);
  }
}
