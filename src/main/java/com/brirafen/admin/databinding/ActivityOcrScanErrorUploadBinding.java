/*
 * Exposes eight views of the activity_ocr_scan_error_upload layout as final fields, each set once
 * by the constructor: a Button, an ImageView, three TextViews, two LinearLayouts and a plain View.
 * Static inflate and bind helpers use the default DataBindingComponent and cast the result to this
 * type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityOcrScanErrorUploadBinding extends ViewDataBinding {
  public final Button butSubmit;

  public final ImageView ivImg;

  public final TextView ivOpenCamera;

  public final LinearLayout llOrderNoIdentifyError;

  public final LinearLayout llPhoneIdentifyError;

  /**
   * Typed only as View, so callers that need a subclass method must cast it.
   */
  public final View openCamera;

  public final TextView tvOrderNoIdentifyError;

  public final TextView tvPhoneIdentifyError;

  /**
   * Argument order must match the casts in the implementing constructor: Button, ImageView,
   * TextView, two LinearLayouts, View, then two TextViews.
   */
  protected ActivityOcrScanErrorUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button butSubmit, ImageView ivImg, TextView ivOpenCamera, LinearLayout llOrderNoIdentifyError, LinearLayout llPhoneIdentifyError, View openCamera, TextView tvOrderNoIdentifyError, TextView tvPhoneIdentifyError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.butSubmit = butSubmit;
    this.ivImg = ivImg;
    this.ivOpenCamera = ivOpenCamera;
    this.llOrderNoIdentifyError = llOrderNoIdentifyError;
    this.llPhoneIdentifyError = llPhoneIdentifyError;
    this.openCamera = openCamera;
    this.tvOrderNoIdentifyError = tvOrderNoIdentifyError;
    this.tvPhoneIdentifyError = tvPhoneIdentifyError;
  }

  public static ActivityOcrScanErrorUploadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityOcrScanErrorUploadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_ocr_scan_error_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Convenience form with no parent: the root is not attached and gets no parent layout params.
   */
  public static ActivityOcrScanErrorUploadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOcrScanErrorUploadBinding bind(View view) {
    return (ActivityOcrScanErrorUploadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_ocr_scan_error_upload);
  }
}
