/*
 * Holds typed references to the search input, the list and the refresh layout of the
 * activity_delivery_address layout. The inflate overloads create the tree and bind wraps an
 * existing one. All go through the data binding library with its default component, which supplies
 * the three views once through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDeliveryAddressBinding extends ViewDataBinding {
  /**
   * The EditText with id et_search.
   */
  public final EditText etSearch;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * A subclass passes the views in field order: edit text, recycler view, refresh layout.
   */
  protected ActivityDeliveryAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ActivityDeliveryAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_delivery_address and casts the result.
    return (ActivityDeliveryAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_delivery_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeliveryAddressBinding inflate(LayoutInflater inflater) {
    // Returns a root that is not attached, since the parent is null.
    return inflate(inflater, null, false);
  }

  public static ActivityDeliveryAddressBinding bind(View view) {
    // Expects the root of an inflated activity_delivery_address layout.
    return (ActivityDeliveryAddressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_delivery_address);
  }
}
