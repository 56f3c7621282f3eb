/*
 * Links the search text and the scan icon in the door-send-order manager layout to the target's
 * OnClick, and removes those links on unbind. Each view lookup throws if the id is missing from
 * the layout. Clicks pass through a debouncing listener that suppresses clicks arriving in quick
 * succession.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public final class DoorSendOrderManagerActivity_ViewBinding implements Unbinder {
  private DoorSendOrderManagerActivity target;

  /**
   * The view references are kept only so unbind can clear their listeners.
   */
  private View tvSearchView;

  private View ivScanView;

  public DoorSendOrderManagerActivity_ViewBinding(final DoorSendOrderManagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'OnClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'OnClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
