/*
 * Abstract typed handle for the activity_resend_sms layout. It exposes a content EditText, two
 * ImageViews, a TabLayout, a search TextView and a ViewPager as final fields. The subclass
 * constructor sets these fields once. The static factories either inflate the layout or wrap an
 * existing view through the default binding component, and they cast the result to this type.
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

public abstract class ActivityResendSmsBinding extends ViewDataBinding {
  public final EditText etContent;

  public final ImageView ivClear;

  public final ImageView ivScan;

  public final TabLayout tabLayout;

  public final TextView tvSearch;

  public final ViewPager vpResendList;

  /**
   * The argument order must match slots 1 to 6 as cast in ActivityResendSmsBindingImpl. Adding or
   * reordering a view means changing both places.
   */
  protected ActivityResendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivClear, ImageView ivScan, TabLayout tabLayout, TextView tvSearch, ViewPager vpResendList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivClear = ivClear;
    this.ivScan = ivScan;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
    this.vpResendList = vpResendList;
  }

  public static ActivityResendSmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Delegates to the library, which chooses the implementation class for this layout id.
    return (ActivityResendSmsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_resend_sms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResendSmsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityResendSmsBinding bind(View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (ActivityResendSmsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_resend_sms);
  }
}
