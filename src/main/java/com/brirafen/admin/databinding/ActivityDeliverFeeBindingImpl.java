/*
 * Implements the deliver fee binding by assigning the six id-bearing views to array slots 1 to 6.
 * It maps the inflated tree into a seven-slot array and passes the cast slots to the parent. No
 * variables or observed fields exist, so the dirty flag is the binding's only state and
 * executeBindings only clears it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityDeliverFeeBindingImpl extends ActivityDeliverFeeBinding {
  /**
   * Fixes which array slot each id fills; R.id.tv_right maps to slot 5 and becomes tvRight.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.flContainer, 1);
    sViewsWithIds.put(R.id.llTop, 2);
    sViewsWithIds.put(R.id.tv_count, 3);
    sViewsWithIds.put(R.id.tvLeft, 4);
    sViewsWithIds.put(R.id.tv_right, 5);
    sViewsWithIds.put(R.id.tvSetting, 6);
  }

  /**
   * Every bit set at first; the constructor's invalidateAll reduces it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeliverFeeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 7 covers the root plus six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityDeliverFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order 1 to 6 matches the parent constructor's parameter order.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (LinearLayout) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind only after the root tag links this binding to its view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports pending work from the end of construction until the scheduled executeBindings
      // clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is reported as set and the value is ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
