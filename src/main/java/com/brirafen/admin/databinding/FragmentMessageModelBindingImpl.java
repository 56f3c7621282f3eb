/*
 * Builds the fragment_message_model binding: a static id table drives mapBindings into a 6-slot
 * array, the private constructor casts each slot into the parent's field, and a dirty flag is set
 * by invalidateAll and cleared by executeBindings to report pending work.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMessageModelBindingImpl extends FragmentMessageModelBinding {
  /**
   * btn_add_message goes to slot 1 and rl_add_message to slot 5; these positions must match the
   * cast order in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_add_message, 1);
    sViewsWithIds.put(R.id.btn_next, 2);
    sViewsWithIds.put(R.id.message_model_recy, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.rl_add_message, 5);
  }

  /**
   * -1L marks the binding as pending from the moment it is created.
   */
  private long mDirtyFlags = -1L;

  public FragmentMessageModelBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: five mapped ids and slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentMessageModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (Button) bindings[2],
        (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[4],
        (RelativeLayout) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Attaches this binding to the root view so the library returns it for later lookups on that
    // view.
    setRootTag(root);
    // Must come after the fields and root tag are set, since it schedules the first
    // executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag bit used; any nonzero value counts as pending.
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
    // Stores nothing and still returns true for any variable id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field exists, so a change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag under the lock ends the pending state that hasPendingBindings reports.
      mDirtyFlags = 0;
    }
  }
}
