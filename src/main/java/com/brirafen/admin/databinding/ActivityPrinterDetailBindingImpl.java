/*
 * Concrete binding for activity_printer_detail: construction walks the inflated tree once,
 * collects the views named in sViewsWithIds into an array by index, hands them to the parent
 * constructor and marks the binding dirty. The layout declares no variables and observes no
 * fields, so a rebind only clears a dirty flag. The flag is read and written under the object's
 * own lock by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityPrinterDetailBindingImpl extends ActivityPrinterDetailBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps each view id to its index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Index 0 is kept for the root layout, and the nine ids take 1 to 9; these numbers must agree
    // with the casts in the private constructor.
    sViewsWithIds.put(R.id.clPrinterName, 1);
    sViewsWithIds.put(R.id.tvPrinterNameHint, 2);
    sViewsWithIds.put(R.id.ivPrinterName, 3);
    sViewsWithIds.put(R.id.tvPrinterName, 4);
    sViewsWithIds.put(R.id.tvType, 5);
    sViewsWithIds.put(R.id.rlDeviceType, 6);
    sViewsWithIds.put(R.id.tvDeviceType, 7);
    sViewsWithIds.put(R.id.tvPrinterUnConnect, 8);
    sViewsWithIds.put(R.id.tvPrinterIgnore, 9);
  }

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivityPrinterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is the array size, one slot for the root plus nine id views; raising the id count without
    // raising this would leave an index outside the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ActivityPrinterDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no locally observed fields are registered, which is why onFieldChange has
    // nothing to react to; the casts read bindings[1] as clPrinterName, bindings[3] as
    // ivPrinterName and so on, following the table above.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's tag drops the layout marker used while mapping, and setRootTag then
    // records this binding on the root so the view can be traced back to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Queues the first rebind; without it hasPendingBindings would still report true until some
    // caller forced an update.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses; it stays set until executeBindings clears it.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable is declared for this layout, so any id is accepted, nothing is stored and true
    // is returned.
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
      // Nothing is written to views; resetting the flags to 0 is the whole rebind and makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
