/*
 * Holds the four views of the item_select_mobile layout, a select image plus name, phone and
 * address texts, and gives static ways to obtain the binding, either from an already inflated view
 * or by inflating the layout. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one, and those hand the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemSelectMobileBinding extends ViewDataBinding {
  public final ImageView ivSelect;

  public final TextView tvAddress;

  public final TextView tvName;

  public final TextView tvPhone;

  /**
   * The views arrive already found by the subclass; the constructor only stores them.
   */
  protected ItemSelectMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvAddress, TextView tvName, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  public static ItemSelectMobileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false root only supplies its
   * layout parameters.
   */
  public static ItemSelectMobileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectMobileBinding bind(View view, Object component) {
    return (ItemSelectMobileBinding)bind(component, view, R.layout.item_select_mobile);
  }

  @Deprecated
  public static ItemSelectMobileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemSelectMobileBinding)inflateInternal(inflater, R.layout.item_select_mobile, root, attachToRoot, component);
  }

  public static ItemSelectMobileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectMobileBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so no container layout parameters are applied until the row is
    // added somewhere.
    return (ItemSelectMobileBinding)inflateInternal(inflater, R.layout.item_select_mobile, null, false, component);
  }
}
