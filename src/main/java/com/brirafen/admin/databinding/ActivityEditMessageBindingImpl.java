/*
 * Finds the activity_edit_message views once, when the binding is built, and keeps them in the
 * parent's fields. The layout binds no data, so a rebind only clears a dirty flag. The root
 * LinearLayout is held privately in mboundView0 because the parent class has no field for it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityEditMessageBindingImpl extends ActivityEditMessageBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_sms_company, 1);
    sViewsWithIds.put(R.id.et_sms_number, 2);
    sViewsWithIds.put(R.id.et_distribute_way, 3);
    sViewsWithIds.put(R.id.et_quhuo_code, 4);
    sViewsWithIds.put(R.id.et_phone_number, 5);
    sViewsWithIds.put(R.id.tv_cancel_save, 6);
    sViewsWithIds.put(R.id.btn_send_again, 7);
  }
  private final android.widget.LinearLayout mboundView0;

  public ActivityEditMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree from root and returns 8 slots. Slot 0 is the root, and slots
    // 1 to 7 follow sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityEditMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag removes the marker used while mapping the views. setRootTag then
    // stores this binding on the root, and invalidateAll schedules the first binding pass.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and
   * executeBindings resets it to 0, after which hasPendingBindings returns false.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
