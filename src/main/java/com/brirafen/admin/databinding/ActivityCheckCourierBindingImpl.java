/*
 * Fills the abstract binding's fields for activity_check_courier by scanning the inflated tree
 * once. The layout has no variables or expressions, so a rebind only clears a dirty flag. The
 * static map gives each view id a slot number. mapBindings then writes the views it finds into a
 * 15-slot array, with slot 0 holding the root, and the constructor casts each slot into its field.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityCheckCourierBindingImpl extends ActivityCheckCourierBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots here must match the indexes cast in the private constructor. For example, et_content
    // maps to slot 2, and that slot becomes etContent as an EditText.
    sViewsWithIds.put(R.id.frame1, 1);
    sViewsWithIds.put(R.id.et_content, 2);
    sViewsWithIds.put(R.id.tv_search, 3);
    sViewsWithIds.put(R.id.view, 4);
    sViewsWithIds.put(R.id.fr, 5);
    sViewsWithIds.put(R.id.selectMonth, 6);
    sViewsWithIds.put(R.id.radioGroup, 7);
    sViewsWithIds.put(R.id.pickUpCode, 8);
    sViewsWithIds.put(R.id.expressCheck, 9);
    sViewsWithIds.put(R.id.checkCourierExpressFour, 10);
    sViewsWithIds.put(R.id.phoneCheck, 11);
    sViewsWithIds.put(R.id.refresh_layout, 12);
    sViewsWithIds.put(R.id.recyclerView, 13);
    sViewsWithIds.put(R.id.ll_no_data, 14);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityCheckCourierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus the 14 mapped ids, so indexes 0 to 14 all exist.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityCheckCourierBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.EditText) bindings[2]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.RadioButton) bindings[11]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioGroup) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
        , (android.widget.Spinner) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        );
    // The root has no entry in sViewsWithIds, so mapBindings places it at slot 0. Its plain tag is
    // cleared, and setRootTag then records this binding on root so it can be found from the view
    // later.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
    boolean variableSet = true;
      // Reports success for every id but stores nothing.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observable fields, a field change never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
