/*
 * Collects the shelf-code print layout's nine child views by id and passes them, cast in slot
 * order, to the parent constructor. The layout binds no variables and observes no fields, so the
 * remaining overrides manage only a dirty flag. The flag is set at construction and by
 * invalidateAll, and cleared by executeBindings.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.InLimitEditText;

public class ActivityPrintShelfCodeBindingImpl extends ActivityPrintShelfCodeBinding {
  /**
   * Slots 1–9 here must match the order of the casts below. Slot 2 is cast to InLimitEditText, so
   * the view with that id has to be one.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_print, 1);
    sViewsWithIds.put(R.id.moudle_one_article_number, 2);
    sViewsWithIds.put(R.id.rl_deliver_size, 3);
    sViewsWithIds.put(R.id.rl_number, 4);
    sViewsWithIds.put(R.id.rlPrint, 5);
    sViewsWithIds.put(R.id.rlPrintCount, 6);
    sViewsWithIds.put(R.id.rl_print_setting, 7);
    sViewsWithIds.put(R.id.tv_deliver_printer, 8);
    sViewsWithIds.put(R.id.tv_pager_size, 9);
  }

  private long mDirtyFlags = -1L;

  public ActivityPrintShelfCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at 0 and the nine mapped ids at 1–9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityPrintShelfCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (InLimitEditText) bindings[2],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[6],
        (RelativeLayout) bindings[7],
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

  /**
   * True from construction until executeBindings first runs, because the flag starts non-zero.
   */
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
