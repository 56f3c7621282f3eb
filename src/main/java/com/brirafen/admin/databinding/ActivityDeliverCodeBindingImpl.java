/*
 * Builds the concrete binding for activity_deliver_code. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree once and collect views by id into a slot
 * array. The private constructor then casts each slot into the matching field of
 * ActivityDeliverCodeBinding. No variables or expressions are bound here, so the rebind cycle only
 * moves a dirty flag. invalidateAll marks work as pending, executeBindings clears the flag, and
 * hasPendingBindings reports it in between. Each access to the flag in the overridden methods sits
 * in a block synchronized on the instance.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityDeliverCodeBindingImpl extends ActivityDeliverCodeBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings resolves only plain views
     * by id.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * take slots 1 through 31.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.rl_deliver_rule, 2);
        sViewsWithIds.put(R.id.tv_deliver_rule_hint, 3);
        sViewsWithIds.put(R.id.tv_deliver_rule, 4);
        sViewsWithIds.put(R.id.rl_number, 5);
        sViewsWithIds.put(R.id.et_deliver_code, 6);
        sViewsWithIds.put(R.id.iv_scan_one, 7);
        sViewsWithIds.put(R.id.rl_auto_number, 8);
        sViewsWithIds.put(R.id.tv_auto_number, 9);
        sViewsWithIds.put(R.id.rl_deliver_code, 10);
        sViewsWithIds.put(R.id.et_no_one, 11);
        sViewsWithIds.put(R.id.iv_scan_two, 12);
        sViewsWithIds.put(R.id.tv_no_two, 13);
        sViewsWithIds.put(R.id.tv_no_three, 14);
        sViewsWithIds.put(R.id.et_no_three, 15);
        sViewsWithIds.put(R.id.tv_no_four, 16);
        sViewsWithIds.put(R.id.ll_bar_code, 17);
        sViewsWithIds.put(R.id.bar_code, 18);
        sViewsWithIds.put(R.id.tv_small_no, 19);
        sViewsWithIds.put(R.id.tv_no, 20);
        sViewsWithIds.put(R.id.view_two, 21);
        sViewsWithIds.put(R.id.rl_print_setting, 22);
        sViewsWithIds.put(R.id.tv_print_state, 23);
        sViewsWithIds.put(R.id.rl_print_auto, 24);
        sViewsWithIds.put(R.id.toggle_button, 25);
        sViewsWithIds.put(R.id.rl_deliver_size, 26);
        sViewsWithIds.put(R.id.tv_pager_size, 27);
        sViewsWithIds.put(R.id.rl_package_bind, 28);
        sViewsWithIds.put(R.id.rl_package_state, 29);
        sViewsWithIds.put(R.id.tv_package_tip, 30);
        sViewsWithIds.put(R.id.btn_save, 31);
    }

    /**
     * The root ConstraintLayout from slot 0. It has no public field, so it is kept here to clear
     * its tag.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Any nonzero value means a rebind is pending. The code assigns only -1, 1 and 0 and never
     * tests single bits.
     */
    private long mDirtyFlags;

    public ActivityDeliverCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 is the highest slot, 31, plus one for the root. A view added to sViewsWithIds at slot
        // 32 would need this count raised, or the array has no room for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ActivityDeliverCodeBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The argument order must match the superclass parameters one by one. For example,
        // bindings[18] is the slot for R.id.bar_code and lands in barCode as an ImageView.
        // Swapping two entries either fails a cast at construction or wires a field to the wrong
        // view of the same type. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[18]
                , (android.widget.Button) bindings[31]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[15]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[22]
                , (com.brirafen.admin.widget.ToggleButton) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[21]
        );
        // The flag starts nonzero, and invalidateAll below overwrites it with 1. Both values
        // simply mean a pass is pending.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, and setRootTag then stores this
        // binding on root. DataBindingUtil can use that to return this binding for the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which here only resets mDirtyFlags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling never runs while this binding's monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any invalidateAll call until executeBindings runs. For
            // example, it is true right after invalidateAll and false once executeBindings has
            // cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the local field count is 0. There is
        // nothing to react to, and false requests no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any variable id and value, so a call changes no
        // view.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag. Views keep whatever callers set on them directly through the
            // fields.
            mDirtyFlags = 0;
        }
    }

}
