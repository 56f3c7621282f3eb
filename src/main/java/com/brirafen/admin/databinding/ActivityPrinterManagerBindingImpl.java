/*
 * Concrete binding for activity_printer_manager: its public constructor asks the library to scan
 * the view tree once and fill a 13-slot array, using sViewsWithIds to place each id view at a
 * fixed index. The private constructor casts those slots to their widget types and passes them to
 * the parent in field order. It then tags the root and requests the first rebind. With no
 * variables or observed fields, every later rebind only resets mDirtyFlags, which the other
 * methods guard with the object's lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityPrinterManagerBindingImpl extends ActivityPrinterManagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps each view id to its index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Indices start at 1 because slot 0 holds the root ConstraintLayout; each number is the slot
    // the constructor later casts.
    sViewsWithIds.put(R.id.ivTop, 1);
    sViewsWithIds.put(R.id.slEmpty, 2);
    sViewsWithIds.put(R.id.llContent, 3);
    sViewsWithIds.put(R.id.clConnectDevice, 4);
    sViewsWithIds.put(R.id.ivConnectDeviceType, 5);
    sViewsWithIds.put(R.id.tvConnectDeviceName, 6);
    sViewsWithIds.put(R.id.ivConnectDeviceDetail, 7);
    sViewsWithIds.put(R.id.tvConnectDeviceHint, 8);
    sViewsWithIds.put(R.id.recyclerViewPrinter, 9);
    sViewsWithIds.put(R.id.llBottom, 10);
    sViewsWithIds.put(R.id.tvAddCloudPrinter, 11);
    sViewsWithIds.put(R.id.tvAddBluetoothPrinter, 12);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ActivityPrinterManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots are one root plus twelve id views; the count must stay at least one greater than
    // the highest index in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPrinterManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Worked example: the table puts recyclerViewPrinter at 9, so bindings[9] is cast to
    // RecyclerView and passed as the seventh view argument, matching its alphabetical place among
    // the fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ScrollView) bindings[2]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removing the root's tag clears the layout marker read during mapping; setRootTag then links
    // the root back to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reading inside the lock keeps the check consistent with writers on other threads.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id is reported as handled and nothing is kept.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does here, since no expressions are bound to the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
