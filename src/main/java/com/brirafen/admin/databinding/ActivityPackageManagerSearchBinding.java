/*
 * Exposes six views of the package-manager search layout as public final fields fixed at
 * construction: an input field, clear and scan icons, a TabLayout, a search label and a ViewPager.
 * The three static factories inflate or bind that one layout through the default binding component
 * and cast the returned binding to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityPackageManagerSearchBinding extends ViewDataBinding {
  public final EditText etContent;

  public final ImageView ivClear;

  public final ImageView ivScan;

  public final TabLayout tabLayout;

  public final TextView tvSearch;

  public final ViewPager vpRetention;

  /**
   * Parameters arrive in the same order as the slots 1–6 that the implementing class reads from
   * its bindings array.
   */
  protected ActivityPackageManagerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivClear, ImageView ivScan, TabLayout tabLayout, TextView tvSearch, ViewPager vpRetention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.vpRetention = vpRetention;
  }

  public static ActivityPackageManagerSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityPackageManagerSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_package_manager_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPackageManagerSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Reuses a view already inflated from activity_package_manager_search instead of inflating a new
   * one.
   */
  public static ActivityPackageManagerSearchBinding bind(View view) {
    return (ActivityPackageManagerSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_package_manager_search);
  }
}
