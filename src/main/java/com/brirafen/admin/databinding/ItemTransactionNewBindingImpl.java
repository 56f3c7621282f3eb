/*
 * Wires four text views into ItemTransactionNewBinding. mapBindings looks up the ids in
 * sViewsWithIds and fills slots 1 to 4, which the private constructor casts and passes up in
 * order. No variable is bound, so rebinding only clears mDirtyFlags.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ItemTransactionNewBindingImpl extends ItemTransactionNewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_balance, 1);
    sViewsWithIds.put(R.id.tv_datetime, 2);
    sViewsWithIds.put(R.id.tvMoney, 3);
    sViewsWithIds.put(R.id.tv_typeName, 4);
  }

  /**
   * Starts with all bits set, so the binding counts as pending. invalidateAll narrows it to 0x1
   * and executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public ItemTransactionNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 5 is root slot 0 plus the four mapped ids. Slot numbers must match the cast order in
    // the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemTransactionNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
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
