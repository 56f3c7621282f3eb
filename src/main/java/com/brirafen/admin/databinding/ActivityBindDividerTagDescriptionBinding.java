/*
 * Provides inflate and bind entry points for activity_bind_divider_tag_description, a layout whose
 * binding exposes no view fields, only the root held by the base class. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component argument put in the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityBindDividerTagDescriptionBinding extends ViewDataBinding {
  protected ActivityBindDividerTagDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The field count sizes the base class's table of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityBindDividerTagDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDividerTagDescriptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates under root and adds the tree to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBindDividerTagDescriptionBinding>inflateInternal(inflater, R.layout.activity_bind_divider_tag_description, root, attachToRoot, component);
  }

  public static ActivityBindDividerTagDescriptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDividerTagDescriptionBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<ActivityBindDividerTagDescriptionBinding>inflateInternal(inflater, R.layout.activity_bind_divider_tag_description, null, false, component);
  }

  public static ActivityBindDividerTagDescriptionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindDividerTagDescriptionBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from activity_bind_divider_tag_description.
    return (ActivityBindDividerTagDescriptionBinding)bind(component, view, R.layout.activity_bind_divider_tag_description);
  }
}
