/*
 * Gives typed access to three views of the arrival layout: a FrameLayout container, a
 * ViewFinderView from the ocr package and an ImageView ivOpenLight. Callers get an instance in one
 * of two ways: inflate builds the layout, or bind wraps a view already inflated from
 * activity_arrival. Both go through the default binding component, which returns the
 * implementation subclass.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.ViewFinderView;

public abstract class ActivityArrivalBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ViewFinderView finderView;

  public final ImageView ivOpenLight;

  protected ActivityArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ViewFinderView finderView, ImageView ivOpenLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.finderView = finderView;
    this.ivOpenLight = ivOpenLight;
  }

  /**
   * A null root with attachToRoot false, as the one-argument overload passes, leaves the inflated
   * view detached so the caller adds it itself.
   */
  public static ActivityArrivalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityArrivalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_arrival, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityArrivalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityArrivalBinding bind(View view) {
    return (ActivityArrivalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_arrival);
  }
}
