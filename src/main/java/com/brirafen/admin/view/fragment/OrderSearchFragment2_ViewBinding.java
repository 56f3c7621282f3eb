/*
 * Binds the fragment's refresh layout and list view by id when it is constructed, and unbind
 * clears both fields and its own target.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchFragment2_ViewBinding implements Unbinder {
  private OrderSearchFragment2 target;

  /**
   * Each lookup fails if the id is missing from the source view or belongs to a view of another
   * type.
   */
  public OrderSearchFragment2_ViewBinding(OrderSearchFragment2 target, View source) {
    this.target = target;

    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_refresh, "field 'srRefresh'", SmartRefreshLayout.class);
    target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rv_search'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSearchFragment2 target = this.target;
    // A second call throws, because the first call has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srRefresh = null;
    target.rv_search = null;
  }
}
