/*
 * Builds the concrete binding for fragment_function by mapping the view tree into an array and
 * handing each slot, cast to its widget type, to the parent constructor. A static table links each
 * view id to its array slot, and slot 0 is kept for the layout root. Because setVariable stores
 * nothing and onFieldChange ignores every change, the rebind cycle only moves a dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.SmallDotImageView;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentFunctionBindingImpl extends FragmentFunctionBinding {
  /**
   * Maps view id to array index for mapBindings; the indexes 1 to 25 must line up with the casts
   * in the private constructor, or a view lands in the wrong field or fails its cast.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, the view with id banner_ba is stored at bindings[1] and then cast to Banner for
    // bannerBa; index 0 is never used here because it is the root.
    sViewsWithIds.put(R.id.banner_ba, 1);
    sViewsWithIds.put(R.id.bannerParent, 2);
    sViewsWithIds.put(R.id.iv_function_message, 3);
    sViewsWithIds.put(R.id.iv_function_scan, 4);
    sViewsWithIds.put(R.id.llLogisticsException, 5);
    sViewsWithIds.put(R.id.llMarqueeView, 6);
    sViewsWithIds.put(R.id.ll_TodayAbnormalCount, 7);
    sViewsWithIds.put(R.id.ll_TodayArrivalCount, 8);
    sViewsWithIds.put(R.id.ll_TodayExpressInCount, 9);
    sViewsWithIds.put(R.id.ll_TodaySignInCount, 10);
    sViewsWithIds.put(R.id.llWaitExpressOutCount, 11);
    sViewsWithIds.put(R.id.llWarehouseIn, 12);
    sViewsWithIds.put(R.id.llWarehouseOut, 13);
    sViewsWithIds.put(R.id.refreshLayout, 14);
    sViewsWithIds.put(R.id.rv_function, 15);
    sViewsWithIds.put(R.id.simpleMarqueeView, 16);
    sViewsWithIds.put(R.id.tv_field, 17);
    sViewsWithIds.put(R.id.tvLogisticsExceptionCount, 18);
    sViewsWithIds.put(R.id.tv_number_in, 19);
    sViewsWithIds.put(R.id.tvTodayAbnormalCount, 20);
    sViewsWithIds.put(R.id.tvTodayArrivalCount, 21);
    sViewsWithIds.put(R.id.tvTodayExpressInCount, 22);
    sViewsWithIds.put(R.id.tvTodaySignInCount, 23);
    sViewsWithIds.put(R.id.tvWaitExpressOutCount, 24);
    sViewsWithIds.put(R.id.view_number_in, 25);
  }

  /**
   * Starts with all bits set (-1L), so a binding counts as pending even before invalidateAll runs;
   * bit 0x1 is the only flag the methods below set.
   */
  private long mDirtyFlags = -1L;

  public FragmentFunctionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 26 is the 25 mapped ids plus slot 0 for the root; a larger table would need this
    // count raised as well.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
  }

  private FragmentFunctionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Banner) bindings[1],
        (LinearLayout) bindings[2],
        (SmallDotImageView) bindings[3],
        (ImageView) bindings[4],
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (LinearLayout) bindings[10],
        (LinearLayout) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (SmartRefreshLayout) bindings[14],
        (RecyclerView) bindings[15],
        (SimpleMarqueeView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (TextView) bindings[21],
        (TextView) bindings[22],
        (TextView) bindings[23],
        (TextView) bindings[24],
        (View) bindings[25]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view so a later DataBindingUtil lookup on that view returns
    // this instance instead of creating a second one.
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so the first pass runs on the next frame or
    // when executePendingBindings is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The lock makes the flag write visible to executeBindings, which may run on the UI thread
      // while invalidateAll is called from another thread.
      mDirtyFlags = 0x1L;
    }
    // Called after the lock is released; requestRebind only schedules the work, and
    // executeBindings later clears the flag.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from invalidateAll until executeBindings resets the flag to 0.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variableId and keeps no value, so a caller cannot tell whether the
    // variable exists in the layout.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a change to an observed object never triggers a rebind; with zero
    // local fields this is never reached with a real field.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the only work done, since no view here is filled from an expression.
      mDirtyFlags = 0;
    }
  }
}
