/*
 * Wires the courier download layout to its binding. mapBindings fills a four-slot array with the
 * root at 0 and the three views with ids at 1 to 3. The constructor casts these to ImageView,
 * LinearLayout and TextView in that order. A lock-guarded dirty flag marks a pending rebind, and
 * executeBindings only clears it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityDownloadCourierBindingImpl extends ActivityDownloadCourierBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivQR, 1);
    sViewsWithIds.put(R.id.llTop, 2);
    sViewsWithIds.put(R.id.tvRegisterCode, 3);
  }

  private long mDirtyFlags = -1L;

  public ActivityDownloadCourierBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityDownloadCourierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the slot numbers in the id table. ivQR is slot 1, so bindings[1]
    // is the first view argument, and a layout view of another type would fail the cast.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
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
