/*
 * Declares the binding contract for the item_net_test_record layout: five TextViews that callers
 * can reach directly, plus a NetworkDetectionInfo model. Callers create it through inflate, or
 * wrap an already inflated view through bind, and then supply the model with setViewModel. The
 * concrete subclass turns model fields into text and text color and refreshes them when the model
 * reports changes.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.NetworkDetectionInfo;

public abstract class ItemNetTestRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDelayTime;

  @NonNull
  public final TextView tvItemLabel;

  @NonNull
  public final TextView tvPacketLossRate;

  @NonNull
  public final TextView tvTime;

  /**
   * Protected and written only through setViewModel; getViewModel returns it unchanged and returns
   * null before a model is set.
   */
  @Bindable
  protected NetworkDetectionInfo mViewModel;

  protected ItemNetTestRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvComment, TextView tvDelayTime, TextView tvItemLabel, TextView tvPacketLossRate,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComment = tvComment;
    this.tvDelayTime = tvDelayTime;
    this.tvItemLabel = tvItemLabel;
    this.tvPacketLossRate = tvPacketLossRate;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable NetworkDetectionInfo viewModel);

  @Nullable
  public NetworkDetectionInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemNetTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component; the four-argument form performs the inflation itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNetTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNetTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNetTestRecordBinding>inflateInternal(inflater, R.layout.item_net_test_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNetTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ItemNetTestRecordBinding>inflateInternal(inflater, R.layout.item_net_test_record, null, false, component);
  }

  public static ItemNetTestRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_net_test_record instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNetTestRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNetTestRecordBinding)bind(component, view, R.layout.item_net_test_record);
  }
}
