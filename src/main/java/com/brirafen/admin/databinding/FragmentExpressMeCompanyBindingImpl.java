/*
 * Finds the three views of the express company fragment by id, passes them to the parent binding,
 * and keeps a one-bit dirty mask. With no variables or observables, each rebind only clears that
 * mask.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class FragmentExpressMeCompanyBindingImpl extends FragmentExpressMeCompanyBinding {
  /**
   * Slots 1 to 3 follow the parent's parameter order and slot 0 holds the root, so mapBindings
   * allocates 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_next, 1);
    sViewsWithIds.put(R.id.express_company_me_add_tv, 2);
    sViewsWithIds.put(R.id.express_company_me_recy, 3);
  }

  private long mDirtyFlags = -1L;

  public FragmentExpressMeCompanyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentExpressMeCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind as the last step of construction,
    // after the views and the root tag are in place.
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
