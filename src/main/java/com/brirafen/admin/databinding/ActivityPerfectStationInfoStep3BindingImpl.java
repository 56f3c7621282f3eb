/*
 * Concrete binding for the station info step 3 layout. It finds the root and the twelve views that
 * carry ids in one pass and hands them to the parent constructor. The layout binds no expressions,
 * so the dirty-flag bookkeeping only records whether a rebind was requested, and executeBindings
 * just clears that record.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirafen.admin.R;

public class ActivityPerfectStationInfoStep3BindingImpl extends ActivityPerfectStationInfoStep3Binding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so ids start at 1, and the highest slot, 12, sets the array size of 13 used below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.v_topTip, 1);
    sViewsWithIds.put(R.id.v_line, 2);
    sViewsWithIds.put(R.id.ll_stationName, 3);
    sViewsWithIds.put(R.id.et_stationName, 4);
    sViewsWithIds.put(R.id.ll_stationAddress, 5);
    sViewsWithIds.put(R.id.tv_stationAddress, 6);
    sViewsWithIds.put(R.id.ll_stationAddressDetail, 7);
    sViewsWithIds.put(R.id.tv_stationAddressDetail, 8);
    sViewsWithIds.put(R.id.ll_contactsName, 9);
    sViewsWithIds.put(R.id.et_contactsName, 10);
    sViewsWithIds.put(R.id.et_phoneNumber, 11);
    sViewsWithIds.put(R.id.btn_nextStep, 12);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPerfectStationInfoStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the root slot 0 plus slots 1 to 12 from sViewsWithIds; a smaller count would leave the
    // higher slots out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPerfectStationInfoStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: btnNextStep takes
    // bindings[12] because btn_nextStep was mapped to 12. The 0 means no observable fields are
    // watched.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[12]
        , (android.widget.EditText) bindings[10]
        , (android.widget.EditText) bindings[11]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[8]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, which was read during mapping; setRootTag then records this binding
    // on the root so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers ran after super(), so mDirtyFlags is all ones here; this call lowers it
    // to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, and 1 is the only flag this binding sets.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change ever triggers a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values come from expressions, so executing only resets the flags to 0, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
