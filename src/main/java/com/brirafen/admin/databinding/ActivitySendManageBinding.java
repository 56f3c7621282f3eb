/*
 * Abstract typed handle for the activity_send_manage layout, the largest in this group, with
 * eighteen views held in final fields. There is one Banner, four ImageViews, seven LinearLayouts,
 * two RelativeLayouts and four TextViews, all set once by ActivitySendManageBindingImpl through
 * the constructor in that type order. The static factories inflate the layout or bind a view that
 * already exists, using the default binding component, and each casts the library's result to this
 * type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.youth.banner.Banner;

public abstract class ActivitySendManageBinding extends ViewDataBinding {
  /**
   * Comes from the com.youth.banner library and is bound from slot 1 like any other view.
   */
  public final Banner banner;

  /**
   * The four ImageViews fill slots 2 to 5.
   */
  public final ImageView ivAdd;

  public final ImageView ivSendCompanyTag;

  public final ImageView ivSendPrinterTag;

  public final ImageView ivSendTypeTag;

  /**
   * The seven LinearLayouts from here to llSendType fill slots 6 to 12.
   */
  public final LinearLayout llJdSend;

  public final LinearLayout llListSearch;

  public final LinearLayout llScanOrder;

  public final LinearLayout llSearchSend;

  public final LinearLayout llSendCompany;

  public final LinearLayout llSendPrinter;

  public final LinearLayout llSendType;

  /**
   * The two RelativeLayouts fill slots 13 and 14.
   */
  public final RelativeLayout rlInSend;

  public final RelativeLayout rlStationSend;

  /**
   * The four TextViews fill slots 15 to 18. This class only holds them and never sets their text.
   */
  public final TextView tvInSendCount;

  public final TextView tvStationSendCount;

  public final TextView tvTodayMoney;

  public final TextView tvTodaySend;

  /**
   * The eighteen views arrive in the implementation's slot order. A type mismatch surfaces as a
   * ClassCastException at construction, but two views of the same type swapped here would go
   * unnoticed.
   */
  protected ActivitySendManageBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, ImageView ivAdd, ImageView ivSendCompanyTag, ImageView ivSendPrinterTag, ImageView ivSendTypeTag, LinearLayout llJdSend, LinearLayout llListSearch, LinearLayout llScanOrder, LinearLayout llSearchSend, LinearLayout llSendCompany, LinearLayout llSendPrinter, LinearLayout llSendType, RelativeLayout rlInSend, RelativeLayout rlStationSend, TextView tvInSendCount, TextView tvStationSendCount, TextView tvTodayMoney, TextView tvTodaySend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivAdd = ivAdd;
    this.ivSendCompanyTag = ivSendCompanyTag;
    this.ivSendPrinterTag = ivSendPrinterTag;
    this.ivSendTypeTag = ivSendTypeTag;
    this.llJdSend = llJdSend;
    this.llListSearch = llListSearch;
    this.llScanOrder = llScanOrder;
    this.llSearchSend = llSearchSend;
    this.llSendCompany = llSendCompany;
    this.llSendPrinter = llSendPrinter;
    this.llSendType = llSendType;
    this.rlInSend = rlInSend;
    this.rlStationSend = rlStationSend;
    this.tvInSendCount = tvInSendCount;
    this.tvStationSendCount = tvStationSendCount;
    this.tvTodayMoney = tvTodayMoney;
    this.tvTodaySend = tvTodaySend;
  }

  public static ActivitySendManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The library creates the implementation that matches this layout id.
    return (ActivitySendManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_manage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySendManageBinding inflate(LayoutInflater inflater) {
    // Passes null as the parent and does not attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivitySendManageBinding bind(View view) {
    // Wraps a view already inflated from activity_send_manage instead of inflating a new one.
    return (ActivitySendManageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_send_manage);
  }
}
