/*
 * Finds the fifteen id-bearing views of the system message info layout and passes them to the
 * binding parent. A static table gives each id a slot, and the public constructor has mapBindings
 * fill an array of those slots from the inflated tree. The private constructor casts each slot and
 * tags the root. One dirty bit, guarded by this object's monitor, records whether a rebind is
 * pending, and a rebind only clears it.
 */
package com.brirafen.admin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivitySystemMessageInfoBindingImpl extends ActivitySystemMessageInfoBinding {
    /**
     * There are no included layouts, so mapBindings searches only for the ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. Slot 0 is the root, so ids run from 1 to 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.smi_page_one, 1);
        sViewsWithIds.put(R.id.smi_icon, 2);
        sViewsWithIds.put(R.id.smi_name, 3);
        sViewsWithIds.put(R.id.smi_money, 4);
        sViewsWithIds.put(R.id.smi_state, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.smi_update_state, 7);
        sViewsWithIds.put(R.id.smi_page_two, 8);
        sViewsWithIds.put(R.id.smi_icon_two, 9);
        sViewsWithIds.put(R.id.smi_name_two, 10);
        sViewsWithIds.put(R.id.smi_time, 11);
        sViewsWithIds.put(R.id.smi_content, 12);
        sViewsWithIds.put(R.id.smi_button_right, 13);
        sViewsWithIds.put(R.id.smi_page_three, 14);
        sViewsWithIds.put(R.id.tv_notice, 15);
    }

    private final LinearLayout rootLayout;
    /**
     * Begins with all bits set, so hasPendingBindings is true until executeBindings runs once.
     */
    private long mDirtyFlags = -1;

    public ActivitySystemMessageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the root plus fifteen ids. An id added with a slot of 16 or more
        // would not fit unless this count is raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySystemMessageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, rv in slot 6
        // comes first, and smiPageThree in slot 14 is passed before smiPageTwo in slot 8. Each
        // cast must match the view's type in the layout.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.Button) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[15]
        );
        // The root must be a LinearLayout. Its tag is cleared, then setRootTag links the root view
        // back to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag in use, and setting it marks everything stale before
        // requestRebind schedules executeBindings.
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
        // Nothing is stored here; the method returns true whatever variableId is.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same monitor keeps this method consistent with concurrent
        // calls to hasPendingBindings and invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
