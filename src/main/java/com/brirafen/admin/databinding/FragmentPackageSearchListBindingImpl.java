/*
 * Fills the view fields of the fragment_package_search_list binding from the layout tree:
 * mapBindings uses a static id table to place eight views in slots 1 to 8 of a 9-slot array, and
 * the private constructor casts them in that same order for the parent constructor. A dirty flag
 * set by invalidateAll and cleared by executeBindings is the only rebind state.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPackageSearchListBindingImpl extends FragmentPackageSearchListBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // For example, btn_search_other_station lands in slot 1 and is cast to Button; tv_oneKeyOut
    // lands in slot 8 as a TextView.
    sViewsWithIds.put(R.id.btn_search_other_station, 1);
    sViewsWithIds.put(R.id.iv_all, 2);
    sViewsWithIds.put(R.id.llBottom, 3);
    sViewsWithIds.put(R.id.ll_checkAll, 4);
    sViewsWithIds.put(R.id.ll_no_data, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.tv_oneKeyOut, 8);
  }

  /**
   * All bits set at start, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public FragmentPackageSearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 9 equals the eight mapped ids plus slot 0 for the root view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentPackageSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the table order exactly; changing the view type for an id in the layout without
    // changing the cast here fails at construction with a ClassCastException.
    super(bindingComponent, root, 0,
        (Button) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (RecyclerView) bindings[6],
        (SmartRefreshLayout) bindings[7],
        (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Ties the binding to the root view; before this the tag on the slot 0 view is cleared.
    setRootTag(root);
    // Schedules the first rebind; until it runs, hasPendingBindings returns true.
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
      // True while the flag holds 0x1 or its starting value of -1L.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id without storing a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The rebind only resets the flag, since nothing is bound from expressions here.
      mDirtyFlags = 0;
    }
  }
}
