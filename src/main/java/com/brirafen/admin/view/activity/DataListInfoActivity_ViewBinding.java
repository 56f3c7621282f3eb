/*
 * Binds DataListInfoActivity's fields to views found in the inflated layout and routes the search
 * icon's clicks to the activity's OnClick. The constructor lets super bind the base title views
 * first, then fills each field by id, failing with the quoted field name if a required view is
 * absent. unbind reverses this: it nulls every field, detaches the click listener and then passes
 * on to the base, and it can run only once.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DataListInfoActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private DataListInfoActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View viewIvSearch;

  @UiThread
  public DataListInfoActivity_ViewBinding(final DataListInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SmartRefreshLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so OnClick runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DataListInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.llSearch = null;
    target.ivSearch = null;

    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;

    super.unbind();
  }
}
