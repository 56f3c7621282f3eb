/*
 * Declares the binding for the divider-tag row layout, which holds its remove button, tag-info
 * container and three text views for the divider tag number, item number and shelf number. It
 * declares no model variable, so the views are exposed as public final fields for callers to fill.
 * Every static inflate and bind helper resolves to R.layout.item_bind_divider_tag, and the
 * overloads without a component use DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemBindDividerTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final LinearLayout llTagsInfo;

  @NonNull
  public final TextView tvDividerTagnumber;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvShelfNumber;

  /**
   * Receives the five views already located by a concrete binding, and passes the local field
   * count through to ViewDataBinding.
   */
  protected ItemBindDividerTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRemove, LinearLayout llTagsInfo, TextView tvDividerTagnumber,
      TextView tvItemNumber, TextView tvShelfNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.llTagsInfo = llTagsInfo;
    this.tvDividerTagnumber = tvDividerTagnumber;
    this.tvItemNumber = tvItemNumber;
    this.tvShelfNumber = tvShelfNumber;
  }

  @NonNull
  public static ItemBindDividerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. When attachToRoot is true, the inflated
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindDividerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBindDividerTagBinding>inflateInternal(inflater, R.layout.item_bind_divider_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBindDividerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBindDividerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ItemBindDividerTagBinding>inflateInternal(inflater, R.layout.item_bind_divider_tag, null, false, component);
  }

  public static ItemBindDividerTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindDividerTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches this binding type to a view that was already inflated from the divider-tag layout.
    return (ItemBindDividerTagBinding)bind(component, view, R.layout.item_bind_divider_tag);
  }
}
