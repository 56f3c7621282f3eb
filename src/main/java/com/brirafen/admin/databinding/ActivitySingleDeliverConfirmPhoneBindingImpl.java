/*
 * Builds the concrete binding for activity_single_deliver_confirm_phone. A static table maps view
 * ids to slots 2 to 34, and mapBindings fills a 35-slot array from the root hierarchy. The private
 * constructor casts each slot to the type the parent constructor expects. No variables or
 * expressions are bound, so invalidateAll, requestRebind and executeBindings only raise and clear
 * one dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivitySingleDeliverConfirmPhoneBindingImpl extends ActivitySingleDeliverConfirmPhoneBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each value is an index into the bindings array. For example, R.id.finderView2 maps to 31, and
   * bindings[31] is the thirteenth argument of the super call, which becomes finderView2. Slots 0
   * and 1 have no id entry: 0 is read as the root FrameLayout and 1 as llMainInputPackage.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dy_ocr_view, 2);
    sViewsWithIds.put(R.id.ll_input_page, 3);
    sViewsWithIds.put(R.id.finderView, 4);
    sViewsWithIds.put(R.id.to_company, 5);
    sViewsWithIds.put(R.id.tv_openbox_num, 6);
    sViewsWithIds.put(R.id.btn_reopen_all, 7);
    sViewsWithIds.put(R.id.tv_tips_content, 8);
    sViewsWithIds.put(R.id.iv_open_gone, 9);
    sViewsWithIds.put(R.id.cl_confirm_page, 10);
    sViewsWithIds.put(R.id.tv_upload_time, 11);
    sViewsWithIds.put(R.id.tv_box_number, 12);
    sViewsWithIds.put(R.id.tv_box_company, 13);
    sViewsWithIds.put(R.id.tv_box_no, 14);
    sViewsWithIds.put(R.id.tv_box_phone, 15);
    sViewsWithIds.put(R.id.btn_box_cancel, 16);
    sViewsWithIds.put(R.id.et_input_no, 17);
    sViewsWithIds.put(R.id.tv_input_company, 18);
    sViewsWithIds.put(R.id.et_input_phone, 19);
    sViewsWithIds.put(R.id.iv_input_listen, 20);
    sViewsWithIds.put(R.id.btn_open_finish, 21);
    sViewsWithIds.put(R.id.btn_open_nextdesk, 22);
    sViewsWithIds.put(R.id.ll_wait_page, 23);
    sViewsWithIds.put(R.id.tv_package_info, 24);
    sViewsWithIds.put(R.id.tv_output_company, 25);
    sViewsWithIds.put(R.id.tv_output_number, 26);
    sViewsWithIds.put(R.id.tv_output_phone_title, 27);
    sViewsWithIds.put(R.id.et_output_phone, 28);
    sViewsWithIds.put(R.id.btn_phone_edit, 29);
    sViewsWithIds.put(R.id.tv_merge_box, 30);
    sViewsWithIds.put(R.id.finderView2, 31);
    sViewsWithIds.put(R.id.btn_set_bad, 32);
    sViewsWithIds.put(R.id.tvCancleMerge, 33);
    sViewsWithIds.put(R.id.tvMerge, 34);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivitySingleDeliverConfirmPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 35 is the array size, covering slots 0 to 34. If a slot is renumbered above without matching
    // the casts below, the wrong view reaches the parent constructor, or the cast fails.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }
  private ActivitySingleDeliverConfirmPhoneBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[16]
        , (android.widget.Button) bindings[21]
        , (android.widget.Button) bindings[22]
        , (android.widget.Button) bindings[29]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[32]
        , (android.widget.LinearLayout) bindings[10]
        , (com.brirafen.ocr.DyOcrView) bindings[2]
        , (com.brirafen.admin.widget.ClearEditTextView) bindings[17]
        , (com.brirafen.admin.widget.ClearEditTextView) bindings[19]
        , (android.widget.EditText) bindings[28]
        , (com.brirafen.ocr.ViewFinderView) bindings[4]
        , (com.brirafen.ocr.ViewFinderView) bindings[31]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[23]
        , (com.brirafen.admin.widget.ToggleButton) bindings[5]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        );
    // llMainInputPackage and the root are the two slots filled without an id, and their tags are
    // cleared once their slots are filled.
    this.llMainInputPackage.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
        // Clearing the flag is the whole rebind; hasPendingBindings then returns false until
        // invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
