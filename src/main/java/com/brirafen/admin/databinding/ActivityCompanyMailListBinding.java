/*
 * Holds typed references to the views of the activity_company_mail_list layout and gives callers
 * the ways to get a binding for it. The two inflate overloads build a new view tree from the
 * layout resource, while bind wraps a tree that is already inflated. All three go through the data
 * binding library with its default component, which picks a subclass that fills the four final
 * view fields through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCompanyMailListBinding extends ViewDataBinding {
  public final LinearLayout llNoOrder;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final EditText tvTopSearch;

  /**
   * The fields are final, so a subclass hands each view in exactly once here, after it has mapped
   * the view tree; the local field count goes to the base class unchanged.
   */
  protected ActivityCompanyMailListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoOrder, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, EditText tvTopSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoOrder = llNoOrder;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTopSearch = tvTopSearch;
  }

  public static ActivityCompanyMailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityCompanyMailListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_company_mail_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the new tree is attached nowhere and the root's layout
   * attributes are not resolved against any parent.
   */
  public static ActivityCompanyMailListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCompanyMailListBinding bind(View view) {
    // The view must be the root of an already inflated activity_company_mail_list layout.
    return (ActivityCompanyMailListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_company_mail_list);
  }
}
