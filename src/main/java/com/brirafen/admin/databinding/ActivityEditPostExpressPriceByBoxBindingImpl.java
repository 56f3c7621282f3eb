/*
 * Concrete binding for activity_edit_post_express_price_by_box. The constructor maps the view tree
 * to an array, casts the slots into the parent's fields and keeps the root LinearLayout itself. No
 * expressions are bound, so after construction the only state is a dirty-flag word: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityEditPostExpressPriceByBoxBindingImpl extends ActivityEditPostExpressPriceByBoxBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAreasHint, 1);
    sViewsWithIds.put(R.id.tvArea, 2);
    sViewsWithIds.put(R.id.etBoxPriceByLevel4, 3);
    sViewsWithIds.put(R.id.etBoxPriceByLevel3, 4);
    sViewsWithIds.put(R.id.etBoxPriceByLevel2, 5);
    sViewsWithIds.put(R.id.etBoxPriceByLevel1, 6);
    sViewsWithIds.put(R.id.tvCommit, 7);
  }
  private final android.widget.LinearLayout mboundView0;

  public ActivityEditPostExpressPriceByBoxBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityEditPostExpressPriceByBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, so the slots are read out of sequence:
    // slot 6 becomes etBoxPriceByLevel1 and slot 3 becomes etBoxPriceByLevel4.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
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
    // requestRebind schedules executeBindings instead of running it here. The flag therefore stays
    // at 1, and hasPendingBindings returns true, until that pass runs.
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
