/*
 * Concrete binding for the device-scan-add layout: the constructor takes six views from the
 * inflated tree by slot, stores pdaDevice when it is set, and on each rebind toggles which views
 * show depending on whether pdaDevice equals 1. setPdaDevice and invalidateAll set bits in
 * mDirtyFlags while holding the instance lock, then request a rebind. executeBindings later copies
 * and clears those bits, and it applies visibility only when bit 0x1 or 0x2 was set.
 * hasPendingBindings reports whether any bit is still waiting.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.ViewFinderView;

public class AcitivityDeviceScanAddBindingImpl extends AcitivityDeviceScanAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the array mapBindings
     * returns; the constructor reads parentView from slot 4 and btn_edit_deviceid from slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parentView, 4);
        sViewsWithIds.put(R.id.btn_edit_deviceid, 5);
    }

    public AcitivityDeviceScanAddBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5 that the private
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcitivityDeviceScanAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange returning
        // false for every change.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (Button) bindings[5]
            , (ViewFinderView) bindings[1]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[4]
            );
        // The views located through their tags have those tags cleared; setRootTag then links the
        // root view back to this binding.
        this.activitySecond.setTag(null);
        this.finderView.setTag(null);
        this.llPdaType.setTag(null);
        this.openLight.setTag(null);
        setRootTag(root);
        // The first pass shows views even if setPdaDevice is never called: with mPdaDevice at 0,
        // finderView and openLight become VISIBLE and llPdaType GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2, which
                // still passes the 0x3 mask test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 43 is accepted, and it is sent to setPdaDevice; the Integer cast and unboxing
        // throw on a null or non-Integer value. Any other id leaves state alone and returns false.
        if (43 == variableId) {
            setPdaDevice((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPdaDevice(int PdaDevice) {
        // The field is written before the flag is set, so the pass that sees bit 0x1 reads the new
        // value.
        this.mPdaDevice = PdaDevice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        // notifyPropertyChanged tells listeners about id 43; requestRebind only schedules
        // executeBindings and does not run it at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setPdaDevice that arrives
            // during this pass sets a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pdaDevice = mPdaDevice;
        int PdaDeviceViewVISIBLEViewGONE = 0;
        boolean PdaDevice1 = false;
        int PdaDeviceViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read pdaDevice == 1
                    PdaDevice1 = (pdaDevice) == (1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(PdaDevice1) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read pdaDevice == 1 ? View.VISIBLE : View.GONE
                    PdaDeviceViewVISIBLEViewGONE = ((PdaDevice1) ? (View.VISIBLE) : (View.GONE));
                    // read pdaDevice == 1 ? View.GONE : View.VISIBLE
                    PdaDeviceViewGONEViewVISIBLE = ((PdaDevice1) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setPdaDevice the copy is 0x1, and 0x1 & 0x3 is nonzero, so all three
            // visibilities are applied; a copy of 0 skips them.
            this.finderView.setVisibility(PdaDeviceViewGONEViewVISIBLE);
            this.llPdaType.setVisibility(PdaDeviceViewVISIBLEViewGONE);
            this.openLight.setVisibility(PdaDeviceViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pdaDevice
        flag 1 (0x2L): null
        flag 2 (0x4L): pdaDevice == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): pdaDevice == 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): pdaDevice == 1 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): pdaDevice == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
