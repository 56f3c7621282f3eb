/*
 * Binds a price-editing layout that declares no variables, so the binding only tracks a dirty flag
 * and never writes to its views. The public constructor maps the inflated tree into a six-slot
 * array. The private constructor passes the typed views to the parent, tags the root and marks
 * everything dirty. executeBindings then clears the flag without touching any view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityEditPostExpressPriceByNormalBindingImpl extends ActivityEditPostExpressPriceByNormalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 is kept for the root, so
        // tvAreasHint lands at 1 and tvCommit at 5, which is why mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAreasHint, 1);
        sViewsWithIds.put(R.id.tvArea, 2);
        sViewsWithIds.put(R.id.etFirstWeightPrice, 3);
        sViewsWithIds.put(R.id.etSecondWeightPrice, 4);
        sViewsWithIds.put(R.id.tvCommit, 5);
    }

    /**
     * Starts at -1 so every bit reads as dirty before the first pass. invalidateAll narrows it to
     * 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public ActivityEditPostExpressPriceByNormalBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEditPostExpressPriceByNormalBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's order: [3] and [4] are the two EditTexts,
        // [2] is tvArea, [1] is tvAreasHint and [5] is tvCommit. Swapping two TextView slots
        // compiles but wires the wrong views.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (EditText) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        // The root LinearLayout has no public field, so it is held privately here.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass once the root tag is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so nothing is stored and every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
