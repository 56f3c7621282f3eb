/*
 * Holds the select image and time text of the item_select_monitor_time layout and offers static
 * ways to get the binding from an existing view or by inflating the layout. The overloads without
 * a component fill in DataBindingUtil's default one and delegate to the deprecated overloads,
 * which pass the layout id to ViewDataBinding's bind or inflateInternal and cast the result.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemSelectMonitorTimeBinding extends ViewDataBinding {
  public final ImageView ivSelect;

  public final TextView tvTime;

  /**
   * Stores the two views located by the subclass; nothing is bound from data here.
   */
  protected ItemSelectMonitorTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSelect, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvTime = tvTime;
  }

  public static ItemSelectMonitorTimeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSelectMonitorTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the row is not added to root, but root still supplies its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectMonitorTimeBinding bind(View view, Object component) {
    return (ItemSelectMonitorTimeBinding)bind(component, view, R.layout.item_select_monitor_time);
  }

  @Deprecated
  public static ItemSelectMonitorTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemSelectMonitorTimeBinding)inflateInternal(inflater, R.layout.item_select_monitor_time, root, attachToRoot, component);
  }

  public static ItemSelectMonitorTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectMonitorTimeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent, so no layout parameters are applied at inflation.
    return (ItemSelectMonitorTimeBinding)inflateInternal(inflater, R.layout.item_select_monitor_time, null, false, component);
  }
}
