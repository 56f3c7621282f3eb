/*
 * Concrete binding for the activity_retention_recycle layout. It has mapBindings gather the root
 * and five identified views, casts slots 1 to 5 into the superclass fields, then links itself to
 * the root and schedules one pass. Apart from the pending-flag bookkeeping there is no state.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityRetentionRecycleBindingImpl extends ActivityRetentionRecycleBinding {
  /**
   * Maps five view ids to slots 1 to 5. Slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_commit, 1);
    sViewsWithIds.put(R.id.tv_begintime, 2);
    sViewsWithIds.put(R.id.tv_endtime, 3);
    sViewsWithIds.put(R.id.tv_outtype, 4);
    sViewsWithIds.put(R.id.tv_sendinfo, 5);
  }

  /**
   * Nonzero from the start, so the binding reports pending work until its first pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityRetentionRecycleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root plus five views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityRetentionRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type differs from its cast fails here with ClassCastException.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Marks the root view as owned by this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass that will run executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field change ever requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The pass only resets the flag to 0.
      mDirtyFlags = 0;
    }
  }
}
