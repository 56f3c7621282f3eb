/*
 * Gives typed access to nine views of the activity_order_search3 layout: two ImageViews, a Button,
 * an EditText, a RelativeLayout, a RecyclerView, two LinearLayouts and a TextView. Each is a final
 * field assigned once in the constructor. Static inflate and bind helpers create or attach the
 * binding through the default DataBindingComponent and cast it to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityOrderSearch3Binding extends ViewDataBinding {
  public final ImageView ivBackSearch;

  public final ImageView ivScan;

  public final Button orderSearchClear;

  public final EditText orderSearchEt;

  public final RelativeLayout orderSearchFoot;

  public final RecyclerView orderSearchHis;

  public final LinearLayout parent;

  public final LinearLayout rlSearchList;

  public final TextView tvSearch;

  /**
   * Constructor parameters follow the field order, so an implementing class must pass its views in
   * this same order.
   */
  protected ActivityOrderSearch3Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBackSearch, ImageView ivScan, Button orderSearchClear, EditText orderSearchEt, RelativeLayout orderSearchFoot, RecyclerView orderSearchHis, LinearLayout parent, LinearLayout rlSearchList, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackSearch = ivBackSearch;
    this.ivScan = ivScan;
    this.orderSearchClear = orderSearchClear;
    this.orderSearchEt = orderSearchEt;
    this.orderSearchFoot = orderSearchFoot;
    this.orderSearchHis = orderSearchHis;
    this.parent = parent;
    this.rlSearchList = rlSearchList;
    this.tvSearch = tvSearch;
  }

  public static ActivityOrderSearch3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the given root only supplies layout params; with true, the inflated
    // view is added to it.
    return (ActivityOrderSearch3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_search3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderSearch3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderSearch3Binding bind(View view) {
    return (ActivityOrderSearch3Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_search3);
  }
}
