/*
 * Gives typed access to the pass-record layout's eight views: a search field, a RecyclerView, a
 * SmartRefreshLayout, a StatusLayout and four TextViews. Each reference is assigned once in the
 * constructor. The static inflate and bind methods create or recover the binding for
 * activity_pass_record through the default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ye.widget.StatusLayout;

public abstract class ActivityPassRecordBinding extends ViewDataBinding {
  public final EditText etSearch;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final StatusLayout statusLayout;

  public final TextView tvInStation;

  public final TextView tvOutStation;

  public final TextView tvSearchDate;

  public final TextView tvSearchTime;

  /**
   * The caller supplies the views already found and cast. A view missing from the layout arrives
   * as null and is stored as null.
   */
  protected ActivityPassRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, StatusLayout statusLayout, TextView tvInStation, TextView tvOutStation, TextView tvSearchDate, TextView tvSearchTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.tvInStation = tvInStation;
    this.tvOutStation = tvOutStation;
    this.tvSearchDate = tvSearchDate;
    this.tvSearchTime = tvSearchTime;
  }

  public static ActivityPassRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates activity_pass_record under root, attaching it only when attachToRoot is true, and
    // returns the binding created for it.
    return (ActivityPassRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pass_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPassRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPassRecordBinding bind(View view) {
    return (ActivityPassRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_pass_record);
  }
}
