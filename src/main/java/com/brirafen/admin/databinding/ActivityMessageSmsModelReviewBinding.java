/*
 * Holds references to a RecyclerView, a SmartRefreshLayout and a ViewStubProxy from the
 * activity_message_sms_model_review layout. Static factories inflate or bind that layout with the
 * default component. The stub field is a proxy rather than a view, so callers reach the inflated
 * content through it once the stub has been inflated.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMessageSmsModelReviewBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Wraps the layout's ViewStub; until the stub is inflated, the proxy holds no inflated view or
   * binding.
   */
  public final ViewStubProxy viewStub;

  protected ActivityMessageSmsModelReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewStub = viewStub;
  }

  public static ActivityMessageSmsModelReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMessageSmsModelReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_sms_model_review, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageSmsModelReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMessageSmsModelReviewBinding bind(View view) {
    return (ActivityMessageSmsModelReviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_sms_model_review);
  }
}
