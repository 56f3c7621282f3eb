/*
 * Concrete binding for the monitor1 layout. It maps the root and twelve id-bearing views in one
 * tree walk and passes them to the parent constructor. The layout has no binding expressions or
 * variables, so the dirty flag only signals that a rebind was requested, and executeBindings
 * clears it without touching any view.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirafen.admin.R;

public class ActivityPlayDeviceMonitor1BindingImpl extends ActivityPlayDeviceMonitor1Binding {

  /**
   * Null because this layout maps no included layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Gives each id its slot in the mapped array: 1 to 12, with 0 left for the root. The highest
    // slot, 12, is why the count below is 13.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.fr_live_window, 1);
    sViewsWithIds.put(R.id.play_window, 2);
    sViewsWithIds.put(R.id.rlFullSetting, 3);
    sViewsWithIds.put(R.id.ivFullBack, 4);
    sViewsWithIds.put(R.id.tvFullOut, 5);
    sViewsWithIds.put(R.id.seekBar, 6);
    sViewsWithIds.put(R.id.ll_paly_pause, 7);
    sViewsWithIds.put(R.id.iv_paly_pause, 8);
    sViewsWithIds.put(R.id.ll_fullscreen, 9);
    sViewsWithIds.put(R.id.iv_change_screen, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.tvOperationTime, 12);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityPlayDeviceMonitor1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots: index 0 for the root plus indices 1 to 12; the count must exceed the highest slot
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPlayDeviceMonitor1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order; for example, ivChangeScreen takes bindings[10]
    // because iv_change_screen was mapped to 10. A wrong slot would fail its cast or bind the
    // wrong view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow) bindings[2]
        , (com.brirafen.admin.widget.ProgressView) bindings[11]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag, and setRootTag stores this binding on the root so bind can
    // later return it for that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Here mDirtyFlags still holds the all-ones initializer; invalidateAll sets it to 1 and
    // schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks the single pending state; hasPendingBindings treats any nonzero value
        // as pending.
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
    // No observable fields are registered, since the local field count is 0, so changes never call
    // for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is computed for the views, so executing only sets the flags to 0 and
      // hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
