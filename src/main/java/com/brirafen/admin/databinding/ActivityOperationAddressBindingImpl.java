/*
 * Binds the Button and the EditText by id into the parent's fields and stores this binding on the
 * root view. It keeps a dirty flag that a rebind pass simply resets.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityOperationAddressBindingImpl extends ActivityOperationAddressBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The Button at slot 1 and the EditText at slot 2 match the casts in the private constructor;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.btn_save, 1);
    sViewsWithIds.put(R.id.et_address, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityOperationAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityOperationAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (EditText) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that a first executeBindings pass is requested once construction
    // is done.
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
