/*
 * Fills ActivityPostExpressPriceSettingBinding from an inflated
 * activity_post_express_price_setting tree. sViewsWithIds gives each of the nine view ids a slot
 * from 1 to 9, mapBindings gathers the views into a 10-slot array, and the private constructor
 * casts each slot into its parent field. Slot 0 holds the root ConstraintLayout, which is kept
 * privately. With no variables, executeBindings only resets mDirtyFlags, so hasPendingBindings
 * reports true from construction until the first bindings pass.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityPostExpressPriceSettingBindingImpl extends ActivityPostExpressPriceSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Begins non-zero so the binding counts as pending; invalidateAll then sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.llTop, 1);
        sViewsWithIds.put(R.id.tvPostByArtificialStep, 2);
        sViewsWithIds.put(R.id.tvPostByArtificial, 3);
        sViewsWithIds.put(R.id.tvPostByBoxStep, 4);
        sViewsWithIds.put(R.id.tvPostByBox, 5);
        sViewsWithIds.put(R.id.tvPostByDoorStep, 6);
        sViewsWithIds.put(R.id.tvPostByDoor, 7);
        sViewsWithIds.put(R.id.flContainer, 8);
        sViewsWithIds.put(R.id.tvCommit, 9);
    }

    public ActivityPostExpressPriceSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the nine mapped views plus the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPostExpressPriceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, bindings[8] was registered for R.id.flContainer and becomes flContainer,
        // the first field. Each Step view has a lower slot than its partner (2 before 3), but it
        // follows its partner in this argument list.
        super(bindingComponent, root, 0, (FrameLayout)bindings[8], (LinearLayout)bindings[1], (TextView)bindings[9], (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[7], (TextView)bindings[6]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports every change as not handled; the layout has no observable fields, matching the 0
        // count passed to super.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
