/*
 * Concrete main-screen binding: it finds the four radio buttons by id in one tree walk and passes
 * them to the parent. After that it keeps only a dirty flag, since no variable or observable field
 * is bound.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 4 follow the casts in the private constructor; a mismatch here would hand the
    // wrong button to a field.
    sViewsWithIds.put(R.id.rb_message, 1);
    sViewsWithIds.put(R.id.rb_package, 2);
    sViewsWithIds.put(R.id.rb_personal, 3);
    sViewsWithIds.put(R.id.rb_work, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: four buttons plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RadioButton) bindings[1],
        (RadioButton) bindings[2],
        (RadioButton) bindings[3],
        (RadioButton) bindings[4]);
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
    // Stores nothing and reports true for any variable id.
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
