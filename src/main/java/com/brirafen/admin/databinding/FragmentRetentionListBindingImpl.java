/*
 * Builds the fragment_retention_list binding: a static id table drives mapBindings into a 17-slot
 * array, the private constructor casts slots 1 to 15 into the parent's fields and wraps the
 * ViewStub from slot 16 in a ViewStubProxy. The proxy is linked to this binding so a later
 * inflated stub layout gets its own binding. A dirty flag is set by invalidateAll and cleared by
 * executeBindings, which also executes the stub's binding once that binding exists.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentRetentionListBindingImpl extends FragmentRetentionListBinding {
  /**
   * The index each id maps to must match the constructor's cast at that position, or a view is
   * cast to the wrong type at construction.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, fl_companySelect is stored at slot 1 and cast to FrameLayout for
    // flCompanySelect, and viewStub at slot 16 becomes the ViewStubProxy.
    sViewsWithIds.put(R.id.fl_companySelect, 1);
    sViewsWithIds.put(R.id.fl_dateSelect, 2);
    sViewsWithIds.put(R.id.fl_deviceSelect, 3);
    sViewsWithIds.put(R.id.iv_all, 4);
    sViewsWithIds.put(R.id.iv_dateArrow, 5);
    sViewsWithIds.put(R.id.iv_deviceArrow, 6);
    sViewsWithIds.put(R.id.iv_expressCompanyArrow, 7);
    sViewsWithIds.put(R.id.llBottom, 8);
    sViewsWithIds.put(R.id.ll_checkAll, 9);
    sViewsWithIds.put(R.id.recyclerView, 10);
    sViewsWithIds.put(R.id.refreshLayout, 11);
    sViewsWithIds.put(R.id.tv_dataSelect, 12);
    sViewsWithIds.put(R.id.tv_deviceSelect, 13);
    sViewsWithIds.put(R.id.tvExpressCompany, 14);
    sViewsWithIds.put(R.id.tv_oneKeyOut, 15);
    sViewsWithIds.put(R.id.viewStub, 16);
  }

  /**
   * -1L means the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentRetentionListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seventeen slots: sixteen mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FragmentRetentionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[1],
        (FrameLayout) bindings[2],
        (FrameLayout) bindings[3],
        (ImageView) bindings[4],
        (ImageView) bindings[5],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[9],
        (RecyclerView) bindings[10],
        (SmartRefreshLayout) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        new androidx.databinding.ViewStubProxy((ViewStub) bindings[16]));
    // Lets the stub's future binding be created with this binding as its container;
    // executeBindings depends on that binding to forward rebinds.
    this.viewStub.setContainingBinding(this);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view after the slot 0 tag is cleared, so later lookups on
    // that view return it.
    setRootTag(root);
    // Sets the flag and schedules the first rebind once every field and the proxy link are in
    // place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only bit this class sets; hasPendingBindings treats any nonzero value as
      // pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from invalidateAll until executeBindings clears the flag.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and nothing is kept.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Declines every change because no observable fields are registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared first, under the lock, before any stub binding is run.
      mDirtyFlags = 0;
    }
    // Null until the stub is inflated; before then only this binding's flag is cleared.
    if (viewStub.getBinding() != null) {
      // Runs the stub binding's pending work in the same pass, so its views update together with
      // this layout.
      executeBindingsOn(viewStub.getBinding());
    }
  }
}
