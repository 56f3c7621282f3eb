/*
 * Exposes the single RecyclerView of R.layout.activity_main_icon_edit as rlEdit. Instances come
 * from the static inflate and bind methods, which pass the layout id and default component to the
 * data-binding runtime. The runtime creates the concrete subclass that supplies the view.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityMainIconEditBinding extends ViewDataBinding {
  public final RecyclerView rlEdit;

  protected ActivityMainIconEditBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rlEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlEdit = rlEdit;
  }

  public static ActivityMainIconEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMainIconEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_icon_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainIconEditBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  public static ActivityMainIconEditBinding bind(View view) {
    return (ActivityMainIconEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main_icon_edit);
  }
}
