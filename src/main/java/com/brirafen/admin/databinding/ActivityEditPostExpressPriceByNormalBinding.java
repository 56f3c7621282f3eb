/*
 * Gives typed access to the activity_edit_post_express_price_by_normal views (two EditText inputs,
 * the tvArea and tvAreasHint labels and a commit TextView) and static factories that create a
 * binding for that layout. Each public factory supplies DataBindingUtil's default component to a
 * deprecated overload. That overload asks ViewDataBinding to inflate or bind using the layout id
 * and casts the returned binding to this class.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityEditPostExpressPriceByNormalBinding extends ViewDataBinding {
  public final EditText etFirstWeightPrice;

  public final EditText etSecondWeightPrice;

  public final TextView tvArea;

  public final TextView tvAreasHint;

  public final TextView tvCommit;

  /**
   * The subclass decides which mapped view goes into each parameter, and these fields keep
   * whatever it passes.
   */
  protected ActivityEditPostExpressPriceByNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etFirstWeightPrice, EditText etSecondWeightPrice,
      TextView tvArea, TextView tvAreasHint, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFirstWeightPrice = etFirstWeightPrice;
    this.etSecondWeightPrice = etSecondWeightPrice;
    this.tvArea = tvArea;
    this.tvAreasHint = tvAreasHint;
    this.tvCommit = tvCommit;
  }

  /**
   * The view must be the root of activity_edit_post_express_price_by_normal. The cast assumes the
   * base class built a binding for that layout.
   */
  public static ActivityEditPostExpressPriceByNormalBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPostExpressPriceByNormalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditPostExpressPriceByNormalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPostExpressPriceByNormalBinding bind(View view, Object component) {
    return (ActivityEditPostExpressPriceByNormalBinding)bind(component, view, R.layout.activity_edit_post_express_price_by_normal);
  }

  @Deprecated
  public static ActivityEditPostExpressPriceByNormalBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityEditPostExpressPriceByNormalBinding)inflateInternal(inflater, R.layout.activity_edit_post_express_price_by_normal, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is returned detached and has no layout params from a
   * parent.
   */
  @Deprecated
  public static ActivityEditPostExpressPriceByNormalBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityEditPostExpressPriceByNormalBinding)inflateInternal(inflater, R.layout.activity_edit_post_express_price_by_normal, null, false, component);
  }
}
