/*
 * Declares the typed binding for the activity_delay_detail layout and exposes its RecyclerView as
 * rlDelay. The three non-deprecated factories fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads pass R.layout.activity_delay_detail to
 * ViewDataBinding's inflateInternal or bind.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityDelayDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlDelay;

  /**
   * Subclasses pass in the RecyclerView taken from their mapped bindings, along with the number of
   * observed local fields.
   */
  protected ActivityDelayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlDelay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDelay = rlDelay;
  }

  @NonNull
  public static ActivityDelayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDelayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDelayDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDelayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDelayDetailBinding>inflateInternal(inflater, R.layout.activity_delay_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDelayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is left detached.
    return ViewDataBinding.<ActivityDelayDetailBinding>inflateInternal(inflater, R.layout.activity_delay_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDelayDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells bind which layout the view is expected to come from.
    return (ActivityDelayDetailBinding)bind(component, view, R.layout.activity_delay_detail);
  }
}
