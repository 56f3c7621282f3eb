/*
 * Binds FunctionFragment's two RecyclerViews, search layout, location text and scan icon, and
 * routes clicks on rl_search, iv_function_scan and iv_search to the fragment's onClick. unbind
 * nulls those fields and removes the three listeners.
 */
package com.brirafen.admin.view.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class FunctionFragment_ViewBinding implements Unbinder {
  private FunctionFragment target;

  /**
   * Views that hold a click listener are kept here so unbind can detach the listeners after the
   * fragment's fields are cleared.
   */
  private View rlSearchView;
  private View ivFunctionScanView;
  private View ivSearchView;

  @UiThread
  public FunctionFragment_ViewBinding(final FunctionFragment target, View source) {
    this.target = target;

    View view;
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // A view that serves as both a field and a click source is looked up once with
    // findRequiredView and then cast, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after one has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.station_location = Utils.findRequiredViewAsType(source, R.id.station_location, "field 'station_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_function_scan, "field 'iv_function_scan' and method 'onClick'");
    target.iv_function_scan = Utils.castView(view, R.id.iv_function_scan, "field 'iv_function_scan'", ImageView.class);
    ivFunctionScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_search has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionFragment target = this.target;
    // Calling unbind twice throws, since the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner1 = null;
    target.rv = null;
    target.rl_search = null;
    target.station_location = null;
    target.iv_function_scan = null;

    // Removing the listeners drops the anonymous classes that refer to the fragment, so the views
    // no longer call back into it.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivFunctionScanView.setOnClickListener(null);
    ivFunctionScanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
