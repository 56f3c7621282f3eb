/*
 * Maps four views by id into the parent's fields, tags the root with this binding and requests an
 * initial rebind. The dirty flag is the only state: invalidateAll sets it and executeBindings
 * clears it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.NetworkDetectionView;

public class ActivityNetworkDetectionBindingImpl extends ActivityNetworkDetectionBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids map to slots 1 to 4 in the order the private constructor casts them: the
    // NetworkDetectionView, the RecyclerView, then the two TextViews.
    sViewsWithIds.put(R.id.networkView, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
    sViewsWithIds.put(R.id.tv_delayTime, 3);
    sViewsWithIds.put(R.id.tv_packetLossRate, 4);
  }

  private long mDirtyFlags = -1L;

  public ActivityNetworkDetectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots are needed: four mapped views plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ActivityNetworkDetectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (NetworkDetectionView) bindings[1],
        (RecyclerView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4]);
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
    // Accepts every variableId and value but keeps nothing, so setting a variable has no effect on
    // the views.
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
