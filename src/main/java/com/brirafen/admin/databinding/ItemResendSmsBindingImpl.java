/*
 * Fills a row layout from one MessageBean: a logo loaded from the express company id, seven text
 * views, and a selection mark whose visibility follows the bean's selected flag. setViewModel and
 * the bean's change callbacks record what changed as bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the same lock and writes only the views
 * whose mask they hit. Bit 0x1 means a new bean or a whole-object change, 0x2 a change reported
 * with id 50, and 0x4 a full invalidation, so the text part (mask 0x5) and the selection part
 * (mask 0x7) can run separately.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessageBean;
import com.brirafen.admin.utils.BindingAdapters;

public class ItemResendSmsBindingImpl extends ItemResendSmsBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by layout tag, each mapped to its slot in the
     * bindings array; slots 10 to 16 follow the tagged views in slots 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDefault, 10);
        sViewsWithIds.put(R.id.tv_phoneNumberLabel, 11);
        sViewsWithIds.put(R.id.ll_phoneNumber, 12);
        sViewsWithIds.put(R.id.iv_editMobile, 13);
        sViewsWithIds.put(R.id.tv_expressNoLabel, 14);
        sViewsWithIds.put(R.id.tv_pickupCodeLabel, 15);
        sViewsWithIds.put(R.id.tv_inTimeLabel, 16);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * The image in slot 9 is kept only here because the superclass constructor does not receive
     * it; its visibility follows the selected flag.
     */
    private final ImageView mboundView9;

    public ItemResendSmsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: mapBindings fills 0 to 9 from views tagged in the layout and 10 to 16 from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemResendSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the bean that setViewModel registers at index 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to find each bound view.
        this.ivCompanyLogo.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvExpressNo.setTag(null);
        this.tvInTime.setTag(null);
        this.tvMsgStatus.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvPickupCode.setTag(null);
        this.tvUsernamer.setTag(null);
        // Stores this binding on the root so it can be looked up again from that view.
        setRootTag(root);
        // Forces a first pass over every view even before a bean is set; with no bean the texts
        // are written as null and the mark is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks: 0x4 & 0x5 = 0x4 and 0x4 & 0x7 = 0x4, both non-zero,
                // so the next pass redoes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is handled, by passing it to setViewModel; for any other id nothing
        // is stored and false is returned.
        if (69 == variableId) {
            setViewModel((MessageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MessageBean ViewModel) {
        // Moves the change listener from the previous bean to this one, so its later property
        // changes reach onFieldChange as local field 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is tested by both parts of executeBindings, so a new bean refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Reports variable 69 as changed to anything observing this binding, then schedules the
        // rebind.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MessageBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MessageBean ViewModel, int fieldId) {
        // Field id 0 sets the same bit as a new bean, so every view is redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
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
        // Copies and clears the pending bits in one locked step; a change arriving while views are
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single bean.
        MessageBean viewModel = mViewModel;
        String viewModelExpressCompanyId = null;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        String viewModelExpressNo = null;
        String viewModelTime = null;
        String viewModelOutName = null;
        String viewModelReceiverMobile = null;
        String viewModelExpressCompanyName = null;
        boolean viewModelSelected = false;
        String viewModelMsgStatusStr = null;
        String viewModelPosition = null;

        // Selection part, run for 0x1, 0x2 or 0x4; with a null bean selected stays false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.isSelected();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.selected ? View.VISIBLE : View.GONE
                viewModelSelectedViewVISIBLEViewGONE = ((viewModelSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // Text part, run only for 0x1 or 0x4, so a change with id 50 skips these getters.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null bean every value stays null and is still written below, which leaves the
            // texts empty.
            if (viewModel != null) {
                // read viewModel.expressNo
                viewModelExpressNo = viewModel.getExpressNo();
                // read viewModel.time
                viewModelTime = viewModel.getTime();
                // read viewModel.outName
                viewModelOutName = viewModel.getOutName();
                // read viewModel.receiverMobile
                viewModelReceiverMobile = viewModel.getReceiverMobile();
                // read viewModel.expressCompanyName
                viewModelExpressCompanyName = viewModel.getExpressCompanyName();
                // read viewModel.msgStatusStr
                viewModelMsgStatusStr = viewModel.getMsgStatusStr();
                // read viewModel.position
                viewModelPosition = viewModel.getPosition();
                // read viewModel.expressCompanyId
                viewModelExpressCompanyId = viewModel.getExpressCompanyId();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The logo is chosen from the company id, while the name goes to tvCompanyName;
            // tvPickupCode shows position and tvUsernamer shows outName.
            BindingAdapters.loadImage(this.ivCompanyLogo, viewModelExpressCompanyId);
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelExpressCompanyName);
            TextViewBindingAdapter.setText(this.tvExpressNo, viewModelExpressNo);
            TextViewBindingAdapter.setText(this.tvInTime, viewModelTime);
            TextViewBindingAdapter.setText(this.tvMsgStatus, viewModelMsgStatusStr);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelReceiverMobile);
            TextViewBindingAdapter.setText(this.tvPickupCode, viewModelPosition);
            TextViewBindingAdapter.setText(this.tvUsernamer, viewModelOutName);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The root row and the image in slot 9 follow the same selected value: the root gets
            // the boolean through BindingAdapters.setVisible, the image gets VISIBLE for true and
            // GONE for false.
            BindingAdapters.setVisible(this.mboundView0, viewModelSelected);
            this.mboundView9.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
