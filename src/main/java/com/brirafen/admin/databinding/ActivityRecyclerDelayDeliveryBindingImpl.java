/*
 * Keeps the wait-count and fail-count texts in step with two MutableLiveData strings of
 * RecycleDelayDeliveryViewModel. Setting the view model, invalidating, or a LiveData change sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, re-registers only the LiveData whose mask matches, and pushes their current values
 * into the two TextViews. The LiveData observers occupy local field slots 0 and 1, which
 * onFieldChange maps back to the per-count dirty bits.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle.RecycleDelayDeliveryViewModel;

public class ActivityRecyclerDelayDeliveryBindingImpl extends ActivityRecyclerDelayDeliveryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 means the wait count changed, 2 the fail count changed, 4 the view model was
     * replaced, and 8 a full invalidation; -1 marks everything dirty until the constructor's
     * invalidateAll stores 8.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.tvWaitCountName, 4);
        sViewsWithIds.put(R.id.tvFailCountName, 5);
        sViewsWithIds.put(R.id.btnRecycle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    
    public ActivityRecyclerDelayDeliveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String recycleWaitCountJavaLangStringViewModel = null;
        String recycleFailCountJavaLangStringViewModel = null;
        // Copies and clears the flags atomically, so changes arriving during the rebind set fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecycleDelayDeliveryViewModel recycleDelayDeliveryViewModel = this.mViewModel;
        // Mask 15 covers all four bits, 13 is 8|4|1 and 14 is 8|4|2, so a new view model or a full
        // invalidation refreshes both counts, while a single LiveData change refreshes only its
        // own.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                // registering null drops the observer of a previous view model
                MutableLiveData<String> recycleWaitCount = recycleDelayDeliveryViewModel != null ? recycleDelayDeliveryViewModel.getRecycleWaitCount() : null;
                updateLiveDataRegistration(0, recycleWaitCount);
                if (recycleWaitCount != null) {
                    recycleWaitCountJavaLangStringViewModel = recycleWaitCount.getValue();
                }
            }
            if ((14 & dirtyFlags) != 0) {
                MutableLiveData<String> recycleFailCount = recycleDelayDeliveryViewModel != null ? recycleDelayDeliveryViewModel.getRecycleFailCount() : null;
                updateLiveDataRegistration(1, recycleFailCount);
                if (recycleFailCount != null) {
                    recycleFailCountJavaLangStringViewModel = recycleFailCount.getValue();
                }
            }
        } else {
            recycleWaitCountJavaLangStringViewModel = null;
        }
        // Example: only the wait LiveData fired, so dirtyFlags is 1; 1&14 is 0 and this text is
        // skipped, while 1&13 is 1 and the wait text below is updated.
        if ((dirtyFlags & 14) != 0) {
            TextViewBindingAdapter.setText(this.tvFailCount, recycleFailCountJavaLangStringViewModel);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.tvWaitCount, recycleWaitCountJavaLangStringViewModel);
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    private ActivityRecyclerDelayDeliveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the two count texts, which are not in sViewsWithIds and whose tags are
        // cleared below; the local field count of 2 matches the two LiveData registrations.
        super(bindingComponent, root, 2, (TextView) bindings[6], (View) bindings[3], (RecyclerView) bindings[7], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFailCount.setTag(null);
        this.tvWaitCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 69 is handled; any other id returns false without touching the view
        // model.
        if (69 != variableId) {
            return false;
        }
        setViewModel((RecycleDelayDeliveryViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelRecycleWaitCount((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelRecycleFailCount((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelRecycleWaitCount(MutableLiveData<String> MutableLiveData, int fieldId) {
        // As in the fail-count handler, field id 0 is the only change accepted from the LiveData;
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRecycleFailCount(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RecycleDelayDeliveryViewModel Variable) {
        // The LiveData registrations are not touched here; executeBindings swaps them when bit 4
        // reaches it.
        this.mViewModel = Variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
}
