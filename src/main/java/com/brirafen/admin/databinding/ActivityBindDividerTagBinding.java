/*
 * Gives typed access to the views of the activity_bind_divider_tag layout, and offers static
 * factories that either inflate that layout or attach to a view tree already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource, so the library returns the concrete subclass, which fills the view fields. The
 * fields are final and set once in the constructor, so callers read them directly instead of
 * calling findViewById.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ScanRectCoverView;
import com.brirafen.ocr.ViewFinderView;

/**
 * Abstract, so instances come only from the factories below; none of the view fields is reassigned
 * after construction.
 */
public abstract class ActivityBindDividerTagBinding extends ViewDataBinding {
  public final TextView btnCancelbind;

  public final ScanRectCoverView coverView;

  public final ViewFinderView finderView;

  public final FrameLayout flGateEmpty;

  public final ImageView ivBack;

  public final TextView ivSetting;

  public final LinearLayout llDeviceName;

  public final LinearLayout llGateInfo;

  public final LinearLayout llNewbind;

  public final LinearLayout llOptionPull;

  public final LinearLayout llOptionPush;

  public final LinearLayout llTagsInfo;

  public final ConstraintLayout parentView;

  public final RecyclerView recyclerViewOrderGoodsShelf;

  public final SwipeRefreshLayout refreshLayout;

  public final RelativeLayout rlScan;

  public final LinearLayout rlTitle;

  public final TextView tvDividerCount;

  public final TextView tvDividergateId;

  public final TextView tvDividergateName;

  public final TextView tvEmpty;

  public final TextView tvNewDividerid;

  public final TextView tvNewGatename;

  public final TextView tvNewShelfcode;

  public final TextView tvScantip;

  public final TextView tvTitle;

  public final View viewDetectLine;

  /**
   * Receives every view already looked up and cast by the subclass; the view parameters are
   * ordered by field name, not by their slot numbers in the bindings array.
   */
  protected ActivityBindDividerTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelbind, ScanRectCoverView coverView, ViewFinderView finderView,
      FrameLayout flGateEmpty, ImageView ivBack, TextView ivSetting, LinearLayout llDeviceName,
      LinearLayout llGateInfo, LinearLayout llNewbind, LinearLayout llOptionPull,
      LinearLayout llOptionPush, LinearLayout llTagsInfo, ConstraintLayout parentView,
      RecyclerView recyclerViewOrderGoodsShelf, SwipeRefreshLayout refreshLayout,
      RelativeLayout rlScan, LinearLayout rlTitle, TextView tvDividerCount,
      TextView tvDividergateId, TextView tvDividergateName, TextView tvEmpty,
      TextView tvNewDividerid, TextView tvNewGatename, TextView tvNewShelfcode,
      TextView tvScantip, TextView tvTitle, View viewDetectLine) {
    // The base class stores the binding component and root view; _localFieldCount sizes its table
    // of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelbind = btnCancelbind;
    this.coverView = coverView;
    this.finderView = finderView;
    this.flGateEmpty = flGateEmpty;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.llDeviceName = llDeviceName;
    this.llGateInfo = llGateInfo;
    this.llNewbind = llNewbind;
    this.llOptionPull = llOptionPull;
    this.llOptionPush = llOptionPush;
    this.llTagsInfo = llTagsInfo;
    this.parentView = parentView;
    this.recyclerViewOrderGoodsShelf = recyclerViewOrderGoodsShelf;
    this.refreshLayout = refreshLayout;
    this.rlScan = rlScan;
    this.rlTitle = rlTitle;
    this.tvDividerCount = tvDividerCount;
    this.tvDividergateId = tvDividergateId;
    this.tvDividergateName = tvDividergateName;
    this.tvEmpty = tvEmpty;
    this.tvNewDividerid = tvNewDividerid;
    this.tvNewGatename = tvNewGatename;
    this.tvNewShelfcode = tvNewShelfcode;
    this.tvScantip = tvScantip;
    this.tvTitle = tvTitle;
    this.viewDetectLine = viewDetectLine;
  }

  public static ActivityBindDividerTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies whatever component was registered with DataBindingUtil.setDefaultComponent, so
    // callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDividerTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_bind_divider_tag; when attachToRoot is true the new tree is added to root,
    // otherwise root only supplies layout parameters. The type argument makes the returned
    // subclass come back as this type.
    return ViewDataBinding.<ActivityBindDividerTagBinding>inflateInternal(inflater, R.layout.activity_bind_divider_tag, root, attachToRoot, component);
  }

  public static ActivityBindDividerTagBinding inflate(LayoutInflater inflater) {
    // Routes through the two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDividerTagBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the top view's layout parameters are not resolved
    // against any parent until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityBindDividerTagBinding>inflateInternal(inflater, R.layout.activity_bind_divider_tag, null, false, component);
  }

  public static ActivityBindDividerTagBinding bind(View view) {
    // For a tree already inflated from this layout, for example by setContentView; the default
    // component is filled in here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDividerTagBinding bind(View view, Object component) {
    // The base bind returns the binding for this layout id; the cast holds only if the view really
    // came from activity_bind_divider_tag.
    return (ActivityBindDividerTagBinding)bind(component, view, R.layout.activity_bind_divider_tag);
  }
}
