/*
 * Exposes six capture-screen views: two FrameLayouts, three ImageViews (ivBack, ivBack2 and
 * openLight) and the TextView tvShoushu. inflate creates the layout together with the binding.
 * bind wraps a tree already inflated from activity_capture. The constructor stores whatever views
 * it is given without checking them.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityCaptureBinding extends ViewDataBinding {
  public final FrameLayout activitySecond;

  public final FrameLayout flMyContainer;

  public final ImageView ivBack;

  public final ImageView ivBack2;

  public final ImageView openLight;

  public final TextView tvShoushu;

  /**
   * Parameters run in alphabetical field order, and the implementation's slot numbers follow it:
   * bindings[1] becomes activitySecond and bindings[6] becomes tvShoushu.
   */
  protected ActivityCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout activitySecond, FrameLayout flMyContainer, ImageView ivBack, ImageView ivBack2, ImageView openLight, TextView tvShoushu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySecond = activitySecond;
    this.flMyContainer = flMyContainer;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.openLight = openLight;
    this.tvShoushu = tvShoushu;
  }

  /**
   * inflateInternal inflates R.layout.activity_capture with the default component and returns the
   * binding it mapped.
   */
  public static ActivityCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityCaptureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_capture, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCaptureBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCaptureBinding bind(View view) {
    return (ActivityCaptureBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_capture);
  }
}
