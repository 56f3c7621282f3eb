/*
 * Implements the settlement setting binding by mapping the layout's three id-bearing views into a
 * four-slot array and handing the cast slots to the parent constructor. The layout has no
 * variables or observed fields. Binding state is therefore one dirty flag, which the constructor
 * sets and executeBindings clears.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDeliverFeeSetlementSettingBindingImpl extends ActivityDeliverFeeSetlementSettingBinding {
  /**
   * R.id.recyclerView goes to slot 1 and R.id.recyclerView1 to slot 2, matching the parent's
   * recyclerView and recyclerView1 parameters.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.recyclerView1, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
  }

  /**
   * Starts with all bits set and becomes 0x1 once invalidateAll runs in the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeliverFeeSetlementSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityDeliverFeeSetlementSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (RecyclerView) bindings[2],
        (SmartRefreshLayout) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Schedules the first rebind once the fields and the root tag are set.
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
      // True until the requested rebind has run executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change; there are no observed fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
