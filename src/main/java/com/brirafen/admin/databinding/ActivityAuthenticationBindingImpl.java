/*
 * Locates the eleven authentication views in one pass over the inflated tree and hands them to the
 * base constructor. No variables or observable fields are bound, so its update cycle only sets and
 * clears one dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding {
  /**
   * The id-to-slot table numbers 1 to 11 in the same alphabetical order as the base constructor's
   * parameters. So bindings[1] is authentication_idcard and bindings[11] is tv_title.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.authentication_idcard, 1);
    sViewsWithIds.put(R.id.authentication_main_one, 2);
    sViewsWithIds.put(R.id.authentication_main_three, 3);
    sViewsWithIds.put(R.id.authentication_main_two, 4);
    sViewsWithIds.put(R.id.authentication_name, 5);
    sViewsWithIds.put(R.id.authentication_next, 6);
    sViewsWithIds.put(R.id.authentication_page_one, 7);
    sViewsWithIds.put(R.id.authentication_page_two, 8);
    sViewsWithIds.put(R.id.authentication_submit, 9);
    sViewsWithIds.put(R.id.iv_authentication_back, 10);
    sViewsWithIds.put(R.id.tv_title, 11);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs in
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  public ActivityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0 and the eleven mapped views at 1 through 11. An id the layout
    // lacks leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private ActivityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are passed, which matches onFieldChange observing nothing.
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (LinearLayout) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (EditText) bindings[5],
        (Button) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (Button) bindings[9],
        (ImageView) bindings[10],
        (TextView) bindings[11]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root, so a later bind on the same view returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of calling it inline; here that pass only
    // resets the flag.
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
