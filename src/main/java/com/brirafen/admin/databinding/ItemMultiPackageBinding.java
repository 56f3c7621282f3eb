/*
 * Declares the binding contract for the item_multi_package layout. It holds the ImageView and
 * TextView that callers touch directly, plus the MultiPackageInfo model that the subclass renders.
 * Callers get an instance through inflate or bind, which reach the library's inflation and binding
 * helpers with this layout id. They then hand in a model through setViewModel, and the concrete
 * subclass decides how that model reaches the views.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MultiPackageInfo;

public abstract class ItemMultiPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCell;

  @NonNull
  public final TextView textView2;

  /**
   * Kept protected so that only setViewModel in the subclass writes it; getViewModel returns
   * whatever was last set, which may be null.
   */
  @Bindable
  protected MultiPackageInfo mViewModel;

  protected ItemMultiPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCell, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCell = ivCell;
    this.textView2 = textView2;
  }

  public abstract void setViewModel(@Nullable MultiPackageInfo viewModel);

  @Nullable
  public MultiPackageInfo getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemMultiPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this behave like the explicit-component overload. With
    // attachToRoot true the view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMultiPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMultiPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMultiPackageBinding>inflateInternal(inflater, R.layout.item_multi_package, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMultiPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMultiPackageBinding>inflateInternal(inflater, R.layout.item_multi_package, null, false, component);
  }

  public static ItemMultiPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMultiPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding to build for view, so view must
    // come from item_multi_package.
    return (ItemMultiPackageBinding)bind(component, view, R.layout.item_multi_package);
  }
}
