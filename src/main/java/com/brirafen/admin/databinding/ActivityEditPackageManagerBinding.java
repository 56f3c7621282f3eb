/*
 * Gives typed access to the activity_edit_package_manager views (a save button, three CardView
 * containers, two ClearEditTextView inputs and a TextView) and offers static factories that
 * inflate the layout or bind a root of it that already exists. Each public factory adds
 * DataBindingUtil's default component and calls the matching deprecated overload. That overload
 * passes the layout id to ViewDataBinding and casts what comes back.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class ActivityEditPackageManagerBinding extends ViewDataBinding {
  public final Button btnSave;

  public final CardView cardExpressName;

  public final CardView cardPhone;

  public final CardView cardShelf;

  /**
   * The subclass casts the mapped view to ClearEditTextView, so the layout must declare that class
   * or a subclass of it at this position.
   */
  public final ClearEditTextView etPackageCode;

  public final ClearEditTextView etReceiverPhone;

  public final TextView tvExpressName;

  protected ActivityEditPackageManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, CardView cardExpressName, CardView cardPhone,
      CardView cardShelf, ClearEditTextView etPackageCode, ClearEditTextView etReceiverPhone,
      TextView tvExpressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.cardExpressName = cardExpressName;
    this.cardPhone = cardPhone;
    this.cardShelf = cardShelf;
    this.etPackageCode = etPackageCode;
    this.etReceiverPhone = etReceiverPhone;
    this.tvExpressName = tvExpressName;
  }

  public static ActivityEditPackageManagerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the returned binding's root is
   * not added to it.
   */
  public static ActivityEditPackageManagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPackageManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPackageManagerBinding bind(View view, Object component) {
    return (ActivityEditPackageManagerBinding)bind(component, view, R.layout.activity_edit_package_manager);
  }

  @Deprecated
  public static ActivityEditPackageManagerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityEditPackageManagerBinding)inflateInternal(inflater, R.layout.activity_edit_package_manager, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEditPackageManagerBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityEditPackageManagerBinding)inflateInternal(inflater, R.layout.activity_edit_package_manager, null, false, component);
  }
}
