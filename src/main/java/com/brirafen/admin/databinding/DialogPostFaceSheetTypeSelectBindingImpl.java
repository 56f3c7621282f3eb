/*
 * Concrete binding for the dialog_post_face_sheet_type_select layout. It maps three id-marked
 * views plus a LinearLayout root into the fields of DialogPostFaceSheetTypeSelectBinding. The
 * constructor clears the root's tag, attaches this binding to the root and invalidates, which
 * schedules one pass. That pass, executeBindings, resets the dirty flag without writing to any
 * view. hasPendingBindings stays true until it runs.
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

public class DialogPostFaceSheetTypeSelectBindingImpl extends DialogPostFaceSheetTypeSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is rv_company_list, slot 2 is rl_cancel and slot 3 is tv_cancel. Slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.rv_company_list, 1);
        sViewsWithIds.put(R.id.rl_cancel, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }
    /**
     * The LinearLayout root from slot 0; it is held only long enough to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public DialogPostFaceSheetTypeSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPostFaceSheetTypeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rl_cancel from slot 2 is passed first because it is the superclass's first view
        // parameter.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's existing tag; setRootTag then puts this binding there.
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
            // The flag starts with all bits set and is 1 after construction, so this holds until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, but nothing is kept, because the class has no variable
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
            // Resetting the flag is the only work this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
