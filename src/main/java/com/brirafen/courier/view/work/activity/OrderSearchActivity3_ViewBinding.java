/*
 * Butter Knife binding for OrderSearchActivity3. The constructor finds each required view by id,
 * casts it and stores it in the activity's field. For the five clickable views it also installs a
 * debouncing click listener that forwards to the activity's onViewClicked, which switches on the
 * view id. It keeps its own references to those five views, so unbind can remove their listeners
 * after it has nulled the activity's fields. The base class binding is set up first and torn down
 * last.
 */
package com.brirafen.courier.view.work.activity;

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
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderSearchActivity3_ViewBinding extends BaseManyActivity_ViewBinding {
  private OrderSearchActivity3 target;

  /**
   * Kept separately from the target's field so the listener can still be removed in unbind after
   * that field is set to null.
   */
  private View ivBackSearchView;

  private View tvSearchView;

  private View orderSearchEtView;

  private View ivScanView;

  private View orderSearchClearView;

  @UiThread
  public OrderSearchActivity3_ViewBinding(final OrderSearchActivity3 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back_search, "field 'iv_back_search' and method 'onViewClicked'");
    target.iv_back_search = Utils.castView(view, R.id.iv_back_search, "field 'iv_back_search'", ImageView.class);
    ivBackSearchView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The text field is click-bound too; the activity uses that click to make the field focusable
    // again.
    view = Utils.findRequiredView(source, R.id.order_search_et, "field 'order_search_et' and method 'onViewClicked'");
    target.order_search_et = Utils.castView(view, R.id.order_search_et, "field 'order_search_et'", EditText.class);
    orderSearchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.order_search_his = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'order_search_his'", RecyclerView.class);
    target.order_search_more = Utils.findRequiredViewAsType(source, R.id.order_search_more, "field 'order_search_more'", Button.class);
    view = Utils.findRequiredView(source, R.id.order_search_clear, "field 'order_search_clear' and method 'onViewClicked'");
    target.order_search_clear = Utils.castView(view, R.id.order_search_clear, "field 'order_search_clear'", Button.class);
    orderSearchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_search_list = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rl_search_list'", LinearLayout.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.order_search_foot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'order_search_foot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderSearchActivity3 target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the layout.
    target.iv_back_search = null;
    target.tv_search = null;
    target.order_search_et = null;
    target.iv_scan = null;
    target.order_search_his = null;
    target.order_search_more = null;
    target.order_search_clear = null;
    target.rl_search_list = null;
    target.stl = null;
    target.vp = null;
    target.order_search_foot = null;

    // The listeners capture target, so they are detached from each view before the references are
    // dropped.
    ivBackSearchView.setOnClickListener(null);
    ivBackSearchView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    orderSearchEtView.setOnClickListener(null);
    orderSearchEtView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    orderSearchClearView.setOnClickListener(null);
    orderSearchClearView = null;

    // The base binding is released last, after this class's own views.
    super.unbind();
  }
}
