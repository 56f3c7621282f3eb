/*
 * Binds the base-scan layout, which exposes a single named view, the FrameLayout frame. inflate
 * creates the layout along with the binding. bind wraps a tree already inflated from
 * activity_base_scan.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityBaseScanBinding extends ViewDataBinding {
  public final FrameLayout frame;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its observable-field
   * tracking from it.
   */
  protected ActivityBaseScanBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

  public static ActivityBaseScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityBaseScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBaseScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseScanBinding bind(View view) {
    return (ActivityBaseScanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base_scan);
  }
}
