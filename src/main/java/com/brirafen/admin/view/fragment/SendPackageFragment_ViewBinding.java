/*
 * Sets the fragment's rv and refreshLayout fields from the given root view, and fails if either
 * view is missing. unbind sets both fields to null and throws if it is called a second time.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SendPackageFragment_ViewBinding implements Unbinder {
  private SendPackageFragment target;

  public SendPackageFragment_ViewBinding(SendPackageFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_send, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendPackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
  }
}
