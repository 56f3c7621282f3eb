/*
 * Concrete binding for the activity_send_manage layout. mapBindings walks the view tree and places
 * the root plus eighteen identified views into a nineteen-slot array. The constructor casts slots
 * 1 to 18 into the superclass fields, registers the binding on the root and schedules one pass. No
 * variables or expressions exist, so every pass only clears the dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.youth.banner.Banner;

public class ActivitySendManageBindingImpl extends ActivitySendManageBinding {
  /**
   * Maps each of the eighteen view ids to a slot from 1 to 18. Slot 0 stays with the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids written in mixed camelCase and snake_case are both plain resource ids. Only the slot
    // number matters for the casts.
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.ivAdd, 2);
    sViewsWithIds.put(R.id.ivSendCompanyTag, 3);
    sViewsWithIds.put(R.id.ivSendPrinterTag, 4);
    sViewsWithIds.put(R.id.ivSendTypeTag, 5);
    sViewsWithIds.put(R.id.ll_jd_send, 6);
    sViewsWithIds.put(R.id.ll_list_search, 7);
    sViewsWithIds.put(R.id.ll_scan_order, 8);
    sViewsWithIds.put(R.id.ll_search_send, 9);
    sViewsWithIds.put(R.id.llSendCompany, 10);
    sViewsWithIds.put(R.id.llSendPrinter, 11);
    sViewsWithIds.put(R.id.llSendType, 12);
    sViewsWithIds.put(R.id.rl_in_send, 13);
    sViewsWithIds.put(R.id.rl_station_send, 14);
    sViewsWithIds.put(R.id.tvInSendCount, 15);
    sViewsWithIds.put(R.id.tvStationSendCount, 16);
    sViewsWithIds.put(R.id.tv_today_money, 17);
    sViewsWithIds.put(R.id.tv_today_send, 18);
  }

  /**
   * -1 until the constructor sets it to 1. Both values make hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public ActivitySendManageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nineteen slots: the root plus eighteen views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private ActivitySendManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow slot order: 1 is the Banner, 2 to 5 are ImageViews, 6 to 12 are LinearLayouts,
    // 13 and 14 are RelativeLayouts, and 15 to 18 are TextViews.
    super(bindingComponent, root, 0,
        (Banner) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[12],
        (RelativeLayout) bindings[13],
        (RelativeLayout) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18]);
    ((View) bindings[0]).setTag(null);
    // Lets the root view lead back to this binding.
    setRootTag(root);
    // Runs last so the first pass sees every field assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Queues the pass that will call executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // For example, true while the flag is 1 and false once it is 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With nothing to write into the views, the pass only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
