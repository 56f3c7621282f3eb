/*
 * Gives typed access to the orders upload layout: an action button, a RecyclerView, a
 * SmartRefreshLayout and an empty-state TextView. No variables are declared, so the class holds
 * only view references and static factories. Every factory path ends in ViewDataBinding with
 * R.layout.fragment_orders_upload. Overloads without a component pass DataBindingUtil's default
 * one.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentOrdersUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final SmartRefreshLayout srlDatas;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The subclass casts each view out of its mapped bindings array before passing it here. The
   * parameter order must match those casts.
   */
  protected FragmentOrdersUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, RecyclerView rvDatas, SmartRefreshLayout srlDatas, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.rvDatas = rvDatas;
    this.srlDatas = srlDatas;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static FragmentOrdersUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersUploadBinding>inflateInternal(inflater, R.layout.fragment_orders_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersUploadBinding>inflateInternal(inflater, R.layout.fragment_orders_upload, null, false, component);
  }

  @NonNull
  public static FragmentOrdersUploadBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrdersUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrdersUploadBinding)bind(component, view, R.layout.fragment_orders_upload);
  }
}
