/*
 * Typed handle on the view tree of R.layout.fragment_bluetooth that exposes its two RecyclerViews
 * and three TextViews as final fields, each assigned once in the constructor. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id. The overloads taking no
 * component pass DataBindingUtil.getDefaultComponent(). bind(View) works the same way on an
 * already inflated view through the base class bind.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class FragmentBluetoothBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewNoPairDevice;

  @NonNull
  public final RecyclerView recyclerViewPairDevice;

  @NonNull
  public final TextView tvNoPairRefresh;

  @NonNull
  public final TextView tvNoPairTitle;

  @NonNull
  public final TextView tvPairTitle;

  /**
   * Subclasses must pass the views in this parameter order, and _localFieldCount goes straight to
   * the base class.
   */
  protected FragmentBluetoothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewNoPairDevice, RecyclerView recyclerViewPairDevice,
      TextView tvNoPairRefresh, TextView tvNoPairTitle, TextView tvPairTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewNoPairDevice = recyclerViewNoPairDevice;
    this.recyclerViewPairDevice = recyclerViewPairDevice;
    this.tvNoPairRefresh = tvNoPairRefresh;
    this.tvNoPairTitle = tvNoPairTitle;
    this.tvPairTitle = tvPairTitle;
  }

  /**
   * Shorthand for inflating with no parent and no attach, using the default component.
   */
  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is created with a null parent and false attach, so the caller must place the root
    // view.
    return ViewDataBinding.<FragmentBluetoothBinding>inflateInternal(inflater, R.layout.fragment_bluetooth, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBluetoothBinding>inflateInternal(inflater, R.layout.fragment_bluetooth, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from fragment_bluetooth, using the default component.
   */
  public static FragmentBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBluetoothBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_bluetooth.
    return (FragmentBluetoothBinding)bind(component, view, R.layout.fragment_bluetooth);
  }
}
