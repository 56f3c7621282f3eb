/*
 * Connects OrderSearchActivityFirst's annotated fields to the views in its layout and sends clicks
 * to its onViewClicked. The constructor looks up each view by id and casts it to the field's type.
 * For the five clickable views it also keeps a reference and attaches a listener. unbind clears
 * the fields and those listeners, and the base title activity's bindings are set up first through
 * super and released last.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderSearchActivityFirst_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private OrderSearchActivityFirst target;
  /**
   * Kept only so that unbind can detach the click listener from each clickable view.
   */
  private View backSearchView;
  private View searchView;
  private View searchEditView;
  private View scanView;
  private View clearView;

  @UiThread
  public OrderSearchActivityFirst_ViewBinding(final OrderSearchActivityFirst target, View source) {
    super(target, source);
    this.target = target;
    // findRequiredView throws, using this description, if the id is missing from the layout, so
    // every bound id must exist there.
    View backSearch = Utils.findRequiredView(source, R.id.iv_back_search, "field 'iv_back_search' and method 'onViewClicked'");
    target.iv_back_search = Utils.castView(backSearch, R.id.iv_back_search, "field 'iv_back_search'", ImageView.class);
    backSearchView = backSearch;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread enables clicks
    // again, so a quick double tap doesn't run onViewClicked twice.
    backSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View search = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(search, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = search;
    search.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View searchEde = Utils.findRequiredView(source, R.id.order_search_et, "field 'order_search_et' and method 'onViewClicked'");
    target.order_search_et = Utils.castView(searchEde, R.id.order_search_et, "field 'order_search_et'", EditText.class);
    searchEditView = searchEde;
    // A click on the search box is what makes it focusable again in onViewClicked.
    searchEde.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View scan = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(scan, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    scanView = scan;
    scan.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in a single step.
    target.order_search_his = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'order_search_his'", RecyclerView.class);
    // order_search_more gets a field but no listener.
    target.order_search_more = Utils.findRequiredViewAsType(source, R.id.order_search_more, "field 'order_search_more'", Button.class);
    View clear = Utils.findRequiredView(source, R.id.order_search_clear, "field 'order_search_clear' and method 'onViewClicked'");
    target.order_search_clear = Utils.castView(clear, R.id.order_search_clear, "field 'order_search_clear'", Button.class);
    clearView = clear;
    clear.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_search_list = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rl_search_list'", LinearLayout.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.order_search_foot =Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'order_search_foot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderSearchActivityFirst target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iv_back_search = null;
    target.tv_search = null;
    target.order_search_et = null;
    target.iv_scan = null;
    target.order_search_his = null;
    target.order_search_more = null;
    target.order_search_clear = null;
    target.rl_search_list = null;
    target.stl=null;
    target.vp=null;
    target.order_search_foot=null;

    // The listeners are removed after the fields are nulled, each kept view reference is dropped,
    // and the base bindings are released last.
    backSearchView.setOnClickListener(null);
    backSearchView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchEditView.setOnClickListener(null);
    searchEditView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    super.unbind();
  }
}
