/*
 * Abstract view binding for the pop_list_itemv2 layout that exposes its tvNum TextView and static
 * bind and inflate entry points. The short overloads look up DataBindingUtil's default component
 * and delegate to deprecated overloads, which hand R.layout.pop_list_itemv2 to ViewDataBinding and
 * cast the returned binding. A concrete subclass finds tvNum in the inflated tree and supplies it
 * through the protected constructor, so the field is set once.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class PopListItemv2Binding extends ViewDataBinding {
  /**
   * Filled from the view mapped for R.id.tv_num and marked non-null, so the layout must contain
   * that id.
   */
  @NonNull
  public final TextView tvNum;

  protected PopListItemv2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
  }

  @NonNull
  public static PopListItemv2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopListItemv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static PopListItemv2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from pop_list_itemv2.
    return (PopListItemv2Binding)bind(component, view, R.layout.pop_list_itemv2);
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static PopListItemv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return (PopListItemv2Binding)inflateInternal(inflater, R.layout.pop_list_itemv2, root, attachToRoot, component);
  }

  @NonNull
  public static PopListItemv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static PopListItemv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, with no layout params
    // from a parent.
    return (PopListItemv2Binding)inflateInternal(inflater, R.layout.pop_list_itemv2, null, false, component);
  }
}
