/*
 * Exposes the refreshable list of the agree-delivery fragment layout as two public fields and
 * gives static ways to create the binding. Overloads without a component use the default one.
 * Every path ends in inflateInternal or the library's bind for this layout's ID, and the result is
 * cast to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentAgreeDeliveryBinding extends ViewDataBinding {
  /**
   * The list inside the refresh layout, assigned once in the constructor.
   */
  public final RecyclerView recyclerView;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library; callers attach refresh and
   * load listeners through this field.
   */
  public final SmartRefreshLayout refreshLayout;

  protected FragmentAgreeDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates without a parent and without attaching, delegating to the component overload.
   */
  public static FragmentAgreeDeliveryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreeDeliveryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a null root, attachToRoot has no effect, as with LayoutInflater.
    return (FragmentAgreeDeliveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agree_delivery, root, attachToRoot, component);
  }

  public static FragmentAgreeDeliveryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreeDeliveryBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentAgreeDeliveryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_agree_delivery, null, false, component);
  }

  /**
   * Binds a view that has already been inflated; the view must belong to this layout.
   */
  public static FragmentAgreeDeliveryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgreeDeliveryBinding bind(View view, Object component) {
    return (FragmentAgreeDeliveryBinding)bind(component, view, R.layout.fragment_agree_delivery);
  }
}
