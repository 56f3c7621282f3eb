/*
 * Declares the item_permissioninfo binding, which holds an icon ImageView plus content and title
 * TextViews and has no data variables. inflate builds a new tree from the layout, and bind
 * attaches the binding to a tree already inflated. Either way the views arrive through the
 * constructor and are kept in final fields.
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

public abstract class ItemPermissioninfoBinding extends ViewDataBinding {
  public final ImageView ivPermissionIcon;

  public final TextView tvContent;

  public final TextView tvTitle;

  protected ItemPermissioninfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPermissionIcon, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPermissionIcon = ivPermissionIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  public static ItemPermissioninfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only uses root for layout parameters.
    return (ItemPermissioninfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_permissioninfo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPermissioninfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPermissioninfoBinding bind(View view) {
    return (ItemPermissioninfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_permissioninfo);
  }
}
