/*
 * Abstract view binding for the layout_team_add_menu layout, with static bind and inflate entry
 * points that a concrete subclass backs. The short overloads fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.layout_team_add_menu to
 * ViewDataBinding's bind or inflateInternal and cast the result. The layout exposes no child views
 * or variables, so callers reach its views only through getRoot().
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class LayoutTeamAddMenuBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 0.
   */
  protected LayoutTeamAddMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LayoutTeamAddMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTeamAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static LayoutTeamAddMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of inflating one, and the cast holds only when
    // that view came from layout_team_add_menu.
    return (LayoutTeamAddMenuBinding)bind(component, view, R.layout.layout_team_add_menu);
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static LayoutTeamAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTeamAddMenuBinding)inflateInternal(inflater, R.layout.layout_team_add_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTeamAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static LayoutTeamAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, and the root gets no
    // layout params from a parent.
    return (LayoutTeamAddMenuBinding)inflateInternal(inflater, R.layout.layout_team_add_menu, null, false, component);
  }
}
