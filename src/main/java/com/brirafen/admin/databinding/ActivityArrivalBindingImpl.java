/*
 * Fills the arrival binding's three view fields from one walk of the inflated tree. No variables
 * or observable fields are bound, so the only state is one dirty flag. The constructor maps ids to
 * slots, clears the root's marker tag, registers the binding on the root and requests a first
 * rebind, which only clears the flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.ocr.ViewFinderView;

public class ActivityArrivalBindingImpl extends ActivityArrivalBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so container
   * lands in bindings[1].
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.finderView, 2);
    sViewsWithIds.put(R.id.ivOpenLight, 3);
  }

  private long mDirtyFlags = -1L;

  public ActivityArrivalBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 4 covers the root plus three mapped views, indices 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityArrivalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (ViewFinderView) bindings[2],
        (ImageView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting bit 0 makes hasPendingBindings return true until executeBindings runs and clears
      // it.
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
    // Returns true for every id and stores nothing, so setting a variable never changes a view.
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
