/*
 * Gives typed access to the next button, add text view and RecyclerView of the
 * fragment_express_me_company layout. It supplies static inflate and bind helpers for the layout,
 * which go through ViewDataBinding with the default component and cast the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class FragmentExpressMeCompanyBinding extends ViewDataBinding {
  public final Button btnNext;

  public final TextView expressCompanyMeAddTv;

  public final RecyclerView expressCompanyMeRecy;

  /**
   * The order of the three views is fixed by this signature, and subclasses must pass them in the
   * same order.
   */
  protected FragmentExpressMeCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNext, TextView expressCompanyMeAddTv, RecyclerView expressCompanyMeRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.expressCompanyMeAddTv = expressCompanyMeAddTv;
    this.expressCompanyMeRecy = expressCompanyMeRecy;
  }

  public static FragmentExpressMeCompanyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentExpressMeCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_express_me_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentExpressMeCompanyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentExpressMeCompanyBinding bind(View view) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (FragmentExpressMeCompanyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_express_me_company);
  }
}
