/*
 * Concrete binding for the activity_reset_psw_with_old layout. mapBindings collects the root and
 * seven identified views into an eight-slot array. The constructor casts slots 1 to 7 in order
 * into the superclass fields, then ties the binding to the root and requests the first pass. The
 * only state it tracks is whether a pass is pending.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityResetPswWithOldBindingImpl extends ActivityResetPswWithOldBinding {
  /**
   * Id-to-slot table read by mapBindings. The slot numbers fix the cast order in the private
   * constructor below.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.password_enter, 1);
    sViewsWithIds.put(R.id.password_new_one, 2);
    sViewsWithIds.put(R.id.password_new_one_eye, 3);
    sViewsWithIds.put(R.id.password_new_two, 4);
    sViewsWithIds.put(R.id.password_new_two_eye, 5);
    sViewsWithIds.put(R.id.password_old, 6);
    sViewsWithIds.put(R.id.password_old_eye, 7);
  }

  /**
   * -1 at start, then 1 after invalidateAll, then 0 once executeBindings has run.
   */
  private long mDirtyFlags = -1L;

  public ActivityResetPswWithOldBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 plus seven views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityResetPswWithOldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the Button. Odd slots 3, 5 and 7 are ImageViews, and even slots 2, 4 and 6 are
    // EditTexts.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (EditText) bindings[2],
        (ImageView) bindings[3],
        (EditText) bindings[4],
        (ImageView) bindings[5],
        (EditText) bindings[6],
        (ImageView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    // Registers this binding on its root so the view can be traced back to it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The pass itself runs later, in executeBindings.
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
    // Every variable id is reported as accepted, although none is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False means a change in an observed field never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Without expressions to evaluate, the pass consists only of resetting the flag.
      mDirtyFlags = 0;
    }
  }
}
