/*
 * Abstract typed handle for the activity_report_express_company layout with no view fields. It
 * offers factories that inflate the layout, or wrap an existing view, through the default binding
 * component, and each factory casts the library's result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityReportExpressCompanyBinding extends ViewDataBinding {
  protected ActivityReportExpressCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityReportExpressCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated views become children of root.
    return (ActivityReportExpressCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_express_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportExpressCompanyBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static ActivityReportExpressCompanyBinding bind(View view) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one.
    return (ActivityReportExpressCompanyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_report_express_company);
  }
}
