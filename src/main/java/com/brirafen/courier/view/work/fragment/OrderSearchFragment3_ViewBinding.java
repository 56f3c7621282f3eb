/*
 * Resolves the search fragment's recycler view and clears it on unbind. A second unbind throws,
 * and the field is null afterwards.
 */
package com.brirafen.courier.view.work.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class OrderSearchFragment3_ViewBinding implements Unbinder {
  private OrderSearchFragment3 target;

  @UiThread
  public OrderSearchFragment3_ViewBinding(OrderSearchFragment3 target, View source) {
    this.target = target;

    // Throws if recycler_view is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
