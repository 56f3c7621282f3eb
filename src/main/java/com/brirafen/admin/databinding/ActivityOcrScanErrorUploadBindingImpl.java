/*
 * Finds eight views by id and casts them into the parent's fields. It keeps a dirty flag, which
 * executeBindings clears while writing nothing to the views.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityOcrScanErrorUploadBindingImpl extends ActivityOcrScanErrorUploadBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers 1 to 8 are the indexes read in the private constructor. Changing one here
    // without the matching cast would hand a view to the wrong field.
    sViewsWithIds.put(R.id.but_submit, 1);
    sViewsWithIds.put(R.id.iv_img, 2);
    sViewsWithIds.put(R.id.ivOpenCamera, 3);
    sViewsWithIds.put(R.id.ll_orderNo_identifyError, 4);
    sViewsWithIds.put(R.id.ll_phone_identifyError, 5);
    sViewsWithIds.put(R.id.openCamera, 6);
    sViewsWithIds.put(R.id.tv_orderNo_identifyError, 7);
    sViewsWithIds.put(R.id.tv_phone_identifyError, 8);
  }

  private long mDirtyFlags = -1L;

  public ActivityOcrScanErrorUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots are needed: the root at 0 plus the eight mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityOcrScanErrorUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (View) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only dirty bit used; any nonzero value makes hasPendingBindings return true.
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
    // With a local field count of 0, no observable is ever registered, so this always returns
    // false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
