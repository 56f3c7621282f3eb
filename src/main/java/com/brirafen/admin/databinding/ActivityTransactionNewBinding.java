/*
 * Typed holder for the ten views of R.layout.activity_transaction_new, reached through the static
 * inflate and bind factories. Every factory funnels into ViewDataBinding.inflateInternal or the
 * inherited bind with that layout id, passing DataBindingUtil.getDefaultComponent() when the
 * caller gives no component. ActivityTransactionNewBindingImpl looks the views up and hands them
 * to the protected constructor, which fills each final field once. Of the view ids here, only
 * activity_transaction_top is also used by the activity_transaction layout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityTransactionNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityTransactionTop;

  @NonNull
  public final ImageView btnTransactionDate;

  @NonNull
  public final TextView btnTransactionType;

  @NonNull
  public final LinearLayout llAmountstat;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final SmartRefreshLayout srlDatas;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMoneyIn;

  @NonNull
  public final TextView tvMoneyOut;

  @NonNull
  public final TextView tvTransactionDatetime;

  /**
   * Parameters are in alphabetical order of field name, and the subclass maps each array slot to
   * its position here. _localFieldCount arrives as 0, so no observable slots are allocated.
   */
  protected ActivityTransactionNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityTransactionTop, ImageView btnTransactionDate,
      TextView btnTransactionType, LinearLayout llAmountstat, RecyclerView rvDatas,
      SmartRefreshLayout srlDatas, TextView tvEmpty, TextView tvMoneyIn, TextView tvMoneyOut,
      TextView tvTransactionDatetime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTransactionTop = activityTransactionTop;
    this.btnTransactionDate = btnTransactionDate;
    this.btnTransactionType = btnTransactionType;
    this.llAmountstat = llAmountstat;
    this.rvDatas = rvDatas;
    this.srlDatas = srlDatas;
    this.tvEmpty = tvEmpty;
    this.tvMoneyIn = tvMoneyIn;
    this.tvMoneyOut = tvMoneyOut;
    this.tvTransactionDatetime = tvTransactionDatetime;
  }

  @NonNull
  public static ActivityTransactionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityTransactionNewBinding>inflateInternal(inflater, R.layout.activity_transaction_new, null, false, component);
  }

  @NonNull
  public static ActivityTransactionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true, the inflated tree is also added to
    // it.
    return ViewDataBinding.<ActivityTransactionNewBinding>inflateInternal(inflater, R.layout.activity_transaction_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from R.layout.activity_transaction_new. A view from
    // another layout does not yield this binding type, so the cast depends on that match.
    return (ActivityTransactionNewBinding)bind(component, view, R.layout.activity_transaction_new);
  }
}
