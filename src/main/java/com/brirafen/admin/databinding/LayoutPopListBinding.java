/*
 * Holds the RecyclerView of the layout_pop_list layout. It creates instances by inflating that
 * layout, or binding an already inflated root, through the default DataBindingComponent.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class LayoutPopListBinding extends ViewDataBinding {
  public final RecyclerView rvDatas;

  protected LayoutPopListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvDatas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDatas = rvDatas;
  }

  public static LayoutPopListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return (LayoutPopListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_pop_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutPopListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPopListBinding bind(View view) {
    // The view should be the inflated root of layout_pop_list.
    return (LayoutPopListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_pop_list);
  }
}
