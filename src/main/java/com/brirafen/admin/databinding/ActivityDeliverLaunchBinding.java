/*
 * Gives a binding for the activity_deliver_launch layout, which exposes no views as fields. Its
 * inflate overloads create the tree and bind wraps an existing one. Both go through the data
 * binding library with its default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeliverLaunchBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no views to store.
   */
  protected ActivityDeliverLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityDeliverLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityDeliverLaunchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeliverLaunchBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityDeliverLaunchBinding bind(View view) {
    // The view must be the root of an inflated activity_deliver_launch layout.
    return (ActivityDeliverLaunchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_deliver_launch);
  }
}
