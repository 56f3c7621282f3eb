/*
 * Wraps the order-search layout's root view and hands nine of its child views to the parent class
 * as typed references. The public constructor finds them with mapBindings, using the id-to-slot
 * table from the static block. The layout declares no variables, so the dirty-flag methods only
 * track whether the one scheduled rebind has run.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityOrderSearch3BindingImpl extends ActivityOrderSearch3Binding {
  /**
   * Each id maps to its slot in the bindings array. Slot 0 belongs to the root, so these slots
   * start at 1 and must match the cast order in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_back_search, 1);
    sViewsWithIds.put(R.id.iv_scan, 2);
    sViewsWithIds.put(R.id.order_search_clear, 3);
    sViewsWithIds.put(R.id.order_search_et, 4);
    sViewsWithIds.put(R.id.order_search_foot, 5);
    sViewsWithIds.put(R.id.order_search_his, 6);
    sViewsWithIds.put(R.id.parent, 7);
    sViewsWithIds.put(R.id.rl_search_list, 8);
    sViewsWithIds.put(R.id.tv_search, 9);
  }

  private long mDirtyFlags = -1L;

  public ActivityOrderSearch3BindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root at index 0 plus the nine ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ActivityOrderSearch3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (ImageView) bindings[2],
        (Button) bindings[3],
        (EditText) bindings[4],
        (RelativeLayout) bindings[5],
        (RecyclerView) bindings[6],
        (LinearLayout) bindings[7],
        (LinearLayout) bindings[8],
        (TextView) bindings[9]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag and schedules the first executeBindings pass.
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
