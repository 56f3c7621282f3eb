/*
 * Fills the four views of the second charge layout from one pass over the inflated tree and passes
 * them on in slot order. With nothing to bind, it keeps only a dirty flag: set at construction,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityChargev2BindingImpl extends ActivityChargev2Binding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.charge_enter, 1);
    sViewsWithIds.put(R.id.charge_recycler, 2);
    sViewsWithIds.put(R.id.charge_user, 3);
    // rv_chargeways takes slot 4, the last one. Its view must be a RecyclerView, or the cast in
    // the private constructor throws.
    sViewsWithIds.put(R.id.rv_chargeways, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityChargev2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus four views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityChargev2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3],
        (RecyclerView) bindings[4]);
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
    // Returns true for any id and stores nothing, so no variable ever reaches the views.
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
