/*
 * Binds LeaseBoxSearchActivity's views: it fills the activity's fields for the input, search icon,
 * cancel text, both lists and the refresh layout. Clicks on the search icon and cancel text go to
 * OnClick. unbind nulls those fields and listeners before the parent binding clears its own.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LeaseBoxSearchActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private LeaseBoxSearchActivity target;

  private View viewIvSearch;

  private View viewTvCancel;

  @UiThread
  public LeaseBoxSearchActivity_ViewBinding(final LeaseBoxSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
    // The search icon is both a field and a click target. It is looked up once, cast for the field
    // and kept in viewIvSearch so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // Debounced listener: a rapid second tap is dropped, so one tap runs one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'OnClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Each lookup throws if its id is missing from the layout, naming the field in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerHis = Utils.findRequiredViewAsType(source, R.id.recycler_his, "field 'recyclerHis'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy of target keeps the activity at hand for clearing its fields after this.target
    // is set to null.
    LeaseBoxSearchActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.edittext = null;
    target.ivSearch = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.recyclerHis = null;
    target.refreshLayout = null;

    // Removing the click listeners stops these views from keeping the activity reachable.
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

    super.unbind();
  }
}
