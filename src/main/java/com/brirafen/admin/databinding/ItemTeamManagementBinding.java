/*
 * Declares the name and phone number views of the item_team_management layout together with the
 * TeamInfoBean shown in them, and gives static bind and inflate helpers. setViewModel is abstract
 * so the subclass can register for the bean's changes and store it; getViewModel returns whatever
 * mViewModel last held, null before any bean is set. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding.bind or
 * inflateInternal with the layout id.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.TeamInfoBean;

public abstract class ItemTeamManagementBinding extends ViewDataBinding {
  /**
   * Written by ItemTeamManagementBindingImpl.setViewModel and read by its rebind pass.
   */
  protected TeamInfoBean mViewModel;

  public final TextView tvName;

  public final TextView tvPhoneNumber;

  protected ItemTeamManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * ItemTeamManagementBindingImpl registers a listener on the bean, stores it in mViewModel and
   * schedules a rebind.
   */
  public abstract void setViewModel(TeamInfoBean viewModel);

  public TeamInfoBean getViewModel() {
    return mViewModel;
  }

  public static ItemTeamManagementBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTeamManagementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamManagementBinding bind(View view, Object component) {
    return (ItemTeamManagementBinding)bind(component, view, R.layout.item_team_management);
  }

  @Deprecated
  public static ItemTeamManagementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemTeamManagementBinding)inflateInternal(inflater, R.layout.item_team_management, root, attachToRoot, component);
  }

  public static ItemTeamManagementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTeamManagementBinding inflate(LayoutInflater inflater, Object component) {
    return (ItemTeamManagementBinding)inflateInternal(inflater, R.layout.item_team_management, null, false, component);
  }
}
