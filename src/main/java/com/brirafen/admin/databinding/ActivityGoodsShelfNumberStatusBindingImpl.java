/*
 * Attaches the activity_goods_shelf_number_status views to the fields of
 * ActivityGoodsShelfNumberStatusBinding. One tree walk guided by a static ID table fills an
 * 11-entry array, whose slots go to the superclass constructor. There are no variables or
 * expressions, so rebinding only moves one dirty flag between set and cleared.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityGoodsShelfNumberStatusBindingImpl extends ActivityGoodsShelfNumberStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 10 hold the ID'd views, and slot 0 is the root ConstraintLayout, which is not
        // listed.
        sViewsWithIds.put(R.id.tvGoodsShelfNumberStatusTop, 1);
        sViewsWithIds.put(R.id.linearLayout4, 2);
        sViewsWithIds.put(R.id.tvTotalNumber, 3);
        sViewsWithIds.put(R.id.tvEmployNumber, 4);
        sViewsWithIds.put(R.id.tvLingerNumber, 5);
        sViewsWithIds.put(R.id.tvEmptyNumber, 6);
        sViewsWithIds.put(R.id.tvGoodsShelfNumberStatusItemTitle, 7);
        sViewsWithIds.put(R.id.recyclerViewOrderGoodsShelfNumberStatus, 8);
        sViewsWithIds.put(R.id.llShelfNumberStatusEmpty, 9);
        sViewsWithIds.put(R.id.btnGoodsShelfNumberAdd, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityGoodsShelfNumberStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 entries cover the 10 IDs plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsShelfNumberStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: bindings[10]
        // (btnGoodsShelfNumberAdd) leads and bindings[3] (tvTotalNumber) ends. A mismatched view
        // class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // The root's plain tag is cleared, and setRootTag then links root to this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after the field assignments, so the first rebind runs on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the sole flag bit, and any nonzero value reads as pending.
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
        // No variables exist, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
