/*
 * Gives typed access to the activity_smart_shelf_box_number_auto_dispatch_description layout,
 * whose only exposed view is appCompatImageView and which has no view model. Every inflate and
 * bind overload ends in the base class's inflateInternal or bind with that layout id and casts the
 * result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView;

  protected ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView appCompatImageView) {
    // Stores the image view that the subclass found in the inflated tree; _localFieldCount is
    // passed straight to the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView = appCompatImageView;
  }

  @NonNull
  public static ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  @NonNull
  public static ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding)inflateInternal(inflater, R.layout.activity_smart_shelf_box_number_auto_dispatch_description, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout root's own layout parameters are not applied
    // until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  @NonNull
  public static ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding)inflateInternal(inflater, R.layout.activity_smart_shelf_box_number_auto_dispatch_description, null, false, component);
  }

  /** @deprecated */
  @Deprecated
  public static ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind takes the component first, then the view, then the layout id that
    // selects the binding class.
    return (ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding)bind(component, view, R.layout.activity_smart_shelf_box_number_auto_dispatch_description);
  }

  public static ActivitySmartShelfBoxNumberAutoDispatchDescriptionBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
