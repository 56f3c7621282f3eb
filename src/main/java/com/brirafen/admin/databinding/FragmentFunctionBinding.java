/*
 * Holds typed references to the views in the fragment_function layout (a banner, a marquee view, a
 * pull-to-refresh container, a recycler view, a scan image and a set of LinearLayout/TextView
 * pairs). Static inflate and bind methods create the binding through the Android data binding
 * library. Screen code reaches every view through these final fields instead of findViewById. The
 * concrete subclass fills the fields from the view array it maps, so field order here must match
 * the constructor parameter order that subclass passes.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.SmallDotImageView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Abstract so that only the data binding library's own instantiation, which yields the Impl
 * subclass, builds it; callers get instances from inflate or bind.
 */
public abstract class FragmentFunctionBinding extends ViewDataBinding {
  /**
   * Every view field is final and is assigned exactly once, in the constructor, from the argument
   * at the same parameter position.
   */
  public final Banner bannerBa;

  public final LinearLayout bannerParent;

  public final SmallDotImageView ivFunctionMessage;

  public final ImageView ivFunctionScan;

  public final LinearLayout llLogisticsException;

  public final LinearLayout llMarqueeView;

  public final LinearLayout llTodayAbnormalCount;

  public final LinearLayout llTodayArrivalCount;

  public final LinearLayout llTodayExpressInCount;

  public final LinearLayout llTodaySignInCount;

  public final LinearLayout llWaitExpressOutCount;

  public final LinearLayout llWarehouseIn;

  public final LinearLayout llWarehouseOut;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rvFunction;

  public final SimpleMarqueeView simpleMarqueeView;

  public final TextView tvField;

  public final TextView tvLogisticsExceptionCount;

  public final TextView tvNumberIn;

  public final TextView tvTodayAbnormalCount;

  public final TextView tvTodayArrivalCount;

  public final TextView tvTodayExpressInCount;

  public final TextView tvTodaySignInCount;

  public final TextView tvWaitExpressOutCount;

  public final View viewNumberIn;

  /**
   * _localFieldCount is the number of observable fields this binding watches; the subclass passes
   * 0, so nothing in the layout is observed for changes.
   */
  protected FragmentFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner bannerBa, LinearLayout bannerParent, SmallDotImageView ivFunctionMessage, ImageView ivFunctionScan, LinearLayout llLogisticsException, LinearLayout llMarqueeView, LinearLayout llTodayAbnormalCount, LinearLayout llTodayArrivalCount, LinearLayout llTodayExpressInCount, LinearLayout llTodaySignInCount, LinearLayout llWaitExpressOutCount, LinearLayout llWarehouseIn, LinearLayout llWarehouseOut, SmartRefreshLayout refreshLayout, RecyclerView rvFunction, SimpleMarqueeView simpleMarqueeView, TextView tvField, TextView tvLogisticsExceptionCount, TextView tvNumberIn, TextView tvTodayAbnormalCount, TextView tvTodayArrivalCount, TextView tvTodayExpressInCount, TextView tvTodaySignInCount, TextView tvWaitExpressOutCount, View viewNumberIn) {
    // The base class must be set up first, because it keeps the root view and binding component
    // that later rebind calls depend on.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerBa = bannerBa;
    this.bannerParent = bannerParent;
    this.ivFunctionMessage = ivFunctionMessage;
    this.ivFunctionScan = ivFunctionScan;
    this.llLogisticsException = llLogisticsException;
    this.llMarqueeView = llMarqueeView;
    this.llTodayAbnormalCount = llTodayAbnormalCount;
    this.llTodayArrivalCount = llTodayArrivalCount;
    this.llTodayExpressInCount = llTodayExpressInCount;
    this.llTodaySignInCount = llTodaySignInCount;
    this.llWaitExpressOutCount = llWaitExpressOutCount;
    this.llWarehouseIn = llWarehouseIn;
    this.llWarehouseOut = llWarehouseOut;
    this.refreshLayout = refreshLayout;
    this.rvFunction = rvFunction;
    this.simpleMarqueeView = simpleMarqueeView;
    this.tvField = tvField;
    this.tvLogisticsExceptionCount = tvLogisticsExceptionCount;
    this.tvNumberIn = tvNumberIn;
    this.tvTodayAbnormalCount = tvTodayAbnormalCount;
    this.tvTodayArrivalCount = tvTodayArrivalCount;
    this.tvTodayExpressInCount = tvTodayExpressInCount;
    this.tvTodaySignInCount = tvTodaySignInCount;
    this.tvWaitExpressOutCount = tvWaitExpressOutCount;
    this.viewNumberIn = viewNumberIn;
  }

  /**
   * Inflates R.layout.fragment_function through inflateInternal with the default binding
   * component; when attachToRoot is true the new view is added to root, otherwise root only
   * supplies layout params, and the cast assumes the layout's binding is this type.
   */
  public static FragmentFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentFunctionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_function, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view comes back detached with no parent layout
   * params; the caller must add binding.getRoot() to a container itself.
   */
  public static FragmentFunctionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that was already inflated from fragment_function rather than inflating a new one;
   * the layout id tells the library which binding class to build for that view.
   */
  public static FragmentFunctionBinding bind(View view) {
    return (FragmentFunctionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_function);
  }
}
