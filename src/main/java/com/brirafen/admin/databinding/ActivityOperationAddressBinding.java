/*
 * Holds the Button and the EditText of the activity_operation_address layout in final fields.
 * Static inflate and bind helpers go through ViewDataBinding using the default
 * DataBindingComponent.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityOperationAddressBinding extends ViewDataBinding {
  public final Button btnSave;

  public final EditText etAddress;

  protected ActivityOperationAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, EditText etAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etAddress = etAddress;
  }

  public static ActivityOperationAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates activity_operation_address and returns its binding, which is cast
    // to this type.
    return (ActivityOperationAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_operation_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOperationAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOperationAddressBinding bind(View view) {
    // Builds a binding over a view that was already inflated from activity_operation_address.
    return (ActivityOperationAddressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_operation_address);
  }
}
