/*
 * Declares the item_data_list binding with one id-bearing TextView and three variables: a flag
 * that chooses which order count to show, a position, and a StatisticsDeliveryBean. The subclass
 * implements the setters and turns these values into text. Each getter returns the last value set,
 * which is null before any setter runs.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.StatisticsDeliveryBean;

public abstract class ItemDataListBinding extends ViewDataBinding {
  public final TextView tvSendOrderCount;

  @Bindable
  protected Boolean mIsExpressCompany;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected StatisticsDeliveryBean mViewModel;

  protected ItemDataListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSendOrderCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSendOrderCount = tvSendOrderCount;
  }

  public abstract void setIsExpressCompany(Boolean isExpressCompany);

  public Boolean getIsExpressCompany() {
    return mIsExpressCompany;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(StatisticsDeliveryBean viewModel);

  public StatisticsDeliveryBean getViewModel() {
    return mViewModel;
  }

  public static ItemDataListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ItemDataListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_data_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDataListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDataListBinding bind(View view) {
    return (ItemDataListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_data_list);
  }
}
