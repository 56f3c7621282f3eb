/*
 * Builds the concrete binding for the activity_single_deliver_confirm layout. A static table maps
 * each view id to a slot, and mapBindings fills a 36-slot array by walking the root hierarchy. The
 * private constructor then casts each slot to the field type the parent class expects. No
 * variables or expressions are bound, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears one dirty flag.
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

public class ActivitySingleDeliverConfirmBindingImpl extends ActivitySingleDeliverConfirmBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers run from 1 to 35 and are indexes into the bindings array. For example,
   * R.id.tv_box_no maps to 9, and bindings[9] is the twentieth argument of the super call below,
   * which becomes tvBoxNo. Slot 0 has no entry here and is read below as the root LinearLayout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ll_input_page, 1);
    sViewsWithIds.put(R.id.open_box_name, 2);
    sViewsWithIds.put(R.id.btn_reopen_all, 3);
    sViewsWithIds.put(R.id.btn_open_nextdesk, 4);
    sViewsWithIds.put(R.id.cl_confirm_page, 5);
    sViewsWithIds.put(R.id.tv_upload_title, 6);
    sViewsWithIds.put(R.id.tv_box_company, 7);
    sViewsWithIds.put(R.id.tv_upload_time, 8);
    sViewsWithIds.put(R.id.tv_box_no, 9);
    sViewsWithIds.put(R.id.tv_box_phone_info, 10);
    sViewsWithIds.put(R.id.tv_box_phone, 11);
    sViewsWithIds.put(R.id.tv_box_number_info, 12);
    sViewsWithIds.put(R.id.tv_box_number, 13);
    sViewsWithIds.put(R.id.btn_box_cancel, 14);
    sViewsWithIds.put(R.id.tv_input_info, 15);
    sViewsWithIds.put(R.id.tv_input_company, 16);
    sViewsWithIds.put(R.id.et_input_no, 17);
    sViewsWithIds.put(R.id.btn_input_enter, 18);
    sViewsWithIds.put(R.id.et_input_phone, 19);
    sViewsWithIds.put(R.id.iv_input_listen, 20);
    sViewsWithIds.put(R.id.btn_open_finish, 21);
    sViewsWithIds.put(R.id.btn_start_scan, 22);
    sViewsWithIds.put(R.id.ll_wait_page, 23);
    sViewsWithIds.put(R.id.tv_package_info, 24);
    sViewsWithIds.put(R.id.tv_output_company, 25);
    sViewsWithIds.put(R.id.tv_output_number, 26);
    sViewsWithIds.put(R.id.tv_output_phone_title, 27);
    sViewsWithIds.put(R.id.et_output_phone, 28);
    sViewsWithIds.put(R.id.btn_phone_edit, 29);
    sViewsWithIds.put(R.id.tv_merge_box, 30);
    sViewsWithIds.put(R.id.et_input_box_no, 31);
    sViewsWithIds.put(R.id.btn_check_boxno, 32);
    sViewsWithIds.put(R.id.btn_set_bad, 33);
    sViewsWithIds.put(R.id.tvCancleMerge, 34);
    sViewsWithIds.put(R.id.tvMerge, 35);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySingleDeliverConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 is the array size: the 35 mapped ids plus slot 0 for the root. If a slot number above
    // changes without the matching cast below, the wrong view reaches the parent constructor, or
    // the cast fails.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private ActivitySingleDeliverConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[14]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[29]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[33]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.EditText) bindings[31]
        , (android.widget.EditText) bindings[17]
        , (android.widget.EditText) bindings[19]
        , (android.widget.EditText) bindings[28]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    // The root is kept in a private field and its tag is cleared once its slot is filled.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to root so it can be found again from the view, then requests the
    // first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag field starts with every bit set, and the constructor's call here narrows it to
        // 0x1. The lock orders this write against the reads and clears in hasPendingBindings and
        // executeBindings. requestRebind then schedules executeBindings.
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
    // Reports every variable id as handled and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor passes 0 observable fields, so no field change can mark the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind; after it, hasPendingBindings returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
