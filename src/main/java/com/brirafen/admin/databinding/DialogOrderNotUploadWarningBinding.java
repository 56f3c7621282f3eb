/*
 * Gives typed access to the nine views of the dialog_order_not_upload_warning layout, including a
 * custom ProgressView, so dialog code can read and change them without looking them up by id. The
 * static helpers either inflate that layout or bind an existing view through the default
 * component, then cast the result to this type. Subclasses do the actual lookup and call the
 * protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ProgressView;

public abstract class DialogOrderNotUploadWarningBinding extends ViewDataBinding {
  public final TextView dialogMsgCancel;

  public final TextView dialogMsgEnter;

  public final ImageView ivCommonClose;

  public final ImageView ivSelector;

  public final ImageView ivStatusIcon;

  public final LinearLayout llRemember;

  /**
   * This is a project widget rather than a platform view, so the view supplied for this field must
   * be a ProgressView, or the cast that produces it fails.
   */
  public final ProgressView progressStatusIcon;

  public final TextView tvMessage;

  public final TextView tvMessageHint;

  protected DialogOrderNotUploadWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogMsgCancel, TextView dialogMsgEnter, ImageView ivCommonClose, ImageView ivSelector, ImageView ivStatusIcon, LinearLayout llRemember, ProgressView progressStatusIcon, TextView tvMessage, TextView tvMessageHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogMsgCancel = dialogMsgCancel;
    this.dialogMsgEnter = dialogMsgEnter;
    this.ivCommonClose = ivCommonClose;
    this.ivSelector = ivSelector;
    this.ivStatusIcon = ivStatusIcon;
    this.llRemember = llRemember;
    this.progressStatusIcon = progressStatusIcon;
    this.tvMessage = tvMessage;
    this.tvMessageHint = tvMessageHint;
  }

  public static DialogOrderNotUploadWarningBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root at once; with false, root only
    // supplies layout params.
    return (DialogOrderNotUploadWarningBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_order_not_upload_warning, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOrderNotUploadWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOrderNotUploadWarningBinding bind(View view) {
    return (DialogOrderNotUploadWarningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_order_not_upload_warning);
  }
}
