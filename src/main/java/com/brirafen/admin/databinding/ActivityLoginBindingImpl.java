/*
 * Concrete login binding: the constructor has mapBindings walk the inflated tree once and collect
 * the thirteen id-bearing views into an array. It casts each slot into the parent's fields, tags
 * the root with this binding and schedules a first rebind. No variables or observables are held,
 * so the dirty flag only records whether that rebind has run.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
  /**
   * Each id maps to a fixed slot, from slot 1 for R.id.editText through slot 13 for
   * R.id.tv_register_privacy, matching the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.editText, 1);
    sViewsWithIds.put(R.id.et_password, 2);
    sViewsWithIds.put(R.id.flTopBg, 3);
    sViewsWithIds.put(R.id.iv_accept_condition, 4);
    sViewsWithIds.put(R.id.iv_icon_logo, 5);
    sViewsWithIds.put(R.id.iv_remember, 6);
    sViewsWithIds.put(R.id.rl_choose_remember, 7);
    sViewsWithIds.put(R.id.rl_reset_password, 8);
    sViewsWithIds.put(R.id.tv_company_name, 9);
    sViewsWithIds.put(R.id.tv_login, 10);
    sViewsWithIds.put(R.id.tv_read, 11);
    sViewsWithIds.put(R.id.tv_register_line, 12);
    sViewsWithIds.put(R.id.tv_register_privacy, 13);
  }

  private long mDirtyFlags = -1L;

  public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 14 slots: thirteen ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (EditText) bindings[2],
        (FrameLayout) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (RelativeLayout) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root so that a later lookup of the binding from the view returns
    // this instance.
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

  /**
   * Nothing is bound to the views here; the call only resets the flag so that hasPendingBindings
   * turns false.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
