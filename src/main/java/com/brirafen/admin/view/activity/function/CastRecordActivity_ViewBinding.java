/*
 * Fills CastRecordActivity's tab layout, pager, search field and two icons from source, and sends
 * taps on the search and scan icons to onViewClicked. unbind reverses all of this. A missing view,
 * or one of the wrong class, makes the lookup throw an IllegalStateException whose message names
 * the field. Only the two clickable views are kept here, so unbind can remove their listeners
 * after it clears the activity's five fields.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class CastRecordActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * unbind clears this first, so a second unbind throws instead of working on null views.
   */
  private CastRecordActivity target;

  private View viewSearch;

  private View viewScan;

  public CastRecordActivity_ViewBinding(final CastRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_send, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    // The listener is debounced, so a quick double tap on the search icon does not run two
    // searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSendSearch = Utils.findRequiredViewAsType(source, R.id.et_send_search, "field 'etSendSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CastRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.etSendSearch = null;
    target.ivScan = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;

    // The base class releases its bindings after this class's own fields and listeners are
    // cleared.
    super.unbind();
  }
}
