/*
 * Resolves the seven id-mapped views of the shelf-number print layout in one walk of the root and
 * passes them to the parent constructor by slot. With no variables or observed fields, the
 * binding's update cycle is a single flag. invalidateAll sets it and executeBindings clears it,
 * each under the instance lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityPrintShelfNumberBindingImpl extends ActivityPrintShelfNumberBinding {
  /**
   * Keys are view ids and values are slots 1–7, matching the argument order of the parent
   * constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_start_print, 1);
    sViewsWithIds.put(R.id.et_no, 2);
    sViewsWithIds.put(R.id.rl_choose_mould, 3);
    sViewsWithIds.put(R.id.rl_paper_choose, 4);
    sViewsWithIds.put(R.id.tvCopy, 5);
    sViewsWithIds.put(R.id.tv_paper_choose, 6);
    sViewsWithIds.put(R.id.tv_print_no, 7);
  }

  private long mDirtyFlags = -1L;

  public ActivityPrintShelfNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 for the root and 1–7 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ActivityPrintShelfNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (EditText) bindings[2],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Both writes and the read in hasPendingBindings take this lock, so a reader always sees a
    // whole value of the long flag.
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
