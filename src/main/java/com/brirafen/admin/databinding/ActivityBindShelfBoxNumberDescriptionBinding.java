/*
 * Provides inflate and bind entry points for activity_bind_shelf_box_number_description, a layout
 * whose binding exposes no view fields, only the root kept by the base class. Every overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * overloads without a component argument put in the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityBindShelfBoxNumberDescriptionBinding extends ViewDataBinding {
  protected ActivityBindShelfBoxNumberDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The base class keeps the component and root; the field count sizes its table of observed
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityBindShelfBoxNumberDescriptionBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Supplies the component registered with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindShelfBoxNumberDescriptionBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates under root and adds the tree to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBindShelfBoxNumberDescriptionBinding>inflateInternal(inflater, R.layout.activity_bind_shelf_box_number_description, root, attachToRoot, component);
  }

  public static ActivityBindShelfBoxNumberDescriptionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindShelfBoxNumberDescriptionBinding inflate(
      LayoutInflater inflater, Object component) {
    // No parent and no attaching; the caller places the returned root itself.
    return ViewDataBinding.<ActivityBindShelfBoxNumberDescriptionBinding>inflateInternal(inflater, R.layout.activity_bind_shelf_box_number_description, null, false, component);
  }

  public static ActivityBindShelfBoxNumberDescriptionBinding bind(View view) {
    // For a tree already inflated from this layout, with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindShelfBoxNumberDescriptionBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from activity_bind_shelf_box_number_description.
    return (ActivityBindShelfBoxNumberDescriptionBinding)bind(component, view, R.layout.activity_bind_shelf_box_number_description);
  }
}
