/*
 * Abstract typed handle for the activity_robot_empty layout with no view fields. It offers inflate
 * and bind factories that go through the default binding component and cast the result to this
 * type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityRobotEmptyBinding extends ViewDataBinding {
  protected ActivityRobotEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityRobotEmptyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new views are added under root.
    return (ActivityRobotEmptyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_robot_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRobotEmptyBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static ActivityRobotEmptyBinding bind(View view) {
    // Wraps a view that was already inflated from this layout.
    return (ActivityRobotEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_robot_empty);
  }
}
