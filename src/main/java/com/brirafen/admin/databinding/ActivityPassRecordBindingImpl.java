/*
 * Resolves the pass-record layout's eight child views once, by mapping their ids to array slots
 * 1–8, and passes them to the parent constructor in that order. The remaining overrides keep a
 * single dirty flag. Construction and invalidateAll set it, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ye.widget.StatusLayout;

public class ActivityPassRecordBindingImpl extends ActivityPassRecordBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.statusLayout, 4);
    sViewsWithIds.put(R.id.tvInStation, 5);
    sViewsWithIds.put(R.id.tvOutStation, 6);
    sViewsWithIds.put(R.id.tvSearchDate, 7);
    sViewsWithIds.put(R.id.tvSearchTime, 8);
  }

  private long mDirtyFlags = -1L;

  public ActivityPassRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: index 0 holds the root, and indexes 1–8 hold the ids listed in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPassRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (RecyclerView) bindings[2],
        (SmartRefreshLayout) bindings[3],
        (StatusLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root view after the root's layout tag has been cleared just
    // above.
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
    // There is nothing to apply to the views, so only the pending state is reset, under the same
    // lock as the flag's other accesses.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
