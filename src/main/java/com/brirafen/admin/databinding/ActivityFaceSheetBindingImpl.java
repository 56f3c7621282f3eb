/*
 * Connects the activity_face_sheet views to the fields declared in ActivityFaceSheetBinding. A
 * static ID-to-slot table drives one tree walk, and the slots are then unpacked into the
 * superclass constructor. The binding has no variables or expressions, so its rebind cycle only
 * sets and clears a single dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityFaceSheetBindingImpl extends ActivityFaceSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 12, and slot 0 is kept for the root LinearLayout, which has no entry
        // here.
        sViewsWithIds.put(R.id.tvExpressCompany, 1);
        sViewsWithIds.put(R.id.tvFaceSheetType, 2);
        sViewsWithIds.put(R.id.tvCommitFaceSheet, 3);
        sViewsWithIds.put(R.id.recyclerViewParams, 4);
        sViewsWithIds.put(R.id.llPddFaceType, 5);
        sViewsWithIds.put(R.id.rlUnAuth, 6);
        sViewsWithIds.put(R.id.btnUnAuth, 7);
        sViewsWithIds.put(R.id.rlAuthByWeb, 8);
        sViewsWithIds.put(R.id.btnAuthByWeb, 9);
        sViewsWithIds.put(R.id.rlAuthByWX, 10);
        sViewsWithIds.put(R.id.btnAuthByWX, 11);
        sViewsWithIds.put(R.id.llNoSelectFaceSheet, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityFaceSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 entries cover the 12 IDs plus the root. A smaller count would leave btnNoSelect's
        // slot 12 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFaceSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: bindings[11] (btnAuthByWX) is first and
        // bindings[2] (tvFaceSheetType) last. Each cast must match the view's class in the layout,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root's plain tag is cleared, and setRootTag then ties this binding to root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, since no variables exist.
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
        // Every variableId is reported as handled though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, the pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
