/*
 * Exposes the five views of the fragment_message_model layout (two buttons, a recycler view, a
 * SmartRefreshLayout and a RelativeLayout) and creates the binding through the data binding
 * library, either by inflating the layout or by wrapping an existing view.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageModelBinding extends ViewDataBinding {
  public final Button btnAddMessage;

  public final Button btnNext;

  public final RecyclerView messageModelRecy;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout rlAddMessage;

  /**
   * Each view is stored in a final field in parameter order; the subclass passes them from mapped
   * slots 1 to 5 with an observed field count of 0.
   */
  protected FragmentMessageModelBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddMessage, Button btnNext, RecyclerView messageModelRecy, SmartRefreshLayout refreshLayout, RelativeLayout rlAddMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMessage = btnAddMessage;
    this.btnNext = btnNext;
    this.messageModelRecy = messageModelRecy;
    this.refreshLayout = refreshLayout;
    this.rlAddMessage = rlAddMessage;
  }

  public static FragmentMessageModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return (FragmentMessageModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_message_model, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view comes back detached and without parent
   * layout params.
   */
  public static FragmentMessageModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this when the view already exists, for example from a fragment's own inflation; the layout
   * id tells the library which binding to create.
   */
  public static FragmentMessageModelBinding bind(View view) {
    return (FragmentMessageModelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_message_model);
  }
}
