/*
 * Shows or hides three views of the sign-out screen according to the view model's getLightDefault
 * flag. The view model itself is observed in local field slot 0. A notification for all properties
 * (field id 0) or for field id 43 sets a dirty bit, and the base class then requests a rebind.
 * executeBindings reads the flag once, maps it to View visibility constants and applies them, so
 * btnSwitchLight and textView7 share one visibility and llPdaType gets the opposite one.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.replace.SignOutViewEditModel;

public class ActivityReplaceSignoutBindingImpl extends ActivityReplaceSignoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 means the view model was set or all its properties changed, 2 means field 43
     * changed, and 4 a full invalidation; mask 7 in executeBindings covers all three.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_showtip, 7);
        sViewsWithIds.put(R.id.parentView, 8);
        sViewsWithIds.put(R.id.btnEditExpressNumber, 9);
    }

    
    public ActivityReplaceSignoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override 
    protected void executeBindings() {
        long dirtyFlags;
        int modelLightViewVISIBLEViewVISIBLE;
        int modelLightViewGONE;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // marks a new rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SignOutViewEditModel viewModel = this.mViewModel;
        if ((dirtyFlags & 7) != 0) {
            // A null view model is treated as false, which shows the switch button and textView7
            // and hides llPdaType.
            boolean lightDefault = viewModel != null ? viewModel.getLightDefault() : false;
            if ((dirtyFlags & 7) != 0) {
                if (lightDefault) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE; for example, lightDefault true gives 8 for
            // btnSwitchLight and textView7 and 0 for llPdaType.
            if (lightDefault) {
                modelLightViewVISIBLEViewVISIBLE = 8;
            } else {
                modelLightViewVISIBLEViewVISIBLE = 0;
            }
            if (lightDefault) {
                modelLightViewGONE = 0;
            } else {
                modelLightViewGONE = 8;
            }
        } else {
            modelLightViewVISIBLEViewVISIBLE = 0;
            modelLightViewGONE = 0;
        }
        if ((dirtyFlags & 7) != 0) {
            this.btnSwitchLight.setVisibility(modelLightViewVISIBLEViewVISIBLE);
            this.llPdaType.setVisibility(modelLightViewGONE);
            this.textView7.setVisibility(modelLightViewVISIBLEViewVISIBLE);
        }
    }

    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override 
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ActivityReplaceSignoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bound views sit in slots 1 to 3 (llPdaType, textView7, btnSwitchLight) and the rest
        // come from sViewsWithIds slots 4 to 9; the local field count of 1 is the view model
        // registration.
        super(bindingComponent, root, 1, (ImageView) bindings[9], (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[1], (FrameLayout) bindings[8], (RelativeLayout) bindings[4], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[6]);
        this.btnSwitchLight.setTag(null);
        this.llPdaType.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override 
    public boolean setVariable(int variableId, Object variable) {
        if (69 != variableId) {
            return false;
        }
        setViewModel((SignOutViewEditModel) variable);
        return true;
    }

    @Override 
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SignOutViewEditModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SignOutViewEditModel SignOutViewEditModel, int fieldId) {
        // Field id 0 means every property changed, and id 43 is the one other property this
        // binding reacts to; both lead to re-reading the flag.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 43) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override 
    public void setViewModel(SignOutViewEditModel Variable) {
        // Moves the property observer from the previous view model to the new one, or drops it
        // when null is passed.
        updateRegistration(0, Variable);
        this.mViewModel = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
}
