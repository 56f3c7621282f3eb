/*
 * Exposes the RecyclerView of the activity_message_notice_method layout as a final field. Static
 * methods obtain the binding either by inflating the layout or by attaching to a view already
 * inflated from it, and both paths use the default DataBindingComponent.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityMessageNoticeMethodBinding extends ViewDataBinding {
  public final RecyclerView messageNoticeMethodRecy;

  protected ActivityMessageNoticeMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView messageNoticeMethodRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageNoticeMethodRecy = messageNoticeMethodRecy;
  }

  public static ActivityMessageNoticeMethodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMessageNoticeMethodBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_notice_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageNoticeMethodBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityMessageNoticeMethodBinding bind(View view) {
    return (ActivityMessageNoticeMethodBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_notice_method);
  }
}
