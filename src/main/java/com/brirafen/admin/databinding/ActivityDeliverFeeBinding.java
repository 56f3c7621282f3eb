/*
 * Holds typed references to the container, the top bar and the four text views of the
 * activity_deliver_fee layout. It offers inflate overloads that create the tree and a bind method
 * that wraps an existing one. All of them go through the data binding library with its default
 * component, which supplies the views to the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeliverFeeBinding extends ViewDataBinding {
  /**
   * The FrameLayout with id flContainer.
   */
  public final FrameLayout flContainer;

  public final LinearLayout llTop;

  public final TextView tvCount;

  public final TextView tvLeft;

  public final TextView tvRight;

  public final TextView tvSetting;

  /**
   * A subclass passes the six views in field order, and each is stored once because the fields are
   * final.
   */
  protected ActivityDeliverFeeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, LinearLayout llTop, TextView tvCount, TextView tvLeft, TextView tvRight, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llTop = llTop;
    this.tvCount = tvCount;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSetting = tvSetting;
  }

  public static ActivityDeliverFeeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates the activity_deliver_fee resource and casts the returned binding.
    return (ActivityDeliverFeeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_fee, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeliverFeeBinding inflate(LayoutInflater inflater) {
    // Gives a detached root, since the parent is null and attachToRoot is false.
    return inflate(inflater, null, false);
  }

  public static ActivityDeliverFeeBinding bind(View view) {
    // For a view that was inflated from activity_deliver_fee elsewhere.
    return (ActivityDeliverFeeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_deliver_fee);
  }
}
