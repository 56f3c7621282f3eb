/*
 * Gives typed access to the views of the activity_bind_goods_shelf layout, and offers static
 * factories that inflate the layout or bind to an already inflated tree. All factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id, and the library
 * returns the concrete subclass, which hands every view to the constructor. The fields are final,
 * so a binding always refers to the views found when it was built.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.brirafen.admin.widget.ClearEditTextView;
import com.brirafen.admin.widget.ScanRectCoverView;
import com.brirafen.ocr.ViewFinderView;

/**
 * Abstract, so instances come only from the factories below.
 */
public abstract class ActivityBindGoodsShelfBinding extends ViewDataBinding {
  public final Button btnGoodsShelfNumberAdd;

  public final ScanRectCoverView coverView;

  public final ClearEditTextView etGoodsShelfNumber;

  public final ViewFinderView finderView;

  public final ImageView ivBack;

  public final TextView ivSetting;

  public final LinearLayout linearLayout3;

  public final ConstraintLayout parentView;

  public final RecyclerView recyclerViewOrderGoodsShelf;

  public final SwipeRefreshLayout refreshLayout;

  public final RelativeLayout rlScan;

  public final LinearLayout rlTitle;

  public final TextView textView8;

  public final TextView tvShelfNumberTitle;

  public final TextView tvTitle;

  public final View viewDetectLine;

  /**
   * Takes each view already cast by the subclass, in field-name order rather than slot order.
   * _localFieldCount goes to the base class to size its table of observed objects.
   */
  protected ActivityBindGoodsShelfBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGoodsShelfNumberAdd, ScanRectCoverView coverView,
      ClearEditTextView etGoodsShelfNumber, ViewFinderView finderView, ImageView ivBack,
      TextView ivSetting, LinearLayout linearLayout3, ConstraintLayout parentView,
      RecyclerView recyclerViewOrderGoodsShelf, SwipeRefreshLayout refreshLayout,
      RelativeLayout rlScan, LinearLayout rlTitle, TextView textView8, TextView tvShelfNumberTitle,
      TextView tvTitle, View viewDetectLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodsShelfNumberAdd = btnGoodsShelfNumberAdd;
    this.coverView = coverView;
    this.etGoodsShelfNumber = etGoodsShelfNumber;
    this.finderView = finderView;
    this.ivBack = ivBack;
    this.ivSetting = ivSetting;
    this.linearLayout3 = linearLayout3;
    this.parentView = parentView;
    this.recyclerViewOrderGoodsShelf = recyclerViewOrderGoodsShelf;
    this.refreshLayout = refreshLayout;
    this.rlScan = rlScan;
    this.rlTitle = rlTitle;
    this.textView8 = textView8;
    this.tvShelfNumberTitle = tvShelfNumberTitle;
    this.tvTitle = tvTitle;
    this.viewDetectLine = viewDetectLine;
  }

  public static ActivityBindGoodsShelfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindGoodsShelfBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_bind_goods_shelf; root gets the new tree only when attachToRoot is true,
    // and otherwise only lends layout parameters.
    return ViewDataBinding.<ActivityBindGoodsShelfBinding>inflateInternal(inflater, R.layout.activity_bind_goods_shelf, root, attachToRoot, component);
  }

  public static ActivityBindGoodsShelfBinding inflate(LayoutInflater inflater) {
    // Routes through the two-argument overload, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindGoodsShelfBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root leaves the top view's layout parameters unresolved until the caller adds it to a
    // parent.
    return ViewDataBinding.<ActivityBindGoodsShelfBinding>inflateInternal(inflater, R.layout.activity_bind_goods_shelf, null, false, component);
  }

  public static ActivityBindGoodsShelfBinding bind(View view) {
    // For a tree already inflated from this layout, such as after setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindGoodsShelfBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from activity_bind_goods_shelf.
    return (ActivityBindGoodsShelfBinding)bind(component, view, R.layout.activity_bind_goods_shelf);
  }
}
