/*
 * Concrete binding for the inventory wait-package layout: it locates six views by id, hands them
 * to the parent's final fields and keeps a single dirty bit. It has no variables or observed
 * fields, so a rebind only clears that bit and the binding itself never writes to the views.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityInventoryWaitPackageBindingImpl extends ActivityInventoryWaitPackageBinding {
  /**
   * Maps each view id to its slot in the array filled by mapBindings; slot 0 is reserved for the
   * root, so these slots run from 1 to 6 and must match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_empty, 1);
    sViewsWithIds.put(R.id.iv_all, 2);
    sViewsWithIds.put(R.id.ll_checkAll, 3);
    sViewsWithIds.put(R.id.recyclerView, 4);
    sViewsWithIds.put(R.id.refreshLayout, 5);
    sViewsWithIds.put(R.id.tv_oneKeyOut, 6);
  }

  /**
   * -1 sets every bit until the constructor's invalidateAll narrows it to 0x1, and zero means no
   * rebind is pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityInventoryWaitPackageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // An array size of 7 covers the six id slots plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityInventoryWaitPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[4],
        (SmartRefreshLayout) bindings[5],
        (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
