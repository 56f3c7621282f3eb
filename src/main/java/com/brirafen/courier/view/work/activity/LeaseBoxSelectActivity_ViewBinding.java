/*
 * Binds LeaseBoxSelectActivity's search bar, list and refresh layout into its fields, and sends
 * search-bar clicks to OnClick through a debounced listener. unbind clears the fields and the
 * listener, then hands off to the parent binding's unbind.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaseBoxSelectActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private LeaseBoxSelectActivity target;

  private View viewRlSearch;

  @UiThread
  public LeaseBoxSelectActivity_ViewBinding(final LeaseBoxSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if rl_search is missing from the layout. The same view serves as the rlSearch field
    // and as the click target kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'OnClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeaseBoxSelectActivity target = this.target;
    // Calling unbind twice fails here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the search bar from keeping the activity reachable after
    // unbinding.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;

    super.unbind();
  }
}
