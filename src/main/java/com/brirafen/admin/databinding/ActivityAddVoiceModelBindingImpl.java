/*
 * Concrete binding for activity_add_voice_model: the constructor pulls nine views out of the
 * inflated tree by slot, passes eight to the superclass in its parameter order, keeps the root
 * ConstraintLayout, and schedules one rebind. With no variables, executeBindings only zeroes
 * mDirtyFlags under the instance lock, which ends the pending state that invalidateAll begins.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityAddVoiceModelBindingImpl extends ActivityAddVoiceModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views found by id, from tv_tips_title at 1 through btn_upload at 8; slot 0 is read
     * as the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_tips_title, 1);
        sViewsWithIds.put(R.id.tv_tips_content, 2);
        sViewsWithIds.put(R.id.ll_go_file, 3);
        sViewsWithIds.put(R.id.tv_go_file, 4);
        sViewsWithIds.put(R.id.tv_file_name, 5);
        sViewsWithIds.put(R.id.tv_file_error, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.btn_upload, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityAddVoiceModelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the bindings array size, covering slots 0 through 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddVoiceModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here differs from the slot order: btnUpload comes from slot 8, llGoFile from
        // 3, and tvTipsTitle from slot 1, so changing an id's slot means changing the matching
        // cast.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared, then setRootTag links the root back to this binding.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Until this runs, hasPendingBindings returns true because invalidateAll has set bit
            // 0x1.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
