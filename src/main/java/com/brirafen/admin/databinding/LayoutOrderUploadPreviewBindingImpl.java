/*
 * Binds three views and tracks the single uploadCount variable with two dirty bits: 0x1 for a
 * changed uploadCount and 0x2 for a full invalidation. setUploadCount, and setVariable through it,
 * mark bit 0x1 and request a rebind. executeBindings clears every bit without writing to any view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.BR;
import com.brirafen.admin.R;
import com.brirafen.admin.widget.UploadCount;

public class LayoutOrderUploadPreviewBindingImpl extends LayoutOrderUploadPreviewBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivClose, 1);
    sViewsWithIds.put(R.id.llParent, 2);
    sViewsWithIds.put(R.id.viewExpend, 3);
  }

  private long mDirtyFlags = -1L;

  public LayoutOrderUploadPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LayoutOrderUploadPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (View) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x3 sets both bits, so after an invalidation hasPendingBindings stays true until
      // executeBindings runs.
      mDirtyFlags = 0x3L;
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
    // Only BR.uploadCount is accepted; any other id returns false and the value is not stored.
    if (BR.uploadCount == variableId) {
      setUploadCount((UploadCount) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setUploadCount(UploadCount uploadCount) {
    this.mUploadCount = uploadCount;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear of the new value before the rebind is scheduled.
    notifyPropertyChanged(BR.uploadCount);
    requestRebind();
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
