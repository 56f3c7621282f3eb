/*
 * Builds the intercept-express binding. mapBindings fills an eleven-slot array with the root and
 * ten views with ids. The constructor casts slots 1 to 9 to their view types and wraps slot 10, a
 * ViewStub, in a ViewStubProxy. The proxy is then linked back to this binding. Each
 * executeBindings pass clears the single dirty flag and, once the stub has been inflated with its
 * own binding, also runs that nested binding's pending work.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityInterceptExpressBindingImpl extends ActivityInterceptExpressBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fl_companySelect, 1);
    sViewsWithIds.put(R.id.fl_dateSelect, 2);
    sViewsWithIds.put(R.id.iv_dateArrow, 3);
    sViewsWithIds.put(R.id.iv_expressCompanyArrow, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
    sViewsWithIds.put(R.id.refreshLayout, 6);
    sViewsWithIds.put(R.id.tv_dataSelect, 7);
    sViewsWithIds.put(R.id.tv_empty, 8);
    sViewsWithIds.put(R.id.tvExpressCompany, 9);
    sViewsWithIds.put(R.id.viewStub, 10);
  }

  private long mDirtyFlags = -1L;

  public ActivityInterceptExpressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ActivityInterceptExpressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (FrameLayout) bindings[2],
        (ImageView) bindings[3],
        (ImageView) bindings[4],
        (RecyclerView) bindings[5],
        (SmartRefreshLayout) bindings[6],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        new androidx.databinding.ViewStubProxy((ViewStub) bindings[10]));
    // Gives the proxy this binding as its container, which the proxy needs when the stub later
    // inflates and creates a nested binding.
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
    // getBinding stays null until the stub is inflated with a bindable layout, so the nested
    // rebind is skipped before then.
    if (viewStub.getBinding() != null) {
      executeBindingsOn(viewStub.getBinding());
    }
  }
}
