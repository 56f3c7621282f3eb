/*
 * Abstract typed handle for the activity_retention_recycle layout. It holds one Button and four
 * TextViews as final fields, which ActivityRetentionRecycleBindingImpl fills once. The static
 * factories inflate the layout, or bind an existing view, through the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityRetentionRecycleBinding extends ViewDataBinding {
  public final Button btnCommit;

  /**
   * The four TextViews fill slots 2 to 5: begin time, end time, out type and send info.
   */
  public final TextView tvBegintime;

  public final TextView tvEndtime;

  public final TextView tvOuttype;

  public final TextView tvSendinfo;

  /**
   * Parameter order is tied to slots 1 to 5 in the implementation. Swapping two TextViews would
   * not be caught by the compiler.
   */
  protected ActivityRetentionRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, TextView tvBegintime, TextView tvEndtime, TextView tvOuttype, TextView tvSendinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.tvBegintime = tvBegintime;
    this.tvEndtime = tvEndtime;
    this.tvOuttype = tvOuttype;
    this.tvSendinfo = tvSendinfo;
  }

  public static ActivityRetentionRecycleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The library creates the implementation matching this layout id.
    return (ActivityRetentionRecycleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_retention_recycle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRetentionRecycleBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityRetentionRecycleBinding bind(View view) {
    // Attaches this binding type to a view that is already inflated.
    return (ActivityRetentionRecycleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_retention_recycle);
  }
}
