/*
 * Abstract typed handle for the activity_select_areas layout. It exposes a RecyclerView and a
 * TextView as final fields that ActivitySelectAreasBindingImpl fills once. The static factories
 * either inflate the layout or bind an existing view through the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivitySelectAreasBinding extends ViewDataBinding {
  /**
   * Bound from slot 1. This class does not attach any adapter.
   */
  public final RecyclerView recyclerViewAreas;

  /**
   * Bound from slot 2.
   */
  public final TextView tvNextStep;

  /**
   * The argument order must follow slots 1 and 2 in the implementation.
   */
  protected ActivitySelectAreasBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewAreas, TextView tvNextStep) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewAreas = recyclerViewAreas;
    this.tvNextStep = tvNextStep;
  }

  public static ActivitySelectAreasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The library creates the implementation for this layout id.
    return (ActivitySelectAreasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_select_areas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectAreasBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectAreasBinding bind(View view) {
    // Wraps an already inflated view of this layout.
    return (ActivitySelectAreasBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_select_areas);
  }
}
