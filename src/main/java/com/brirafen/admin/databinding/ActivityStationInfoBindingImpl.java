/*
 * Binds the station info layout, whose root is a LinearLayout. A static table numbers the sixteen
 * id-bearing views 1 to 16 in the mapped array. The constructor casts each slot into the
 * superclass field and keeps slot 0 as the root. A single dirty flag, guarded by the instance
 * lock, is set by invalidateAll and cleared by executeBindings; no variables or observables feed
 * it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityStationInfoBindingImpl extends ActivityStationInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots come in groups of four, following the same id pattern in each group: for example,
        // station_info_phone is 9, station_info_tv2 is 10, station_info_iv2 is 11 and
        // station_info_phone_tv is 12. Any index change here must be mirrored in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_info_name, 1);
        sViewsWithIds.put(R.id.station_info_tv0, 2);
        sViewsWithIds.put(R.id.station_info_iv0, 3);
        sViewsWithIds.put(R.id.station_info_name_tv, 4);
        sViewsWithIds.put(R.id.station_info_address, 5);
        sViewsWithIds.put(R.id.station_info_tv1, 6);
        sViewsWithIds.put(R.id.station_info_iv1, 7);
        sViewsWithIds.put(R.id.station_info_address_tv, 8);
        sViewsWithIds.put(R.id.station_info_phone, 9);
        sViewsWithIds.put(R.id.station_info_tv2, 10);
        sViewsWithIds.put(R.id.station_info_iv2, 11);
        sViewsWithIds.put(R.id.station_info_phone_tv, 12);
        sViewsWithIds.put(R.id.station_info_time, 13);
        sViewsWithIds.put(R.id.station_info_tv3, 14);
        sViewsWithIds.put(R.id.station_info_iv3, 15);
        sViewsWithIds.put(R.id.station_info_time_tv, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything is dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public ActivityStationInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 17: the root at slot 0 plus sixteen numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityStationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: stationInfoAddress, the
        // first view argument, reads slot 5, and stationInfoTv3, the last, reads slot 14.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // The root is cast to LinearLayout and its binding tag is cleared before the binding is
        // stored on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices: there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that invalidateAll and executeBindings use to
            // write the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though no field receives the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered because the field count is 0, so this never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
