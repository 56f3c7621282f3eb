/*
 * Concrete binding for the logistics-exception layout. It collects thirteen views by id and wraps
 * the ViewStub slot in a proxy, registering itself as that proxy's containing binding. It then
 * marks itself dirty so that a first rebind is scheduled. Rebinds change no views directly: they
 * clear the dirty flag and, once the stub has been inflated into a data-binding layout, run that
 * child binding's pending work too.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityLogisticsExceptionBindingImpl extends ActivityLogisticsExceptionBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.et_content, 1);
    sViewsWithIds.put(R.id.fl_companySelect, 2);
    sViewsWithIds.put(R.id.fl_dateSelect, 3);
    sViewsWithIds.put(R.id.iv_clear, 4);
    sViewsWithIds.put(R.id.iv_dateArrow, 5);
    sViewsWithIds.put(R.id.iv_expressCompanyArrow, 6);
    sViewsWithIds.put(R.id.iv_scan, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.refreshLayout, 9);
    sViewsWithIds.put(R.id.tv_dataSelect, 10);
    sViewsWithIds.put(R.id.tvExpressCompany, 11);
    sViewsWithIds.put(R.id.tv_search, 12);
    sViewsWithIds.put(R.id.viewStub, 13);
  }

  /**
   * All bits are set until invalidateAll in the constructor sets the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityLogisticsExceptionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 14 slots: thirteen ids plus the root at index 0, and slot 13 holds the raw
    // ViewStub.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private ActivityLogisticsExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (FrameLayout) bindings[2],
        (FrameLayout) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (RecyclerView) bindings[8],
        (SmartRefreshLayout) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11],
        (TextView) bindings[12],
        new androidx.databinding.ViewStubProxy((ViewStub) bindings[13]));
    // Runs after super has stored the proxy; the proxy uses this binding's component when the stub
    // later inflates.
    this.viewStub.setContainingBinding(this);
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
      mDirtyFlags = 0;
    }
    // getBinding stays null until the stub has been inflated with a layout that has a binding, so
    // the work is forwarded only in that case.
    if (viewStub.getBinding() != null) {
      executeBindingsOn(viewStub.getBinding());
    }
  }
}
