/*
 * Gives typed access to the activity_shelves layout, whose only exposed view is a root
 * FrameLayout, through a ViewDataBinding subclass. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_shelves. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), so callers rarely need the
 * deprecated forms.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityShelvesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected ActivityShelvesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static ActivityShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShelvesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShelvesBinding>inflateInternal(inflater, R.layout.activity_shelves, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShelvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityShelvesBinding>inflateInternal(inflater, R.layout.activity_shelves, null, false, component);
  }

  @NonNull
  public static ActivityShelvesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShelvesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShelvesBinding)bind(component, view, R.layout.activity_shelves);
  }
}
