/*
 * Concrete binding for the activity_reset_psw_with_phone layout. The constructor has mapBindings
 * gather six identified views plus the root, casts slots 1 to 6 into the superclass fields,
 * registers the binding on the root and schedules a pass. No variables or expressions are
 * involved, so each pass only resets the dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityResetPswWithPhoneBindingImpl extends ActivityResetPswWithPhoneBinding {
  /**
   * Gives each view id a slot from 1 to 6. Changing a number here means changing the matching cast
   * below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_reset_password, 1);
    sViewsWithIds.put(R.id.get_code, 2);
    sViewsWithIds.put(R.id.reset_psw_code, 3);
    sViewsWithIds.put(R.id.reset_psw_password_one, 4);
    sViewsWithIds.put(R.id.reset_psw_password_two, 5);
    sViewsWithIds.put(R.id.reset_psw_phone, 6);
  }

  /**
   * Every bit is set until invalidateAll narrows the value to a single bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityResetPswWithPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityResetPswWithPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 and 2 must be Buttons and slots 3 to 6 EditTexts. Any other view type throws
    // ClassCastException here.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (Button) bindings[2],
        (EditText) bindings[3],
        (EditText) bindings[4],
        (EditText) bindings[5],
        (EditText) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Lets the root view lead back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Queues executeBindings instead of calling it directly.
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
    // Returns true for every variable id and keeps nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reports that no field change needs a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Sets the flag to 0, which ends the pending state reported by hasPendingBindings.
      mDirtyFlags = 0;
    }
  }
}
