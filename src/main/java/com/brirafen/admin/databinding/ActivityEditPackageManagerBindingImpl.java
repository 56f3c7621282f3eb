/*
 * Finds the activity_edit_package_manager views once, at construction, and holds them in the
 * parent's fields plus a private root LinearLayout. The layout binds no data, so the lifecycle
 * hooks come down to one dirty-flag word. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings tests it, and executeBindings clears it, each under the instance lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityEditPackageManagerBindingImpl extends ActivityEditPackageManagerBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 7, so tvExpressName sits in slot 2 and btnSave in slot 7. The
   * constructor reads the views back by these same numbers.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_express_name, 1);
    sViewsWithIds.put(R.id.tv_express_name, 2);
    sViewsWithIds.put(R.id.card_phone, 3);
    sViewsWithIds.put(R.id.et_receiver_phone, 4);
    sViewsWithIds.put(R.id.card_shelf, 5);
    sViewsWithIds.put(R.id.et_package_code, 6);
    sViewsWithIds.put(R.id.btn_save, 7);
  }
  private final android.widget.LinearLayout mboundView0;

  public ActivityEditPackageManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityEditPackageManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[7]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[5]
        , (com.brirafen.admin.widget.ClearEditTextView) bindings[6]
        , (com.brirafen.admin.widget.ClearEditTextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
