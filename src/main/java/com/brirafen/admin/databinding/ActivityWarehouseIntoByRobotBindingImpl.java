/*
 * Implements the robot warehouse-entry binding. The constructor maps the root and seven id-tagged
 * views into an eight-slot array and casts each slot into the superclass constructor. It then
 * attaches itself to the root view and schedules a first pass. The layout has no variables or
 * observables, so a pass only clears a single dirty flag that invalidateAll sets and
 * hasPendingBindings checks.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

public class ActivityWarehouseIntoByRobotBindingImpl extends ActivityWarehouseIntoByRobotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers 1 to 7 for the seven views with ids. Slot 0 is reserved for the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_warehouseToolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.dy_ocr_view, 5);
        sViewsWithIds.put(R.id.finderView, 6);
        sViewsWithIds.put(R.id.ivOpenLight, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * All bits are set until invalidateAll reduces the value to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWarehouseIntoByRobotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are needed: the root in slot 0 plus the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityWarehouseIntoByRobotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slot numbers. For example,
        // ivOpenLight was mapped to 7, so bindings[7] fills the fifth argument.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (DyOcrView) bindings[5]
                , (ViewFinderView) bindings[6]
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's previous tag, then stores this binding there so a later lookup on the
        // root view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored and every id is answered with true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views, so a pass only zeroes the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
