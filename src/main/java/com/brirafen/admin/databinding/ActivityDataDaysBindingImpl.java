/*
 * Binds the activity_data_days layout, whose root is a LinearLayout, to ActivityDataDaysBinding by
 * filling an array of views through an id-to-slot table and passing eight of them to the
 * superclass. With no variables to bind, the one dirty flag only signals that a rebind is pending.
 * The constructor raises the flag through invalidateAll, and executeBindings lowers it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityDataDaysBindingImpl extends ActivityDataDaysBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are positions in the mapBindings result, and slot 0 is the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_data, 1);
        sViewsWithIds.put(R.id.btn_select, 2);
        sViewsWithIds.put(R.id.tv_sender_count, 3);
        sViewsWithIds.put(R.id.tv_sender_money, 4);
        sViewsWithIds.put(R.id.tv_post_count, 5);
        sViewsWithIds.put(R.id.tv_post_money, 6);
        sViewsWithIds.put(R.id.tv_hush_count, 7);
        sViewsWithIds.put(R.id.tv_hush_money, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityDataDaysBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers eight mapped ids plus the root; a new id needs this count raised as
        // well.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDataDaysBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order and read slots out of order; for example
        // tvHushCount is slot 7 and tvPostMoney is slot 6. Swapping slots would bind the wrong
        // text view without any error, since both are TextViews.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, and then this binding is attached to the root.
        setRootTag(root);
        // It is called after all fields are set, so the requested rebind sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone stands for all bindings because nothing finer needs tracking.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // It stays true between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // It returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
