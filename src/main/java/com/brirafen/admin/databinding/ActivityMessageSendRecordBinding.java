/*
 * Holds the RecyclerView from the activity_message_send_record layout and supplies factories that
 * inflate that layout or bind a view built from it. Each factory goes through the default
 * DataBindingUtil component and casts the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityMessageSendRecordBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ActivityMessageSendRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static ActivityMessageSendRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMessageSendRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_send_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageSendRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageSendRecordBinding bind(View view) {
    // The layout id is passed so that binding resolves the class for activity_message_send_record
    // before the result is cast.
    return (ActivityMessageSendRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_send_record);
  }
}
