/*
 * Holds the views of the fragment_resend_sms_list layout: an image, a LinearLayout, a recycler
 * view, a SmartRefreshLayout, a TextView and a ViewStub wrapped in a ViewStubProxy. The proxy lets
 * the stub's content be inflated later, and its own binding becomes available only after that.
 * Static methods create the binding from the layout or from an existing view.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentResendSmsListBinding extends ViewDataBinding {
  public final ImageView ivAll;

  public final LinearLayout llCheckAll;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvResendAll;

  /**
   * Wraps a ViewStub: the stub's layout is not inflated with the rest, and viewStub.getBinding()
   * stays null until the stub is inflated.
   */
  public final ViewStubProxy viewStub;

  /**
   * The subclass passes views from slots 1 to 5 and a new ViewStubProxy around slot 6, with 0
   * observed fields.
   */
  protected FragmentResendSmsListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAll, LinearLayout llCheckAll, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvResendAll, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.llCheckAll = llCheckAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvResendAll = tvResendAll;
    this.viewStub = viewStub;
  }

  public static FragmentResendSmsListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_resend_sms_list; the stub inside it stays uninflated until code inflates
    // it through the proxy.
    return (FragmentResendSmsListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_resend_sms_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root comes back with no parent, so the caller must attach it.
   */
  public static FragmentResendSmsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentResendSmsListBinding bind(View view) {
    // Builds the binding around an already inflated view; the layout id selects the binding class.
    return (FragmentResendSmsListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_resend_sms_list);
  }
}
