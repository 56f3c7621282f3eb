/*
 * Looks up nine views by id and hands them to the parent constructor in declared order. It tracks
 * a pending-rebind flag that executeBindings resets without setting any view values.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 9 follow the parent's constructor parameter order. Slot 0 is the root, which
    // gives the 10-entry array requested in the public constructor.
    sViewsWithIds.put(R.id.my_wallet_out_money, 1);
    sViewsWithIds.put(R.id.my_wallet_recharge, 2);
    sViewsWithIds.put(R.id.my_wallet_sms_price, 3);
    sViewsWithIds.put(R.id.tv_back, 4);
    sViewsWithIds.put(R.id.tv_detailed, 5);
    sViewsWithIds.put(R.id.tv_remain_profit, 6);
    sViewsWithIds.put(R.id.tv_remain_recharge, 7);
    sViewsWithIds.put(R.id.tv_remain_sum, 8);
    sViewsWithIds.put(R.id.tv_voice_price, 9);
  }

  private long mDirtyFlags = -1L;

  public ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityMyWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view's type in the layout; for example, slot 4 (tv_back) is
    // cast to ImageView. A mismatch throws ClassCastException during construction.
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[1],
        (RelativeLayout) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs last, after the views and the root tag are set, so the requested rebind finds the
    // binding fully built.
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
