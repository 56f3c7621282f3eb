/*
 * Keeps the notice list's RecyclerView and an empty-state LinearLayout in step with the view
 * model's hasData flag. When hasData is true the list shows and the empty view is GONE; otherwise
 * the reverse. setViewModel and the observable callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later takes and clears those bits,
 * re-registers on the current hasData object and writes both visibilities. Bit 0x1 tracks hasData,
 * 0x2 the bean and 0x4 a full invalidation.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentNoticeMessageListBindingImpl extends FragmentNoticeMessageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so every bound view is found through binding tags in the layout
        // rather than by resource id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView1;

    public FragmentNoticeMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the SmartRefreshLayout root, 1 the empty-state LinearLayout and 2 the
        // RecyclerView, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches hasData and slot 1 watches the bean itself.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind so visibilities are applied even before any view model is set.
        // With no bean, hasData reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.db.bean.ListNoDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirafen.admin.db.bean.ListNoDataBean ViewModel) {
        // Registering slot 1 before storing the bean moves the listener from any earlier bean to
        // this one; passing null only drops it.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports hasData changes and slot 1 bean changes. Unknown slots return false, so
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((com.brirafen.admin.db.bean.ListNoDataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasData(androidx.databinding.ObservableBoolean ViewModelHasData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.brirafen.admin.db.bean.ListNoDataBean ViewModel, int fieldId) {
        // Only whole-object notifications mark flag 0x2; changes to single properties return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the bits and zeroing them under the lock means a change that arrives while
            // binding runs sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelHasDataViewRecyclerViewVISIBLEViewRecyclerViewGONE = 0;
        int viewModelHasDataViewBoundView1GONEViewBoundView1VISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelHasData = null;
        com.brirafen.admin.db.bean.ListNoDataBean viewModel = mViewModel;
        boolean viewModelHasDataBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hasData
                        viewModelHasData = viewModel.getHasData();
                    }
                    // Re-registering on each pass follows a replaced hasData object. When the bean
                    // or its hasData is null, this unregisters slot 0.
                    updateRegistration(0, viewModelHasData);


                    // A null hasData leaves the flag false, so it counts as no data: the
                    // RecyclerView is GONE and the empty view is VISIBLE. A true value gives the
                    // opposite.
                    if (viewModelHasData != null) {
                        // read viewModel.hasData.get()
                        viewModelHasDataBoolean = viewModelHasData.get();
                    }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelHasDataBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.hasData.get() ? View.VISIBLE : View.GONE
                    viewModelHasDataViewRecyclerViewVISIBLEViewRecyclerViewGONE = ((viewModelHasDataBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.hasData.get() ? View.GONE : View.VISIBLE
                    viewModelHasDataViewBoundView1GONEViewBoundView1VISIBLE = ((viewModelHasDataBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            this.boundView1.setVisibility(viewModelHasDataViewBoundView1GONEViewBoundView1VISIBLE);
            this.recyclerView.setVisibility(viewModelHasDataViewRecyclerViewVISIBLEViewRecyclerViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
