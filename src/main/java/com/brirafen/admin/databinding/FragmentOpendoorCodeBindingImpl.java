/*
 * Locates the open-door code layout's views and passes them to its parent. It binds no data, so
 * its binding pass only clears a flag. mapBindings fills eight slots: slot 0 is the root
 * LinearLayout and slots 1 to 7 are the views listed in sViewsWithIds. With no observable slots
 * and no variables, invalidateAll is the only source of a rebind.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentOpendoorCodeBindingImpl extends FragmentOpendoorCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The slot numbers must match the
        // casts in the constructor below, or a view lands in the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCard, 1);
        sViewsWithIds.put(R.id.tvStationNameTop, 2);
        sViewsWithIds.put(R.id.tvStationName, 3);
        sViewsWithIds.put(R.id.tv_open_time, 4);
        sViewsWithIds.put(R.id.ivQr, 5);
        sViewsWithIds.put(R.id.tvSaveCard, 6);
        sViewsWithIds.put(R.id.tv_switchtype, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public FragmentOpendoorCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOpendoorCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since nothing in this layout is watched for changes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, so hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
