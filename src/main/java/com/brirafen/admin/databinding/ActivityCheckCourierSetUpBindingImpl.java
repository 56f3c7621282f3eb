/*
 * Builds the concrete binding for activity_check_courier_set_up. It maps each view id to a slot,
 * lets mapBindings fill a 13-slot array in one pass over the tree, and casts each slot into the
 * base constructor. There are no variables or observable fields, so the dirty-flag cycle of
 * invalidateAll, requestRebind and executeBindings only sets and then clears a single bit.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityCheckCourierSetUpBindingImpl extends ActivityCheckCourierSetUpBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each RelativeLayout takes an odd slot and its Switch the next even slot; for example
    // relative3 is 5 and but3 is 6. btn_multimode and toggleBtn take 11 and 12.
    sViewsWithIds.put(R.id.relative1, 1);
    sViewsWithIds.put(R.id.but1, 2);
    sViewsWithIds.put(R.id.relative2, 3);
    sViewsWithIds.put(R.id.but2, 4);
    sViewsWithIds.put(R.id.relative3, 5);
    sViewsWithIds.put(R.id.but3, 6);
    sViewsWithIds.put(R.id.relative4, 7);
    sViewsWithIds.put(R.id.but4, 8);
    sViewsWithIds.put(R.id.relative5, 9);
    sViewsWithIds.put(R.id.but5, 10);
    sViewsWithIds.put(R.id.btn_multimode, 11);
    sViewsWithIds.put(R.id.toggleBtn, 12);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public ActivityCheckCourierSetUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots hold the root at 0 plus the 12 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityCheckCourierSetUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[11]
        , (android.widget.Switch) bindings[2]
        , (android.widget.Switch) bindings[4]
        , (android.widget.Switch) bindings[6]
        , (android.widget.Switch) bindings[8]
        , (android.widget.Switch) bindings[10]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.Button) bindings[12]
        );
    // The root is found by position, not id; setRootTag marks it with this binding after its plain
    // tag is cleared.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write consistent with reads made in hasPendingBindings and with the
        // clearing in executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the flag is the whole rebind.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
