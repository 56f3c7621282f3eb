/*
 * Shows one TeamInfoBean in a team row: a name whose background depends on the admin flag and
 * which is hidden when empty, a phone number, the account type in parentheses, and a status text
 * whose wording and colour follow the active flag. setViewModel and the bean's change callbacks
 * set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits
 * and refreshes only the parts whose mask they hit. Bit 0x1 is a new bean or a whole-object change
 * and 0x20 a full invalidation, both present in every mask, while bits 0x2 to 0x10 each follow one
 * reported field id and reach just one view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.TeamInfoBean;

public class ItemTeamManagementBindingImpl extends ItemTeamManagementBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; every bound view in slots 0 to 4 is located by the tag it
        // carries in the layout.
        sViewsWithIds = null;
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Slot 3 shows the account type and slot 4 the status; both are held only here, not in the
     * superclass.
     */
    private final TextView mboundView3;
    private final TextView mboundView4;

    public ItemTeamManagementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the name and phone in 1 and 2, and the two texts in 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTeamManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the bean registered in setViewModel.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find each view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvName.setTag(null);
        this.tvPhoneNumber.setTag(null);
        setRootTag(root);
        // Requests a first pass that fills every view even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings; for example 0x20 & 0x25 = 0x20,
                // non-zero, so the next pass reruns all parts.
                mDirtyFlags = 0x20L;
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
        // Only variable id 69 is handled, by setViewModel; for any other id nothing is stored and
        // false is returned.
        if (69 == variableId) {
            setViewModel((TeamInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TeamInfoBean ViewModel) {
        // Registers the listener on the new bean at local field 0, dropping the previous bean, so
        // its property changes come to onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so a new bean refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TeamInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TeamInfoBean ViewModel, int fieldId) {
        // Each field id sets its own bit, tested by one mask below: 2 gives 0x4 for the phone
        // (mask 0x25), 5 gives 0x8 for the account type (0x29), 6 gives 0x2 for the name
        // background (0x23), 25 gives 0x10 for the status (0x31). Id 0 sets 0x1 like a new bean;
        // any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits in one locked step, so bits set by a change during
        // this pass lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the bean serves the whole pass.
        TeamInfoBean viewModel = mViewModel;
        int viewModelTeamUserNameIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String viewModelAccountMobile = null;
        boolean viewModelIsActive = false;
        java.lang.String viewModelAccountTypeName = null;
        int viewModelIsActiveColorBlack141F33ColorRed_44 = 0;
        java.lang.String viewModelTeamUserName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelIsActiveNormalDeactivate = null;
        boolean viewModelAdmin = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin = 0;
        android.graphics.drawable.Drawable viewModelAdminTvNameAndroidGetContextDrawableViewModelAdminShapeOrangeBg_4dpTvNameAndroidGetContextDrawableBgBlueRadius_5dp = null;
        boolean viewModelTeamUserNameIsEmpty = false;
        java.lang.String stringFormatViewModelAccountTypeName = null;
        java.lang.String java_langStringFormatViewModelAccountTypeNameViewModelAccountTypeName = null;

        // 0x3f covers all six bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Phone number: runs for a new bean, a full invalidation or a change with id 2.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountMobile
                        viewModelAccountMobile = viewModel.getAccountMobile();
                    }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                    // A null bean leaves the type null, and Java string joining turns it into the
                    // text (null); for example a type of Member gives (Member).
                    if (viewModel != null) {
                        // read viewModel.accountTypeName
                        viewModelAccountTypeName = viewModel.getAccountTypeName();
                    }
                    // read ("(") + (viewModel.accountTypeName)
                    stringFormatViewModelAccountTypeName = ("(") + (viewModelAccountTypeName);


                    // read ((("(") + (viewModel.accountTypeName))) + (")")
                    java_langStringFormatViewModelAccountTypeNameViewModelAccountTypeName = ((stringFormatViewModelAccountTypeName) + (")"));
            }

            // Name text and visibility: mask 0x21 has no bit of its own from any field id, so they
            // refresh only with a new bean, a whole-object change or invalidateAll.
            if ((dirtyFlags & 0x21L) != 0) {

                    // With a null bean the name stays null; TextUtils.isEmpty is true for null or
                    // an empty string, which makes the name GONE, and any other text makes it
                    // VISIBLE.
                    if (viewModel != null) {
                        // read viewModel.teamUserName
                        viewModelTeamUserName = viewModel.getTeamUserName();
                    }


                    // read TextUtils.isEmpty(viewModel.teamUserName)
                    viewModelTeamUserNameIsEmpty = android.text.TextUtils.isEmpty(viewModelTeamUserName);
                if((dirtyFlags & 0x21L) != 0) {
                    if(viewModelTeamUserNameIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read TextUtils.isEmpty(viewModel.teamUserName) ? View.GONE : View.VISIBLE
                    viewModelTeamUserNameIsEmptyViewGONEViewVISIBLE = ((viewModelTeamUserNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Status: runs for a new bean, invalidation or a change with id 25; with a null bean
            // isActive stays false, so the deactivate string and red_44 colour are chosen, both
            // taken from mboundView4's resources.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.getIsActive();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsActive) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isActive ? @string/normal : @string/deactivate
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsActiveNormalDeactivate = mboundView4.getResources().getString((viewModelIsActive) ? (R.string.normal) : (R.string.deactivate));
                    // read viewModel.isActive ? @color/black141F33 : @color/red_44
                    viewModelIsActiveColorBlack141F33ColorRed_44 = ViewDataBinding.getColorFromResource(mboundView4, (viewModelIsActive) ? (R.color.black141F33) : (R.color.red_44));
            }

            // Name background: runs for a new bean, invalidation or a change with id 6; admin true
            // picks shape_orange_bg_4dp, false, including a null bean, picks bg_blue_radius_5dp,
            // resolved with tvName's context.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.admin
                        viewModelAdmin = viewModel.isAdmin();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelAdmin) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.admin ? @drawable/shape_orange_bg_4dp : @drawable/bg_blue_radius_5dp
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin = ((viewModelAdmin) ? (R.drawable.shape_orange_bg_4dp) : (R.drawable.bg_blue_radius_5dp));
                    // read AppCompatResources.getDrawable(tvName.getContext(), viewModel.admin ? @drawable/shape_orange_bg_4dp : @drawable/bg_blue_radius_5dp)
                    viewModelAdminTvNameAndroidGetContextDrawableViewModelAdminShapeOrangeBg_4dpTvNameAndroidGetContextDrawableBgBlueRadius_5dp = AppCompatResources.getDrawable(tvName.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin);
            }
        }
        // Each write uses the same mask as the read above, so a view keeps its current content
        // unless one of its bits was set.
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, java_langStringFormatViewModelAccountTypeNameViewModelAccountTypeName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelIsActiveNormalDeactivate);
            // The colour is set alongside the text so both reflect the same isActive value.
            this.mboundView4.setTextColor(viewModelIsActiveColorBlack141F33ColorRed_44);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // The background is written under mask 0x23 and the name's text and visibility under
            // 0x21, so a change with id 6 replaces only the background.
            ViewBindingAdapter.setBackground(this.tvName, viewModelAdminTvNameAndroidGetContextDrawableViewModelAdminShapeOrangeBg_4dpTvNameAndroidGetContextDrawableBgBlueRadius_5dp);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelTeamUserName);
            this.tvName.setVisibility(viewModelTeamUserNameIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelAccountMobile);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
