/*
 * Concrete binding for activity_deliver_desk_select. It collects the layout's views into an array,
 * casts each slot into the matching parent constructor argument, and keeps a dirty flag for the
 * rebind cycle. The static table assigns each view with an id a slot from 1 to 34, and mapBindings
 * fills a 35-entry array in one walk of the tree. The constructor tags the root and requests an
 * initial rebind. With no observed fields or stored variables, executeBindings has nothing to
 * apply but resetting the flag.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityDeliverDeskSelectBindingImpl extends ActivityDeliverDeskSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound.
        sIncludes = null;
        // Every non-root view gets its slot from this id table. Slot 0, the root, has no entry and
        // is found by its layout tag, so no child view needs its tag cleared afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_open_box, 1);
        sViewsWithIds.put(R.id.fragment_package_open_tishi, 2);
        sViewsWithIds.put(R.id.tv_totalbox_num_info, 3);
        sViewsWithIds.put(R.id.tv_total_desk_info, 4);
        sViewsWithIds.put(R.id.tv_fugui_sum, 5);
        sViewsWithIds.put(R.id.tv_mid_zhu, 6);
        sViewsWithIds.put(R.id.tv_mid_zhu_info, 7);
        sViewsWithIds.put(R.id.tv_big_zhu, 8);
        sViewsWithIds.put(R.id.tv_big_zhu_info, 9);
        sViewsWithIds.put(R.id.tv_supper_big_zhu, 10);
        sViewsWithIds.put(R.id.tv_supper_big_zhu_info, 11);
        sViewsWithIds.put(R.id.tv_small_zhu, 12);
        sViewsWithIds.put(R.id.tv_small_zhu_info, 13);
        sViewsWithIds.put(R.id.tv_super_small_zhu, 14);
        sViewsWithIds.put(R.id.tv_super_small_zhu_info, 15);
        sViewsWithIds.put(R.id.cl_desk_info, 16);
        sViewsWithIds.put(R.id.fragment_package_view_one, 17);
        sViewsWithIds.put(R.id.fragment_package_view_one_info, 18);
        sViewsWithIds.put(R.id.tv_zhugui, 19);
        sViewsWithIds.put(R.id.fragment_package_view_three, 20);
        sViewsWithIds.put(R.id.fragment_package_view_three_info, 21);
        sViewsWithIds.put(R.id.tv_fugui, 22);
        sViewsWithIds.put(R.id.tv_desk_super_small_num_info, 23);
        sViewsWithIds.put(R.id.tv_super_small, 24);
        sViewsWithIds.put(R.id.view_desk_super_small_num_info, 25);
        sViewsWithIds.put(R.id.tv_desk_mid_num_info, 26);
        sViewsWithIds.put(R.id.tv_mid, 27);
        sViewsWithIds.put(R.id.tv_desk_small_num_info, 28);
        sViewsWithIds.put(R.id.tv_small, 29);
        sViewsWithIds.put(R.id.tv_desk_super_big_num_info, 30);
        sViewsWithIds.put(R.id.view_desk_super_big_num_info, 31);
        sViewsWithIds.put(R.id.tv_super_big, 32);
        sViewsWithIds.put(R.id.tv_desk_big_num_info, 33);
        sViewsWithIds.put(R.id.tv_big, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 35 entries cover slots 0 through 34. The count has to grow if a view is added to the table
     * at slot 35.
     */
    public ActivityDeliverDeskSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityDeliverDeskSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast index must match the table: R.id.tv_big maps to
        // 34, so bindings[34] becomes tvBig, the eighth argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[25]
            );
        // Slot 0 is always the root view that mapBindings started from.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag used to identify the root during mapping.
        this.rootLayout.setTag(null);
        // Records this binding on the root, so binding the same root again yields this instance.
        setRootTag(root);
        // Called last, after all fields are set. It replaces the all-ones start value with 1 and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags holds the lock on this.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind has been requested but not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The id and value are not stored, and every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, with a local field count of 0, so field changes never start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only clears the pending flag set by
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
