/*
 * Builds the header binding from an inflated item_divider_tag_header view tree by mapping its
 * twenty-five id'd views into slots 1 to 25 and passing them to ItemDividerTagHeaderBinding. It
 * binds no data: setVariable accepts any id and stores nothing, onFieldChange reports no change
 * and executeBindings only clears the dirty flags, so invalidateAll and requestRebind leave the
 * views as callers set them.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ItemDividerTagHeaderBindingImpl extends ItemDividerTagHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the layout's view order; with slot 0 reserved for the root, the highest
     * slot 25 means the bindings array must hold 26 entries, as passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_deviceName, 1);
        sViewsWithIds.put(R.id.tv_deviceName, 2);
        sViewsWithIds.put(R.id.tv_devicestate, 3);
        sViewsWithIds.put(R.id.tv_deviceCode, 4);
        sViewsWithIds.put(R.id.ll_pulllight, 5);
        sViewsWithIds.put(R.id.tv_pick_status, 6);
        sViewsWithIds.put(R.id.ll_pulllight_time, 7);
        sViewsWithIds.put(R.id.tv_pulllight_time, 8);
        sViewsWithIds.put(R.id.ll_pulllight_way, 9);
        sViewsWithIds.put(R.id.tv_pulllight_way, 10);
        sViewsWithIds.put(R.id.ll_pushlight, 11);
        sViewsWithIds.put(R.id.tv_delliver_status, 12);
        sViewsWithIds.put(R.id.ll_pushlight_time, 13);
        sViewsWithIds.put(R.id.tv_pushlight_time, 14);
        sViewsWithIds.put(R.id.ll_pushlight_way, 15);
        sViewsWithIds.put(R.id.tv_pushlight_way, 16);
        sViewsWithIds.put(R.id.tv_tagcount, 17);
        sViewsWithIds.put(R.id.ll_option_desk, 18);
        sViewsWithIds.put(R.id.tv_option_desk, 19);
        sViewsWithIds.put(R.id.tv_unbind, 20);
        sViewsWithIds.put(R.id.tv_checkall, 21);
        sViewsWithIds.put(R.id.tv_id, 22);
        sViewsWithIds.put(R.id.tv_electricquantity, 23);
        sViewsWithIds.put(R.id.tv_shelf_no, 24);
        sViewsWithIds.put(R.id.tv_check, 25);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemDividerTagHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ItemDividerTagHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example tvCheck
        // takes slot 25 and llOptionDesk slot 18, so a new view needs both a slot here and a
        // matching parameter position.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag the root carried while its views were mapped; setRootTag then links
        // this binding to root so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag; it keeps hasPendingBindings true
                // until the next executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
            // Reports every variable id as set although no field is written, so a generic
            // setVariable call on this binding never returns false.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only the flags are reset and no view is written, so a rebind keeps whatever values
        // callers placed on the public fields.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
