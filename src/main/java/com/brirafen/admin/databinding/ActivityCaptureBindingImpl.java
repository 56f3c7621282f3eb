/*
 * Finds the six capture views in one pass over the inflated tree and feeds them to the base
 * constructor. With nothing to bind, construction ends by setting one dirty bit and requesting a
 * rebind whose only effect is to clear it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityCaptureBindingImpl extends ActivityCaptureBinding {
  /**
   * Slot numbers must match the cast positions in the private constructor. For example, iv_back at
   * 3 is cast to ImageView, so giving it the slot of a FrameLayout or TextView field makes
   * construction throw ClassCastException.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.activity_second, 1);
    sViewsWithIds.put(R.id.fl_my_container, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_back2, 4);
    sViewsWithIds.put(R.id.open_light, 5);
    sViewsWithIds.put(R.id.tv_shoushu, 6);
  }

  private long mDirtyFlags = -1L;

  public ActivityCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus six views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (FrameLayout) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (TextView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // After the root's plain tag is cleared, the binding is stored on the root so bind on the same
    // view returns this instance.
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
      // Clearing under the lock lets hasPendingBindings report false once this pass ends.
      mDirtyFlags = 0;
    }
  }
}
