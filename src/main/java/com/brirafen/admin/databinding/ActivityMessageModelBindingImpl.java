/*
 * Wires twelve views of a layout into typed fields and tracks whether a rebind is pending. The
 * public constructor collects views by id into a 13-slot array. The private one casts each slot
 * into the parent's fields, tags the root and marks everything dirty. After that, invalidateAll,
 * hasPendingBindings and executeBindings share the single mDirtyFlags word under the object's
 * lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public class ActivityMessageModelBindingImpl extends ActivityMessageModelBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
   * take 1 to 12 and mapBindings must be asked for 13 entries.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.rlDelayPickupConditionSetting, 1);
    sViewsWithIds.put(R.id.rlDelayPickupEnable, 2);
    sViewsWithIds.put(R.id.rlMessageNoticeMethod, 3);
    sViewsWithIds.put(R.id.rlMessageSMSModel, 4);
    sViewsWithIds.put(R.id.rlMessageSendTime, 5);
    sViewsWithIds.put(R.id.rlMessageVoiceModel, 6);
    sViewsWithIds.put(R.id.tbDelayPickupEnable, 7);
    sViewsWithIds.put(R.id.tvDelayPickupCondition, 8);
    sViewsWithIds.put(R.id.tvMessageNoticeType, 9);
    sViewsWithIds.put(R.id.tvMessageSMSModel, 10);
    sViewsWithIds.put(R.id.tvMessageSendTime, 11);
    sViewsWithIds.put(R.id.tvMessageVoiceModel, 12);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor's
   * invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMessageModelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ActivityMessageModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[1],
        (RelativeLayout) bindings[2],
        (RelativeLayout) bindings[3],
        (RelativeLayout) bindings[4],
        (RelativeLayout) bindings[5],
        (RelativeLayout) bindings[6],
        (ToggleButton) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12]);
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to zero is the only work a rebind does here; after it, hasPendingBindings
      // returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
