/*
 * Holds typed references to the order-handler layout's content EditText and scan ImageView, set
 * once in the constructor and exposed as public final fields. The static inflate and bind helpers
 * all go through the default binding component and cast the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityOrderhandlerBinding extends ViewDataBinding {
  public final EditText etContent;

  public final ImageView ivScan;

  protected ActivityOrderhandlerBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, ImageView ivScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.ivScan = ivScan;
  }

  public static ActivityOrderhandlerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityOrderhandlerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_orderhandler, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderhandlerBinding inflate(LayoutInflater inflater) {
    // Null parent and false mean the layout is inflated detached, and the caller attaches the
    // root.
    return inflate(inflater, null, false);
  }

  public static ActivityOrderhandlerBinding bind(View view) {
    return (ActivityOrderhandlerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_orderhandler);
  }
}
