/*
 * Builds the binding for fragment_post_express_price_item by mapping four id-tagged views into a
 * 5-slot array and casting them into the parent's fields. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, is the only state a rebind changes.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentPostExpressPriceItemBindingImpl extends FragmentPostExpressPriceItemBinding {
  /**
   * The indexes 1 to 4 decide which constructor cast each view receives, so they must stay in step
   * with it.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivPriceTag, 1);
    sViewsWithIds.put(R.id.llAddPrice, 2);
    sViewsWithIds.put(R.id.recyclerViewPrice, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
  }

  /**
   * Starting at -1L makes hasPendingBindings true before any rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentPostExpressPriceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: four mapped views plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FragmentPostExpressPriceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 (ivPriceTag) is cast to ImageView and slot 4 (refreshLayout) to SmartRefreshLayout,
    // matching the parent parameter order.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (RecyclerView) bindings[3],
        (SmartRefreshLayout) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Stores this binding on the root view after the slot 0 tag is cleared, so later lookups on
    // that view reuse it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Scheduled outside the lock; the later executeBindings call takes the lock again to clear the
    // flag.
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
    // Any variable id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always declines a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the full rebind for this layout.
      mDirtyFlags = 0;
    }
  }
}
