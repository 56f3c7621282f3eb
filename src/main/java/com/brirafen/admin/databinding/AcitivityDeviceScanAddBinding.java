/*
 * Holds typed references to six views of the acitivity_device_scan_add layout plus the int
 * variable pdaDevice, and offers static factories that build an instance by inflating that layout
 * or by binding a view tree that already exists. The factories that take no component use
 * DataBindingUtil's default component and pass it to the deprecated overloads, which call into
 * ViewDataBinding and cast the result to this type. Storing pdaDevice and scheduling the view
 * refresh are left to a subclass through the abstract setter.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.ViewFinderView;

public abstract class AcitivityDeviceScanAddBinding extends ViewDataBinding {
  public final FrameLayout activitySecond;

  public final Button btnEditDeviceid;

  public final ViewFinderView finderView;

  public final LinearLayout llPdaType;

  public final ImageView openLight;

  public final FrameLayout parentView;

  /**
   * Last value passed to setPdaDevice, returned unchanged by getPdaDevice; it is 0 until a value
   * is set.
   */
  protected int mPdaDevice;

  protected AcitivityDeviceScanAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout activitySecond, Button btnEditDeviceid, ViewFinderView finderView,
      LinearLayout llPdaType, ImageView openLight, FrameLayout parentView) {
    // The superclass gets the component, root view and count of observed local fields first; each
    // view reference is then stored once in a final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitySecond = activitySecond;
    this.btnEditDeviceid = btnEditDeviceid;
    this.finderView = finderView;
    this.llPdaType = llPdaType;
    this.openLight = openLight;
    this.parentView = parentView;
  }

  public abstract void setPdaDevice(int pdaDevice);

  public int getPdaDevice() {
    return mPdaDevice;
  }

  public static AcitivityDeviceScanAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivityDeviceScanAddBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding returned for R.layout.acitivity_device_scan_add is this type;
    // pairing another layout id with this cast would throw ClassCastException.
    return (AcitivityDeviceScanAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.acitivity_device_scan_add, root, attachToRoot, component);
  }

  public static AcitivityDeviceScanAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivityDeviceScanAddBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated root is left unattached and the
    // caller must add binding.getRoot() to a container itself.
    return (AcitivityDeviceScanAddBinding) ViewDataBinding.inflateInternal(inflater, R.layout.acitivity_device_scan_add, null, false, component);
  }

  public static AcitivityDeviceScanAddBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivityDeviceScanAddBinding bind(View view, Object component) {
    return (AcitivityDeviceScanAddBinding)bind(component, view, R.layout.acitivity_device_scan_add);
  }
}
