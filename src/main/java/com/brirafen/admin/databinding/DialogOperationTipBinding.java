/*
 * Exposes the cancel text, image, content and title views of the dialog_operation_tip layout and
 * provides static inflate and bind entry points for it. The cast in each helper assumes the data
 * binding lookup for that layout returns this type.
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

public abstract class DialogOperationTipBinding extends ViewDataBinding {
  public final TextView btnCancel;

  public final ImageView ivImage;

  public final TextView tvContent;

  public final TextView tvTitle;

  protected DialogOperationTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, ImageView ivImage, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static DialogOperationTipBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (DialogOperationTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_operation_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOperationTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component rather
   * than one supplied by the caller.
   */
  public static DialogOperationTipBinding bind(View view) {
    return (DialogOperationTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_operation_tip);
  }
}
