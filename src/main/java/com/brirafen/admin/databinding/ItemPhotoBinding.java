/*
 * Declares the item_photo binding, whose only field is the content ImageView; it has no data
 * variables. inflate builds a new tree from the layout, and bind wraps one already inflated.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  public final ImageView ivContent;

  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivContent = ivContent;
  }

  public static ItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component; attachToRoot decides whether root receives the
    // new view.
    return (ItemPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPhotoBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemPhotoBinding bind(View view) {
    return (ItemPhotoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_photo);
  }
}
