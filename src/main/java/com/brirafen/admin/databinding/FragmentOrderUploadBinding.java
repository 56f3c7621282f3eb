/*
 * Gives typed access to the order upload layout: two buttons, a LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout and a ViewStub wrapped in a ViewStubProxy. The layout declares no variables.
 * The stub is exposed as a proxy rather than a View, so callers can inflate it later and reach the
 * binding of its inflated content through the same field. Static factories end in ViewDataBinding
 * with R.layout.fragment_order_upload, adding DataBindingUtil's default component when none is
 * passed.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirafen.admin.R;

public abstract class FragmentOrderUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final Button btnReUpload;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Wraps the stub so the inflated view and any binding it produces can be reached after
   * inflation.
   */
  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * viewStub is a proxy the subclass creates around the stub view, not a view taken straight from
   * the hierarchy.
   */
  protected FragmentOrderUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteAll, Button btnReUpload, LinearLayout llBottom, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAll = btnDeleteAll;
    this.btnReUpload = btnReUpload;
    this.llBottom = llBottom;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewStub = viewStub;
  }

  @NonNull
  public static FragmentOrderUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderUploadBinding>inflateInternal(inflater, R.layout.fragment_order_upload, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderUploadBinding>inflateInternal(inflater, R.layout.fragment_order_upload, null, false, component);
  }

  @NonNull
  public static FragmentOrderUploadBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderUploadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderUploadBinding)bind(component, view, R.layout.fragment_order_upload);
  }
}
