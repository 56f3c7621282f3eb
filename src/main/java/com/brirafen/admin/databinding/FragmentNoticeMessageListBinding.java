/*
 * Gives typed access to the notice message list layout, exposing its RecyclerView and
 * SmartRefreshLayout and holding a ListNoDataBean view model. Every static factory ends in
 * ViewDataBinding with R.layout.fragment_notice_message_list, so callers get the concrete subclass
 * without naming it. The overloads without a component argument pass DataBindingUtil's default
 * component. The view model is stored here but assigned only through the abstract setViewModel, so
 * the subclass can register change listeners before the field is written.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ListNoDataBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNoticeMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel is called. getViewModel returns it unchanged, and the subclass reads
   * it each time it recomputes visibilities.
   */
  protected ListNoDataBean mViewModel;

  /**
   * Receives views the subclass has already taken out of the inflated hierarchy. _localFieldCount
   * sizes the table of observable slots the base class keeps for change tracking.
   */
  protected FragmentNoticeMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable ListNoDataBean viewModel);

  @Nullable
  public ListNoDataBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNoticeMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeMessageListBinding>inflateInternal(inflater, R.layout.fragment_notice_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoticeMessageListBinding>inflateInternal(inflater, R.layout.fragment_notice_message_list, null, false, component);
  }

  @NonNull
  public static FragmentNoticeMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoticeMessageListBinding)bind(component, view, R.layout.fragment_notice_message_list);
  }
}
