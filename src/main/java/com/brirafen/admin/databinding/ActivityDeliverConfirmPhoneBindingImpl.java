/*
 * Concrete binding for activity_deliver_confirm_phone. It gathers the layout's views into an
 * array, casts each slot to its field type for the parent constructor, and keeps a dirty flag that
 * the rebind cycle checks and clears. The static table gives each view with an id a fixed slot,
 * and mapBindings fills a 33-slot array from the root. The constructor ends by tagging the root
 * and requesting a first rebind. Nothing is observed and no variables are stored, so
 * executeBindings only resets the flag.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityDeliverConfirmPhoneBindingImpl extends ActivityDeliverConfirmPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts take part in this binding.
        sIncludes = null;
        // Maps view ids to slots 2 through 32. Slot 0 is the root and slot 1 is
        // llMainInputPackage; neither has an entry here, so mapBindings finds those two by their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dy_ocr_view, 2);
        sViewsWithIds.put(R.id.ll_input_page, 3);
        sViewsWithIds.put(R.id.finderView, 4);
        sViewsWithIds.put(R.id.to_company, 5);
        sViewsWithIds.put(R.id.tv_openbox_num, 6);
        sViewsWithIds.put(R.id.tv_tips_content, 7);
        sViewsWithIds.put(R.id.iv_open_gone, 8);
        sViewsWithIds.put(R.id.cl_confirm_page, 9);
        sViewsWithIds.put(R.id.tv_upload_time, 10);
        sViewsWithIds.put(R.id.tv_box_number, 11);
        sViewsWithIds.put(R.id.tv_box_company, 12);
        sViewsWithIds.put(R.id.tv_box_no, 13);
        sViewsWithIds.put(R.id.tv_box_phone, 14);
        sViewsWithIds.put(R.id.btn_box_cancel, 15);
        sViewsWithIds.put(R.id.et_input_no, 16);
        sViewsWithIds.put(R.id.tv_input_company, 17);
        sViewsWithIds.put(R.id.et_input_phone, 18);
        sViewsWithIds.put(R.id.iv_input_listen, 19);
        sViewsWithIds.put(R.id.btn_open_finish, 20);
        sViewsWithIds.put(R.id.ll_wait_page, 21);
        sViewsWithIds.put(R.id.tv_package_info, 22);
        sViewsWithIds.put(R.id.tv_output_company, 23);
        sViewsWithIds.put(R.id.tv_output_number, 24);
        sViewsWithIds.put(R.id.tv_output_phone_title, 25);
        sViewsWithIds.put(R.id.et_output_phone, 26);
        sViewsWithIds.put(R.id.btn_phone_edit, 27);
        sViewsWithIds.put(R.id.tv_merge_box, 28);
        sViewsWithIds.put(R.id.finderView2, 29);
        sViewsWithIds.put(R.id.btn_set_bad, 30);
        sViewsWithIds.put(R.id.tvCancleMerge, 31);
        sViewsWithIds.put(R.id.tvMerge, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * mapBindings walks the tree under root once and returns 33 entries, one for each slot from 0
     * to 32. A view added to the table at slot 33 would need a larger count.
     */
    public ActivityDeliverConfirmPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityDeliverConfirmPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast index must equal the slot in sViewsWithIds:
        // R.id.btn_box_cancel maps to 15, so bindings[15] becomes btnBoxCancel.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[9]
            , (com.brirafen.ocr.DyOcrView) bindings[2]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[16]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[18]
            , (android.widget.EditText) bindings[26]
            , (com.brirafen.ocr.ViewFinderView) bindings[4]
            , (com.brirafen.ocr.ViewFinderView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (com.brirafen.admin.widget.ToggleButton) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag that let mapBindings find this view, so it does not stay on the widget.
        this.llMainInputPackage.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Runs only after every field is set. It replaces the initial all-ones dirty value with 1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked on this, like every other read or write of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed; after executeBindings clears the flag,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The variable and its id are ignored, and every call reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered for observation, so no change can
        // ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the only work is clearing the flag under the
        // same lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
