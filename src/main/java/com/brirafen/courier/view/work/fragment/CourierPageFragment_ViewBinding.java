/*
 * Resolves the list fragment's recycler view and refresh layout from its view, and on unbind
 * clears both fields and the target. A second unbind throws. After unbinding, the fragment's
 * refreshLayout is null, which finishLoading checks for.
 */
package com.brirafen.courier.view.work.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourierPageFragment_ViewBinding implements Unbinder {
  private CourierPageFragment target;

  @UiThread
  public CourierPageFragment_ViewBinding(CourierPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Throws if lv_refresh is missing from the layout or is not a SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
