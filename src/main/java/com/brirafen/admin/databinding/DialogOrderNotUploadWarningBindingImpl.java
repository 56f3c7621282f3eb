/*
 * Builds the order-upload warning binding by mapping nine ids to slots and casting each found view
 * to the type the parent expects. After that it runs the usual rebind cycle, which has nothing to
 * update. invalidateAll marks one dirty bit and schedules a rebind, executeBindings clears the
 * bit, and hasPendingBindings reads it under the same lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ProgressView;

public class DialogOrderNotUploadWarningBindingImpl extends DialogOrderNotUploadWarningBinding {
  /**
   * Indexes run from 1 to 9 in the same order as the parent constructor's arguments. Adding a view
   * would need both a new slot here and a larger array size in mapBindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.dialog_msg_cancel, 1);
    sViewsWithIds.put(R.id.dialog_msg_enter, 2);
    sViewsWithIds.put(R.id.ivCommonClose, 3);
    sViewsWithIds.put(R.id.ivSelector, 4);
    sViewsWithIds.put(R.id.ivStatusIcon, 5);
    sViewsWithIds.put(R.id.llRemember, 6);
    sViewsWithIds.put(R.id.progressStatusIcon, 7);
    sViewsWithIds.put(R.id.tvMessage, 8);
    sViewsWithIds.put(R.id.tvMessageHint, 9);
  }

  private long mDirtyFlags = -1L;

  public DialogOrderNotUploadWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private DialogOrderNotUploadWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (TextView) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (LinearLayout) bindings[6],
        (ProgressView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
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
    // No observable objects are registered, since the local field count passed to super is 0, so
    // no change event can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
