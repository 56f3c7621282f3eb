/*
 * Looks up the order-handler layout's two child views by id and passes them, cast to their widget
 * types, into the parent constructor. With no variables or observed fields, the binding work comes
 * down to setting and clearing one dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityOrderhandlerBindingImpl extends ActivityOrderhandlerBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_content, 1);
    sViewsWithIds.put(R.id.iv_scan, 2);
  }

  /**
   * Starts with every bit set. invalidateAll narrows it to 1 and executeBindings clears it to 0,
   * which is what hasPendingBindings tests.
   */
  private long mDirtyFlags = -1L;

  public ActivityOrderhandlerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: index 0 for the root, and 1 and 2 for et_content and iv_scan.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityOrderhandlerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (ImageView) bindings[2]);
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
