/*
 * Concrete binding for activity_privacy_authority: on construction it has the library walk the
 * view tree once, storing each id view at the index listed in sViewsWithIds. It casts those
 * entries and passes them to the parent in field-name order, then marks itself dirty and requests
 * a rebind. There are no variables or observed fields, so the dirty flag is the only state the
 * remaining methods handle, always under the object's lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityPrivacyAuthorityBindingImpl extends ActivityPrivacyAuthorityBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // Maps each view id to its index in the bindings array.
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // By index each row is a container then a title then a status: 1 to 3 are cameraPermission,
    // title and cameraStatus. Note that phonePermission (13) is followed by title4 and
    // cellPhoneStatus, while phoneStatusPermission (16) is followed by title5 and phoneStatus.
    sViewsWithIds.put(R.id.cameraPermission, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.cameraStatus, 3);
    sViewsWithIds.put(R.id.storagePermission, 4);
    sViewsWithIds.put(R.id.title1, 5);
    sViewsWithIds.put(R.id.storageStatus, 6);
    sViewsWithIds.put(R.id.localPermission, 7);
    sViewsWithIds.put(R.id.title2, 8);
    sViewsWithIds.put(R.id.localStatus, 9);
    sViewsWithIds.put(R.id.audioPermission, 10);
    sViewsWithIds.put(R.id.title3, 11);
    sViewsWithIds.put(R.id.audioStatus, 12);
    sViewsWithIds.put(R.id.phonePermission, 13);
    sViewsWithIds.put(R.id.title4, 14);
    sViewsWithIds.put(R.id.cellPhoneStatus, 15);
    sViewsWithIds.put(R.id.phoneStatusPermission, 16);
    sViewsWithIds.put(R.id.title5, 17);
    sViewsWithIds.put(R.id.phoneStatus, 18);
    sViewsWithIds.put(R.id.lookPrivacy, 19);
  }

  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ActivityPrivacyAuthorityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots hold the root at 0 plus nineteen views at 1 to 19; a new id needs both a table
    // entry and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityPrivacyAuthorityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow field-name order, not table order: bindings[10] (audioPermission) comes
    // first and bindings[1] (cameraPermission) third, so each cast must be checked against the
    // table when a view is added.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[15]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[19]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[18]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's tag removes the mapping marker, and setRootTag then lets the root view
    // be traced back to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and queues the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use, so any nonzero value means a rebind is still due.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The lock pairs with the writes in invalidateAll and executeBindings so the check sees a
      // settled value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables in the layout, every id is accepted and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing schedules a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is updated; resetting the flags to 0 is the whole rebind and ends the pending
      // state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
