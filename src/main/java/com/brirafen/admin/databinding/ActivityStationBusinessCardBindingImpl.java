/*
 * Binds the business card layout, whose root is a LinearLayout. A static table gives the nine
 * id-bearing views slots 1 to 9 of the mapped array. The constructor casts each slot into the
 * matching superclass field and keeps slot 0 as the root. The only state is the dirty flag:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, each under
 * the instance lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityStationBusinessCardBindingImpl extends ActivityStationBusinessCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[] indexes in the constructor; for example,
        // tv_stationAddress gets slot 4, which becomes the tvStationAddress argument.
        sViewsWithIds.put(R.id.clCard, 1);
        sViewsWithIds.put(R.id.tvStationNameTop, 2);
        sViewsWithIds.put(R.id.tvStationName, 3);
        sViewsWithIds.put(R.id.tv_stationAddress, 4);
        sViewsWithIds.put(R.id.tvStationPhone, 5);
        sViewsWithIds.put(R.id.ivQrBg, 6);
        sViewsWithIds.put(R.id.ivQr, 7);
        sViewsWithIds.put(R.id.tvSaveCard, 8);
        sViewsWithIds.put(R.id.viewCardLine, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything is dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public ActivityStationBusinessCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 10: the root at slot 0 plus the nine numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStationBusinessCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name,
        // not slot order. For example, ivQr is the second argument but comes from slot 7, and
        // tvStationNameTop comes from slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // The root is cast to LinearLayout, so the layout's top-level element must be one, or
        // construction throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value means work is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is locked so that a flag set by invalidateAll on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no observable is registered and this is never asked to trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to views; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
