/*
 * Maps six view ids of the second station-info step layout to slots, walks the root once to fill
 * them, and forwards each slot, cast to its widget type, to the parent. The binding has no
 * variables or observed fields, so its update cycle is one flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityPerfectStationInfoStep2BindingImpl extends ActivityPerfectStationInfoStep2Binding {
  /**
   * Slot numbers double as positions in the parent constructor call. For example, slot 2 is passed
   * as the second view argument, the et_JdAccount EditText.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_nextStep, 1);
    sViewsWithIds.put(R.id.et_JdAccount, 2);
    sViewsWithIds.put(R.id.et_jdBranchId, 3);
    sViewsWithIds.put(R.id.et_real_name, 4);
    sViewsWithIds.put(R.id.ll_real_name, 5);
    sViewsWithIds.put(R.id.tv_JdAccountLabel, 6);
  }

  private long mDirtyFlags = -1L;

  public ActivityPerfectStationInfoStep2BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, then btn_nextStep through tv_JdAccountLabel at 1–6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPerfectStationInfoStep2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (EditText) bindings[2],
        (EditText) bindings[3],
        (EditText) bindings[4],
        (LinearLayout) bindings[5],
        (TextView) bindings[6]);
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
    // No observed fields exist, so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
