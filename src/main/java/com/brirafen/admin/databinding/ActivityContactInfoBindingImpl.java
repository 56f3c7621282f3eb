/*
 * Implements the contact info binding by numbering the layout's twelve id-bearing views, mapping
 * the inflated tree into a thirteen-slot array, and casting each slot to the type the parent
 * constructor expects. The layout declares no variables or observed fields. As a result,
 * invalidateAll only marks the binding dirty and requests a rebind, and executeBindings only
 * clears that mark.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.R;

public class ActivityContactInfoBindingImpl extends ActivityContactInfoBinding {
  /**
   * Slot numbers here must match the casts in the private constructor; for example,
   * R.id.contact_info_tv2 maps to slot 12, which is cast to TextView and stored as contactInfoTv2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.contact_info_enter, 1);
    sViewsWithIds.put(R.id.contact_info_iv, 2);
    sViewsWithIds.put(R.id.contact_info_iv2, 3);
    sViewsWithIds.put(R.id.contact_info_name, 4);
    sViewsWithIds.put(R.id.contact_info_phone, 5);
    sViewsWithIds.put(R.id.contact_info_rl_two, 6);
    sViewsWithIds.put(R.id.contact_info_time_end, 7);
    sViewsWithIds.put(R.id.contact_info_time_start, 8);
    sViewsWithIds.put(R.id.contact_info_time_start_one, 9);
    sViewsWithIds.put(R.id.contact_info_time_start_two, 10);
    sViewsWithIds.put(R.id.contact_info_tv, 11);
    sViewsWithIds.put(R.id.contact_info_tv2, 12);
  }

  /**
   * Holds all bits until the constructor narrows it to 0x1; after executeBindings it is 0, meaning
   * nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public ActivityContactInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 13 is the root in slot 0 plus slots 1 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private ActivityContactInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast at each slot must match the view type in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (EditText) bindings[4],
        (EditText) bindings[5],
        (RelativeLayout) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Runs after the views and the root tag are set, so the requested rebind sees a complete
    // binding.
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
    // Returns true for every id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, because no observable objects are tracked.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag under the same lock used to set it; no expressions exist to evaluate.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
