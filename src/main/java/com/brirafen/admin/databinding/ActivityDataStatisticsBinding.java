/*
 * Exposes the views of the activity_data_statistics layout (date and type selectors with their
 * labels and arrows, category key and value pickers, a table container, a date RecyclerView and a
 * hint text) together with a bindable DataStatisticsEditModel. The fifteen views are fixed at
 * construction, while the edit model can change through the abstract setEditModel and is read back
 * with getEditModel. The static inflate and bind overloads resolve
 * R.layout.activity_data_statistics through ViewDataBinding. The forms without a component first
 * fetch DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.datacenter.viewmodel.DataStatisticsEditModel;

public abstract class ActivityDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDateSelectArrow;

  @NonNull
  public final ImageView ivExpressCompanyArrow;

  @NonNull
  public final LinearLayout llCategoryKeySelect;

  @NonNull
  public final LinearLayout llCategorySelect;

  @NonNull
  public final LinearLayout llCategoryValueSelect;

  @NonNull
  public final LinearLayout llDateSelect;

  @NonNull
  public final LinearLayout llDateTopLabel;

  @NonNull
  public final LinearLayout llTableValue;

  @NonNull
  public final LinearLayout llTypeSelect;

  @NonNull
  public final RecyclerView rvDateList;

  @NonNull
  public final TextView tvCategoryKey;

  @NonNull
  public final TextView tvCategoryValue;

  @NonNull
  public final TextView tvDateSelect;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvStatisticsHint;

  /**
   * The layout's edit-model variable is null until a subclass's setEditModel stores a value, and
   * getEditModel reads this field directly.
   */
  @Bindable
  protected DataStatisticsEditModel mEditModel;

  /**
   * Takes all fifteen views in a fixed order: two ImageViews, seven LinearLayouts, the
   * RecyclerView, then five TextViews. Call sites must match this order because several parameters
   * share a type and would not be caught by the compiler if swapped.
   */
  protected ActivityDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDateSelectArrow, ImageView ivExpressCompanyArrow,
      LinearLayout llCategoryKeySelect, LinearLayout llCategorySelect,
      LinearLayout llCategoryValueSelect, LinearLayout llDateSelect, LinearLayout llDateTopLabel,
      LinearLayout llTableValue, LinearLayout llTypeSelect, RecyclerView rvDateList,
      TextView tvCategoryKey, TextView tvCategoryValue, TextView tvDateSelect,
      TextView tvExpressCompany, TextView tvStatisticsHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDateSelectArrow = ivDateSelectArrow;
    this.ivExpressCompanyArrow = ivExpressCompanyArrow;
    this.llCategoryKeySelect = llCategoryKeySelect;
    this.llCategorySelect = llCategorySelect;
    this.llCategoryValueSelect = llCategoryValueSelect;
    this.llDateSelect = llDateSelect;
    this.llDateTopLabel = llDateTopLabel;
    this.llTableValue = llTableValue;
    this.llTypeSelect = llTypeSelect;
    this.rvDateList = rvDateList;
    this.tvCategoryKey = tvCategoryKey;
    this.tvCategoryValue = tvCategoryValue;
    this.tvDateSelect = tvDateSelect;
    this.tvExpressCompany = tvExpressCompany;
    this.tvStatisticsHint = tvStatisticsHint;
  }

  /**
   * An implementation must write mEditModel for getEditModel to return the new value. Passing null
   * is allowed by the annotation.
   */
  public abstract void setEditModel(@Nullable DataStatisticsEditModel editModel);

  @Nullable
  public DataStatisticsEditModel getEditModel() {
    return mEditModel;
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the deprecated two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created without a parent and is not attached, so the caller must place it in a
    // hierarchy.
    return (ActivityDataStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_statistics, null, false, component);
  }

  @NonNull
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach choice through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to the given parent during inflation.
    return (ActivityDataStatisticsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataStatisticsBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of an activity_data_statistics layout, because
    // that layout id selects the binding returned.
    return (ActivityDataStatisticsBinding)bind(component, view, R.layout.activity_data_statistics);
  }
}
