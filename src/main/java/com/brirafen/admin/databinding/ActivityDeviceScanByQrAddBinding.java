/*
 * Exposes the button and text view of the QR-scan add-device layout as final fields and supplies
 * the inflate and bind entry points for that layout. Both inflate overloads go through the data
 * binding library with the default component; the one-argument form inflates without a parent.
 * bind turns an existing view of this layout into a binding.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeviceScanByQrAddBinding extends ViewDataBinding {
  public final Button btnEditDeviceid;

  public final TextView tvCameratip;

  /**
   * Receives views already located and cast by the implementation, and passes the local field
   * count to the base class unchanged.
   */
  protected ActivityDeviceScanByQrAddBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnEditDeviceid, TextView tvCameratip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditDeviceid = btnEditDeviceid;
    this.tvCameratip = tvCameratip;
  }

  public static ActivityDeviceScanByQrAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityDeviceScanByQrAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_scan_by_qr_add, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceScanByQrAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceScanByQrAddBinding bind(View view) {
    return (ActivityDeviceScanByQrAddBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_scan_by_qr_add);
  }
}
