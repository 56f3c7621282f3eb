/*
 * Connects the address-book screen's inflated view tree to typed view fields and tracks whether
 * that screen still needs a rebind. The public constructor asks the binding library to collect
 * seven views into an array. Slots one to six are found by the ids in sViewsWithIds, and slot zero
 * holds the root layout. The private constructor then hands those views to the superclass in its
 * parameter order. One dirty-flag word is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the object's own lock, and a rebind here only clears that word.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityAddressBook2BindingImpl extends ActivityAddressBook2Binding {

    /**
     * No layout is included inside this one, so no included bindings are merged into the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the binding array; the private constructor reads each slot
     * back with a cast, so an index here must match the cast used there.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.sl_refresh, 4);
        sViewsWithIds.put(R.id.rv_address_list, 5);
        sViewsWithIds.put(R.id.ll_add_address, 6);
    }

    private final LinearLayout mboundView0;

    public ActivityAddressBook2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 7 must stay one more than the highest index in sViewsWithIds, which is 6, so
        // that slot zero and every id slot fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAddressBook2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order rather than slot order; for example, the
        // second argument is the ImageView in slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (EditText) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root was located through its layout tag, so clearing it leaves that tag free once
        // the array is built.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0 and replaces the all-ones starting value, so hasPendingBindings
            // reports true until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is stored, so the result is true for every id and value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
