/*
 * Resolves the three id-bearing views of item_charge_way and passes them to ItemChargeWayBinding.
 * With no variables to bind, its update cycle only clears the dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ItemChargeWayBindingImpl extends ItemChargeWayBinding {
  /**
   * Slot numbers must line up with the casts in the private constructor: 1 is the check box, 2 the
   * image and 3 the title. mapBindings gets a size of 4 so that the root fits at slot 0.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cb_paywaycheck, 1);
    sViewsWithIds.put(R.id.iv_payway, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
  }

  private long mDirtyFlags = -1L;

  public ItemChargeWayBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemChargeWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CheckBox) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3]);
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
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag makes hasPendingBindings false until invalidateAll sets it again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
