/*
 * Holds typed references to six views of the activity_address_book2 layout, including a
 * RecyclerView inside a SmartRefreshLayout and a search field, and supplies static factories that
 * inflate that layout or bind an inflated view. The factories without a component take
 * DataBindingUtil's default component and forward to the deprecated overloads, which call into
 * ViewDataBinding and cast the result. No binding variables are declared, so an instance only
 * carries view references.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAddressBook2Binding extends ViewDataBinding {
  public final ImageView ivSearch;

  public final LinearLayout llAddAddress;

  public final RelativeLayout rlSearch;

  public final RecyclerView rvAddressList;

  public final SmartRefreshLayout slRefresh;

  /**
   * Despite its name, this field holds an EditText, so it exposes editable text.
   */
  public final EditText tvSearch;

  protected ActivityAddressBook2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, LinearLayout llAddAddress, RelativeLayout rlSearch,
      RecyclerView rvAddressList, SmartRefreshLayout slRefresh, EditText tvSearch) {
    // The superclass gets the component, root and observed-field count before the six final view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.llAddAddress = llAddAddress;
    this.rlSearch = rlSearch;
    this.rvAddressList = rvAddressList;
    this.slRefresh = slRefresh;
    this.tvSearch = tvSearch;
  }

  public static ActivityAddressBook2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated layout is
    // added to root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBook2Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes R.layout.activity_address_book2 yields this binding type; pairing it with
    // another layout id would throw ClassCastException.
    return (ActivityAddressBook2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_book2, root, attachToRoot, component);
  }

  public static ActivityAddressBook2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBook2Binding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it to a container.
    return (ActivityAddressBook2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_book2, null, false, component);
  }

  public static ActivityAddressBook2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBook2Binding bind(View view, Object component) {
    // view must be the root of an inflated activity_address_book2 hierarchy for the cast to this
    // type to hold.
    return (ActivityAddressBook2Binding)bind(component, view, R.layout.activity_address_book2);
  }
}
