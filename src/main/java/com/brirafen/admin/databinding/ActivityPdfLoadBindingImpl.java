/*
 * Finds the PDFView and ProgressBar by id in the inflated layout and passes them to the parent
 * constructor. No variables are bound, so only a dirty flag is tracked between invalidateAll and
 * executeBindings.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.github.barteksc.pdfviewer.PDFView;

public class ActivityPdfLoadBindingImpl extends ActivityPdfLoadBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pdfView, 1);
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  private long mDirtyFlags = -1L;

  public ActivityPdfLoadBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 for the root, 1 for pdfView and 2 for progressBar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityPdfLoadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (PDFView) bindings[1],
        (ProgressBar) bindings[2]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The value 1 marks the single pending pass. Once the lock is released, requestRebind
      // schedules executeBindings.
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
    // Reports success for any variableId without storing the value.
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
