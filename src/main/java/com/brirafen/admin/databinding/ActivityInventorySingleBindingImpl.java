/*
 * Binds the single-item inventory layout. mapBindings fills a six-slot array with the root at 0
 * and five views with ids at 1 to 5. The constructor casts these to CardView, FrameLayout,
 * ViewFinderView and two ImageViews. A one-bit dirty flag guarded by the instance lock marks a
 * pending rebind: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.ocr.ViewFinderView;

public class ActivityInventorySingleBindingImpl extends ActivityInventorySingleBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cdPrentView, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.finderView, 3);
    sViewsWithIds.put(R.id.ivPda, 4);
    sViewsWithIds.put(R.id.ivPull, 5);
  }

  private long mDirtyFlags = -1L;

  public ActivityInventorySingleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityInventorySingleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (CardView) bindings[1],
        (FrameLayout) bindings[2],
        (ViewFinderView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding on the root view. invalidateAll then sets the dirty bit, so the first
    // rebind is requested right after construction.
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
