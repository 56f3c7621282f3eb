/*
 * Binds the warehouse-entry screen's views to typed fields. The constructor finds eight views by
 * id plus the root, passes them to the superclass constructor in its parameter order, tags the
 * root with this binding and marks it dirty. No variables or observable fields are bound, so the
 * rebind cycle only moves one dirty flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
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

public class ActivityWarehouseIntoBindingImpl extends ActivityWarehouseIntoBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot in the bindings array. Slot 0 holds the root, so the ids take 1
     * to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_warehouseToolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.dy_ocr_view, 6);
        sViewsWithIds.put(R.id.finderView, 7);
        sViewsWithIds.put(R.id.ivOpenLight, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWarehouseIntoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWarehouseIntoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given in the static block. For example,
        // R.id.container was put at 5, so bindings[5] is the FrameLayout. Renumbering a slot there
        // means changing the index here too.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[5]
                , (DyOcrView) bindings[6]
                , (ViewFinderView) bindings[7]
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, which is how
        // DataBindingUtil can later find the existing binding for this view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read and written under this object's lock, so threads that invalidate
        // and rebind see a consistent value.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to push into views, so a pass only resets the flag and
        // hasPendingBindings then returns false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
