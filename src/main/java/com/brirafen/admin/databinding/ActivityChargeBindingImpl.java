/*
 * Pulls the thirteen charge views out of the inflated tree by id and passes them to the base
 * constructor in slot order. No variables or observable fields are bound, so the update cycle is
 * only a dirty flag, set by invalidateAll and cleared by executeBindings. The binding is
 * registered on its root so later lookups reuse it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityChargeBindingImpl extends ActivityChargeBinding {
  /**
   * Slot numbers follow the names alphabetically, not the amounts' numeric order:
   * charge_money_five is 2, charge_money_four is 3 and charge_money_one is 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.charge_enter, 1);
    sViewsWithIds.put(R.id.charge_money_five, 2);
    sViewsWithIds.put(R.id.charge_money_four, 3);
    sViewsWithIds.put(R.id.charge_money_one, 4);
    sViewsWithIds.put(R.id.charge_money_six, 5);
    sViewsWithIds.put(R.id.charge_money_three, 6);
    sViewsWithIds.put(R.id.charge_money_two, 7);
    sViewsWithIds.put(R.id.charge_recycler, 8);
    sViewsWithIds.put(R.id.charge_user, 9);
    sViewsWithIds.put(R.id.charge_wx, 10);
    sViewsWithIds.put(R.id.charge_zfb, 11);
    sViewsWithIds.put(R.id.ll_main, 12);
    sViewsWithIds.put(R.id.rlAliPay, 13);
  }

  private long mDirtyFlags = -1L;

  public ActivityChargeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots: the root at 0 plus thirteen views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts run in slot order. charge_money_six at 5 is the lone EditText, and the view at slot 13
    // must be a RelativeLayout in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (EditText) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (RecyclerView) bindings[8],
        (TextView) bindings[9],
        (CheckBox) bindings[10],
        (CheckBox) bindings[11],
        (LinearLayout) bindings[12],
        (RelativeLayout) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, so the first rebind is requested only after every field and the root tag are in
    // place.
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
    // Returns false: the base was given zero local fields, so no observable change is tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
