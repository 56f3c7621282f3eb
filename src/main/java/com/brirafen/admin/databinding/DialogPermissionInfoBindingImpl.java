/*
 * Concrete binding for the dialog_permission_info layout. It locates the nine id-marked views and
 * the root, hands them to DialogPermissionInfoBinding and runs a binding cycle with no view
 * updates. Construction maps the views, clears the root's tag, stores this binding on the root and
 * calls invalidateAll. invalidateAll sets the dirty bit to 1 and requests a rebind.
 * executeBindings resets the bit to 0, which is what hasPendingBindings checks.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class DialogPermissionInfoBindingImpl extends DialogPermissionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nine ids take slots 1 to 9 in the bindings array, and slot 0 holds the root.
        sViewsWithIds.put(R.id.tv_dialog_title, 1);
        sViewsWithIds.put(R.id.rv_premissions, 2);
        sViewsWithIds.put(R.id.ll_per, 3);
        sViewsWithIds.put(R.id.tv_register_line, 4);
        sViewsWithIds.put(R.id.tv_register_privacy, 5);
        sViewsWithIds.put(R.id.ll_btns, 6);
        sViewsWithIds.put(R.id.btn_reject, 7);
        sViewsWithIds.put(R.id.btn_cancel, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogPermissionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPermissionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order. For example,
        // btn_cancel sits in slot 8 but is the first view argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag that was on the root view. setRootTag then stores this binding on the
        // root instead.
        this.mboundView0.setTag(null);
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
            // The flag is nonzero from construction until the first executeBindings, because it
            // starts with all bits set and invalidateAll sets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing, since this class declares no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; none of the nine views is written to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
