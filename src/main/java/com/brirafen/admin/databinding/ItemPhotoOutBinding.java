/*
 * Declares the item_photo_out binding: a remove Button and a content ImageView held as final
 * fields, with no data variables. inflate creates a new tree from the layout, and bind wraps one
 * already inflated. The constructor stores the two views in parameter order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemPhotoOutBinding extends ViewDataBinding {
  public final Button btnRemove;

  public final ImageView ivContent;

  protected ItemPhotoOutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnRemove, ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.ivContent = ivContent;
  }

  public static ItemPhotoOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a non-null root leaves the new view unattached but gives it layout
    // parameters for root.
    return (ItemPhotoOutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_out, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhotoOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPhotoOutBinding bind(View view) {
    return (ItemPhotoOutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_photo_out);
  }
}
