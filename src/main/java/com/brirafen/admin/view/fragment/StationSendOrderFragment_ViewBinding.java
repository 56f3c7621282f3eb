/*
 * Binds the send-order tab's list, refresh layout and empty-state container from the layout root
 * into the fragment's fields, and nulls them again in unbind. The constructor throws
 * IllegalStateException if any of the three ids is missing or holds another view type, and a
 * second unbind throws the same exception.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StationSendOrderFragment_ViewBinding implements Unbinder {
  private StationSendOrderFragment target;

  public StationSendOrderFragment_ViewBinding(StationSendOrderFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fr_empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'fr_empty'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StationSendOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.fr_empty = null;
  }
}
