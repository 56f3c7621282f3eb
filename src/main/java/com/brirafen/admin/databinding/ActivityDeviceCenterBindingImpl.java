/*
 * Implements the device center binding by mapping the list, the refresh layout and a ViewStub into
 * a four-slot array. It wraps the stub in a ViewStubProxy before passing everything to the parent.
 * After that it links the proxy back to this binding. Each rebind clears the dirty flag and then
 * runs the bindings of the stub's inflated layout, if one exists.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDeviceCenterBindingImpl extends ActivityDeviceCenterBinding {
  /**
   * R.id.viewStub maps to slot 3, which is wrapped in a ViewStubProxy instead of being cast to a
   * view type.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.viewStub, 3);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityDeviceCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root, the list, the refresh layout and the stub.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivityDeviceCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (SmartRefreshLayout) bindings[2],
        new androidx.databinding.ViewStubProxy((ViewStub) bindings[3]));
    // Must run after the parent constructor has stored the proxy in viewStub; it lets the proxy
    // attach the stub's binding to this one when the stub inflates.
    this.viewStub.setContainingBinding(this);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Requests the first rebind once the proxy is linked and the root tag is set.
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
      // Only this binding's flag is checked, not the flag of the stub's binding.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and drops the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub has been inflated with a binding layout, so before that
    // only the flag is cleared.
    if (viewStub.getBinding() != null) {
      // Runs the nested binding's pending work within this binding's pass.
      executeBindingsOn(viewStub.getBinding());
    }
  }
}
