/*
 * Builds the concrete binding for activity_deliver_confirm. The public constructor lets
 * ViewDataBinding.mapBindings collect the tree's views into 33 slots in one walk. The private
 * constructor casts each slot into its field in ActivityDeliverConfirmBinding. Nothing is
 * data-bound, so rebinding only tracks a dirty flag. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set. Each access
 * to the flag in the overridden methods sits in a block synchronized on the instance.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityDeliverConfirmBindingImpl extends ActivityDeliverConfirmBinding {

    /**
     * Null means there are no included sub-layouts to resolve while mapping.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps ids to slots 1 through 32, with slot 0 reserved for the root. R.id.tvCancleMerge and
     * R.id.tvMerge are camel-case resource names, unlike the other ids, and they are used exactly
     * as spelled.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_input_page, 1);
        sViewsWithIds.put(R.id.open_box_name, 2);
        sViewsWithIds.put(R.id.tv_open_box_count, 3);
        sViewsWithIds.put(R.id.cl_confirm_page, 4);
        sViewsWithIds.put(R.id.tv_upload_title, 5);
        sViewsWithIds.put(R.id.tv_box_company, 6);
        sViewsWithIds.put(R.id.tv_upload_time, 7);
        sViewsWithIds.put(R.id.tv_box_no, 8);
        sViewsWithIds.put(R.id.tv_box_phone_info, 9);
        sViewsWithIds.put(R.id.tv_box_phone, 10);
        sViewsWithIds.put(R.id.tv_box_number_info, 11);
        sViewsWithIds.put(R.id.tv_box_number, 12);
        sViewsWithIds.put(R.id.btn_box_cancel, 13);
        sViewsWithIds.put(R.id.tv_input_info, 14);
        sViewsWithIds.put(R.id.tv_input_company, 15);
        sViewsWithIds.put(R.id.et_input_no, 16);
        sViewsWithIds.put(R.id.btn_input_enter, 17);
        sViewsWithIds.put(R.id.et_input_phone, 18);
        sViewsWithIds.put(R.id.iv_input_listen, 19);
        sViewsWithIds.put(R.id.btn_open_finish, 20);
        sViewsWithIds.put(R.id.btn_start_scan, 21);
        sViewsWithIds.put(R.id.ll_wait_page, 22);
        sViewsWithIds.put(R.id.tv_package_info, 23);
        sViewsWithIds.put(R.id.tv_output_company, 24);
        sViewsWithIds.put(R.id.tv_output_number, 25);
        sViewsWithIds.put(R.id.tv_output_phone_title, 26);
        sViewsWithIds.put(R.id.et_output_phone, 27);
        sViewsWithIds.put(R.id.btn_phone_edit, 28);
        sViewsWithIds.put(R.id.tv_merge_box, 29);
        sViewsWithIds.put(R.id.btn_set_bad, 30);
        sViewsWithIds.put(R.id.tvCancleMerge, 31);
        sViewsWithIds.put(R.id.tvMerge, 32);
    }

    /**
     * The root from slot 0. It is a LinearLayout here, while clConfirmPage is a ConstraintLayout
     * nested below it.
     */
    private final LinearLayout mboundView0;
    /**
     * Any nonzero value means a rebind is pending. Only -1, 1 and 0 are ever assigned.
     */
    private long mDirtyFlags;

    public ActivityDeliverConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 33 is the highest slot, 32, plus one for the root. A view mapped to a higher slot in
        // sViewsWithIds needs this number raised to fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private ActivityDeliverConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // Each cast must line up with the superclass parameter in the same position. For example,
        // bindings[13] is R.id.btn_box_cancel and becomes btnBoxCancel as a Button. A misordered
        // entry fails its cast at construction or binds a field to the wrong view of the same
        // type.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[20]
                , (android.widget.Button) bindings[28]
                , (android.widget.Button) bindings[30]
                , (android.widget.TextView) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[18]
                , (android.widget.EditText) bindings[27]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        // The flag starts nonzero, and invalidateAll then sets it to 1. Either value means a pass
        // is pending.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root. setRootTag then records this binding on
        // root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs outside the synchronized block, so scheduling a rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so false always signals that no rebind is
        // needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing anything, so the views are unaffected.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag. Text and listeners must be set on the fields directly.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
