/*
 * Gives typed, named access to the views of R.layout.activity_transaction, built either by
 * inflating that layout or by binding a view already inflated from it. Each of the six static
 * factories ends in ViewDataBinding.inflateInternal or the inherited bind with the same layout id,
 * and substitutes DataBindingUtil.getDefaultComponent() where no component is passed. The
 * protected constructor fills the eight view fields once. ActivityTransactionBindingImpl calls it
 * after looking the views up, so the fields are set before any factory returns.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTransactionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityTransactionDate;

  @NonNull
  public final TextView activityTransactionDatetime;

  @NonNull
  public final TextView activityTransactionIn;

  @NonNull
  public final TextView activityTransactionOut;

  @NonNull
  public final RecyclerView activityTransactionRecy;

  @NonNull
  public final SmartRefreshLayout activityTransactionRefresh;

  @NonNull
  public final RelativeLayout activityTransactionTop;

  @NonNull
  public final TextView activityTransactionType;

  /**
   * The parameters follow the alphabetical order of the field names. _localFieldCount is how many
   * observable slots the base class allocates, and ActivityTransactionBindingImpl passes 0.
   */
  protected ActivityTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView activityTransactionDate, TextView activityTransactionDatetime,
      TextView activityTransactionIn, TextView activityTransactionOut,
      RecyclerView activityTransactionRecy, SmartRefreshLayout activityTransactionRefresh,
      RelativeLayout activityTransactionTop, TextView activityTransactionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTransactionDate = activityTransactionDate;
    this.activityTransactionDatetime = activityTransactionDatetime;
    this.activityTransactionIn = activityTransactionIn;
    this.activityTransactionOut = activityTransactionOut;
    this.activityTransactionRecy = activityTransactionRecy;
    this.activityTransactionRefresh = activityTransactionRefresh;
    this.activityTransactionTop = activityTransactionTop;
    this.activityTransactionType = activityTransactionType;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must place,
    // for example through setContentView.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, null, false, component);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as the single-argument form, keeping root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated root; with attachToRoot
    // true, the inflated tree is also added to it.
    return ViewDataBinding.<ActivityTransactionBinding>inflateInternal(inflater, R.layout.activity_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one. The layout id must match how the view was
    // built, since it selects which binding class is created for the cast.
    return (ActivityTransactionBinding)bind(component, view, R.layout.activity_transaction);
  }
}
