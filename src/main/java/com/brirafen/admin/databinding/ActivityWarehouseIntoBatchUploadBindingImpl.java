/*
 * Concrete binding for R.layout.activity_warehouse_into_batch_upload that collects its fourteen
 * id-bearing views in one pass over the tree and passes them to
 * ActivityWarehouseIntoBatchUploadBinding. sViewsWithIds fixes the slot of each id, mapBindings
 * fills a 15-slot array by those slots, and the private constructor casts each slot to its field
 * type. The root is a ConstraintLayout held separately in mboundView0. Holding no variables or
 * observables, the binding tracks only a dirty flag that is set at construction and cleared by the
 * first binding pass.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityWarehouseIntoBatchUploadBindingImpl extends ActivityWarehouseIntoBatchUploadBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 14 follow the order in this table. Slot 0 is the root, so mapBindings needs
        // 15 entries.
        sViewsWithIds.put(R.id.rlMessageNoticeMethod, 1);
        sViewsWithIds.put(R.id.tvMessageNoticeTypeHint, 2);
        sViewsWithIds.put(R.id.tvMessageNoticeType, 3);
        sViewsWithIds.put(R.id.rlMessageSendTime, 4);
        sViewsWithIds.put(R.id.tvMessageSendTimeHint, 5);
        sViewsWithIds.put(R.id.tvMessageSendTime, 6);
        sViewsWithIds.put(R.id.rlMessageVoiceModel, 7);
        sViewsWithIds.put(R.id.tvMessageVoiceModel, 8);
        sViewsWithIds.put(R.id.rlMessageSMSModel, 9);
        sViewsWithIds.put(R.id.tvMessageSMSModel, 10);
        sViewsWithIds.put(R.id.llMessageMode, 11);
        sViewsWithIds.put(R.id.tvMessageModeByText, 12);
        sViewsWithIds.put(R.id.llUpload, 13);
        sViewsWithIds.put(R.id.btnUpload, 14);
    }
    /**
     * -1L marks every bit dirty, so the binding stays pending from construction until
     * executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWarehouseIntoBatchUploadBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWarehouseIntoBatchUploadBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slots are out of
        // sequence: btnUpload is slot 14 and comes first, while rlMessageNoticeMethod is slot 1
        // and comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.brirafen.admin.widget.textwatch.SpannalEdittext) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout processor's tag on the root before setRootTag records this binding
        // there; invalidateAll then schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set, since there are no variables whose changes need
                // separate flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, whether -1L from construction or 1L from invalidateAll, means the
            // empty pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observables are registered, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
