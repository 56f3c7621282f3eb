/*
 * Binds the app-detail screen by collecting thirteen views from the inflated tree. Ten of them are
 * passed to the typed superclass fields, and three nested LinearLayouts are kept private. Slots 3
 * to 12 are located by the ids in sViewsWithIds. Slots 0 to 2 have no id entry, so the library
 * finds them through their binding tags instead. Rebind state is one dirty-flag word that
 * invalidateAll, hasPendingBindings and executeBindings share under the object lock, and a rebind
 * here only clears it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityAppDetailBindingImpl extends ActivityAppDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id slots start at 3 because slots 0 to 2 are taken by the root and two tagged layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_cardview, 3);
        sViewsWithIds.put(R.id.iv_qr_code, 4);
        sViewsWithIds.put(R.id.app_detail_version, 5);
        sViewsWithIds.put(R.id.app_detail_check_version, 6);
        sViewsWithIds.put(R.id.app_detail_update, 7);
        sViewsWithIds.put(R.id.app_detail_update_log, 8);
        sViewsWithIds.put(R.id.app_detail_complaint, 9);
        sViewsWithIds.put(R.id.privacySettings, 10);
        sViewsWithIds.put(R.id.privacyPolicy, 11);
        sViewsWithIds.put(R.id.serviceAgreement, 12);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;

    public ActivityAppDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 13 covers slots 0 to 12; it must stay one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAppDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; for example, appDetailCheckVersion gets
        // slot 6 and appDetailComplaint gets slot 9.
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each tagged layout was located through its binding tag, which is cleared once the view
        // is in the array.
        this.mboundView0.setTag(null);
        // Slots 1 and 2 have no id and stay private, since the typed superclass exposes no field
        // for them.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root so a later lookup from the root view returns this
        // instance.
        setRootTag(root);
        // Runs last so that all fields are set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0 only, and hasPendingBindings then reports true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable is kept by this binding, so every call reports true and changes nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change report never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Rebinding has no view updates to apply and only clears the flags inside the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
