/*
 * Holds typed, final references to the fourteen views with ids in the activity_check_courier
 * layout, and offers static ways to obtain them. The inflate overloads build a new view tree from
 * that layout resource, while the bind overloads wrap a tree that already exists. Both paths go
 * through ViewDataBinding, which creates the concrete subclass; that subclass looks the views up
 * and hands them to the protected constructor. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, so only those two call into the
 * library.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCheckCourierBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton checkCourierExpressFour;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RadioButton expressCheck;

  @NonNull
  public final FrameLayout fr;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RadioButton phoneCheck;

  @NonNull
  public final RadioButton pickUpCode;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Spinner selectMonth;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View view;

  /**
   * Receives every view already looked up and cast by the concrete subclass. Java requires the
   * super call first, and each field is final, so it is set exactly once here. _localFieldCount
   * tells ViewDataBinding how many observable fields this binding tracks.
   */
  protected ActivityCheckCourierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton checkCourierExpressFour, EditText etContent, RadioButton expressCheck,
      FrameLayout fr, FrameLayout frame1, LinearLayout llNoData, RadioButton phoneCheck,
      RadioButton pickUpCode, RadioGroup radioGroup, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, Spinner selectMonth, TextView tvSearch, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCourierExpressFour = checkCourierExpressFour;
    this.etContent = etContent;
    this.expressCheck = expressCheck;
    this.fr = fr;
    this.frame1 = frame1;
    this.llNoData = llNoData;
    this.phoneCheck = phoneCheck;
    this.pickUpCode = pickUpCode;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selectMonth = selectMonth;
    this.tvSearch = tvSearch;
    this.view = view;
  }

  @NonNull
  public static ActivityCheckCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The LayoutInflater uses root, when given, only to build layout params; with attachToRoot
    // false the new tree comes back without being added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this binding can only come from activity_check_courier.
    return ViewDataBinding.<ActivityCheckCourierBinding>inflateInternal(inflater, R.layout.activity_check_courier, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCheckCourierBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned tree has no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCheckCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCheckCourierBinding>inflateInternal(inflater, R.layout.activity_check_courier, null, false, component);
  }

  public static ActivityCheckCourierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCheckCourierBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_check_courier; passing that layout id lets
    // ViewDataBinding choose the matching binding class for it.
    return (ActivityCheckCourierBinding)ViewDataBinding.bind(component, view, R.layout.activity_check_courier);
  }
}
