/*
 * Supplies the five id-bearing views of item_package_intercept to ItemPackageInterceptBinding and
 * stores the targetExpress string. Setting the string marks bit 0x1, reports the change and
 * requests a rebind, but executeBindings only clears the flags and writes to no view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brirafen.admin.BR;
import com.brirafen.admin.R;

public class ItemPackageInterceptBindingImpl extends ItemPackageInterceptBinding {
  /**
   * Slots: 1 is the barcode image, 2 the express number, 3 the in-type, 4 the out-type and 5 the
   * time. This order must match the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_barcode, 1);
    sViewsWithIds.put(R.id.tvExpressNo, 2);
    sViewsWithIds.put(R.id.tv_package_in_type, 3);
    sViewsWithIds.put(R.id.tv_package_out_type, 4);
    sViewsWithIds.put(R.id.tv_packageTime, 5);
  }

  private long mDirtyFlags = -1L;

  public ItemPackageInterceptBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemPackageInterceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the targetExpress bit and 0x2 a full refresh.
      mDirtyFlags = 0x3L;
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
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (BR.targetExpress == variableId) {
      setTargetExpress((String) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setTargetExpress(String targetExpress) {
    this.mTargetExpress = targetExpress;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged tells listeners registered for BR.targetExpress that the value
    // changed.
    notifyPropertyChanged(BR.targetExpress);
    requestRebind();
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
