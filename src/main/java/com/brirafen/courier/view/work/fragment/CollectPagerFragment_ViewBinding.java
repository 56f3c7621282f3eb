/*
 * Connects CollectPagerFragment's list and refresh-layout fields to the inflated layout and
 * disconnects them again. The constructor looks up each view by id and fails when a view is
 * missing or has another type. unbind nulls both fields and may run only once.
 */
package com.brirafen.courier.view.work.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectPagerFragment_ViewBinding implements Unbinder {
  private CollectPagerFragment target;

  @UiThread
  public CollectPagerFragment_ViewBinding(CollectPagerFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_listview, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.lv_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectPagerFragment target = this.target;
    // A second unbind throws, because target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's null check on refreshLayout is what keeps late network callbacks
    // from touching the views.
    target.listView = null;
    target.refreshLayout = null;
  }
}
