/*
 * Binds the express-company screen by collecting six views from the inflated tree and passing five
 * of them to the typed superclass fields. Slot zero is the root LinearLayout and stays private to
 * this class. The object lock guards a single dirty-flag word, which invalidateAll sets,
 * hasPendingBindings tests and executeBindings clears. No variable or observable field exists, so
 * setVariable and onFieldChange do no work.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.WaveSideBar;

public class ActivityAllExpressCompanyBindingImpl extends ActivityAllExpressCompanyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are located by id during mapping; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.et, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.sideBar, 5);
    }

    private final LinearLayout mboundView0;

    public ActivityAllExpressCompanyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 6 covers slot zero plus the five id slots; adding an id entry needs this size
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAllExpressCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the EditText comes from slot 3 although it is the first typed argument,
        // because the arguments follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (EditText) bindings[3]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[4]
                , (WaveSideBar) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets later lookups on the root view return this same
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so several invalidations before it runs
        // collapse into one pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change report never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing inside the lock keeps hasPendingBindings consistent with a concurrent
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
