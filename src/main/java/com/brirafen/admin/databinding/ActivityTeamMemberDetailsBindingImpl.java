/*
 * Binds the team-member details screen to a TeamMemberEditInfo view model: both ways for the name,
 * account and mobile text, and one way for account state. Property changes of the view model set
 * bits in mDirtyFlags through onFieldChange, and executeBindings later clears them and redraws
 * only the affected views. The admin flag makes the screen read-only: name and mobile are disabled
 * and greyed, the save button and status icon are hidden, and a status text shows instead. The
 * active flag picks that icon and text. Edits in the text fields flow back through three watchers,
 * which are attached only on a full invalidation.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo;

public class ActivityTeamMemberDetailsBindingImpl extends ActivityTeamMemberDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7–15 hold views referenced only by id. Slots 0–6 are the root and the six tagged
        // bound views, hence the 16-slot array in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top, 7);
        sViewsWithIds.put(R.id.tv_nameLabel, 8);
        sViewsWithIds.put(R.id.v_line1, 9);
        sViewsWithIds.put(R.id.tv_accountLabel, 10);
        sViewsWithIds.put(R.id.v_line2, 11);
        sViewsWithIds.put(R.id.tv_mobileLabel, 12);
        sViewsWithIds.put(R.id.v_line3, 13);
        sViewsWithIds.put(R.id.tv_passwordLabel, 14);
        sViewsWithIds.put(R.id.v_line4, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Each listener copies its field's current text into the view model through the setter
        // named in its comment. While no view model is set, the edit is kept nowhere but in the
        // view.
        @Override
        public void onChange() {
            // push tvAccount's text back into viewModel.accountName
            String text = TextViewBindingAdapter.getTextString(tvAccount);
            TeamMemberEditInfo viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAccountName(text);
            }
        }
    };
    private InverseBindingListener tvMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push tvMobile's text back into viewModel.accountMobile
            String text = TextViewBindingAdapter.getTextString(tvMobile);
            TeamMemberEditInfo viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setAccountMobile(text);
            }
        }
    };
    private InverseBindingListener tvNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push tvName's text back into viewModel.contactName
            String text = TextViewBindingAdapter.getTextString(tvName);
            TeamMemberEditInfo viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setContactName(text);
            }
        }
    };

    public ActivityTeamMemberDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityTeamMemberDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the view model is observed, as local field 0. The argument order must match the
        // superclass constructor; for example, slot 5 becomes ivStatus and slot 3 becomes
        // tvMobile.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnSave.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.tvAccountStatus.setTag(null);
        this.tvMobile.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all views and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit that only this method sets. Every mask in
                // executeBindings contains it, and the watcher block needs nothing else.
                mDirtyFlags = 0x40L;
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
        // Only id 69 is accepted; other ids return false and leave the binding unchanged.
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo ViewModel) {
        // Moves the property listener to the new view model before storing it, so onFieldChange
        // hears only from that object.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is in every mask, so replacing the view model redraws the whole screen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo ViewModel, int fieldId) {
        // Maps each view-model property id to one dirty bit; unknown ids return false and trigger
        // no rebind. Example: fieldId 25 sets 0x20, which only the 0x61 mask contains, so only the
        // status icon and status text are recomputed, while fieldId 6 sets 0x2 and reaches only
        // the 0x43 block.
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
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the bits under the lock, so a change that arrives during the view
            // updates schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelAdmin = false;
        int androidxDatabindingViewDataBindingSafeUnboxTextTvNameAndroidColorBlackAndroidColorBlack141F33 = 0;
        int viewModelAdminTvMobileColorBlack99A0ADTvMobileColorBlack141F33 = 0;
        int viewModelAdminViewVISIBLEViewGONE = 0;
        int viewModelAdminViewGONEViewVISIBLE = 0;
        boolean viewModelIsActive = false;
        java.lang.String viewModelAccountName = null;
        java.lang.String viewModelAccountMobile = null;
        android.graphics.drawable.Drawable tvAccountStatusViewModelIsActiveTvAccountStatusAndroidDrawableIconStatusOnTvAccountStatusAndroidDrawableIconStatusOff = null;
        java.lang.String viewModelContactName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin = false;
        java.lang.String tvAccountStatusViewModelIsActiveTvAccountStatusAndroidStringString = null;
        // A single read of mViewModel keeps this pass consistent even if setViewModel runs
        // meanwhile.
        com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo viewModel = mViewModel;

        // 0x7f is the union of the seven bits. Each inner mask pairs one property bit with 0x1 and
        // 0x40; for example 0x43 = 0x40 | 0x02 | 0x01 gates everything that depends on the admin
        // flag.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.getAccountName();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountMobile
                        viewModelAccountMobile = viewModel.getAccountMobile();
                    }
            }
            // The icon is loaded with ivStatus's context and the text is chosen in the same step.
            // With no view model, viewModelIsActive stays false, so the off icon and the second
            // status string are used.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isActive
                        viewModelIsActive = viewModel.getIsActive();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelIsActive) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsActive) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }


                    // read viewModel.isActive ? @drawable/icon_status_on : @drawable/icon_status_off
                    tvAccountStatusViewModelIsActiveTvAccountStatusAndroidDrawableIconStatusOnTvAccountStatusAndroidDrawableIconStatusOff = ((viewModelIsActive) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.icon_status_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivStatus.getContext(), R.drawable.icon_status_off)));
                    // read viewModel.isActive ? active status text : disabled status text
                    tvAccountStatusViewModelIsActiveTvAccountStatusAndroidStringString = ((viewModelIsActive) ? ("\u6b63\u5e38") : ("\u505c\u7528"));
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelContactName = viewModel.getContactName();
                    }
            }
            // With viewModelAdmin true, name and mobile are disabled and drawn in black99A0AD, the
            // save button and status icon are GONE and the status text is VISIBLE. With false,
            // including a null view model, all of that is reversed and the text uses black141F33;
            // each color is read with its own view's context.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.admin
                        viewModelAdmin = viewModel.isAdmin();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(viewModelAdmin) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    if((dirtyFlags & 0x43L) != 0) {
                        if(viewModelAdmin) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }

                // read !viewModel.admin
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin = !viewModelAdmin;

                    // read viewModel.admin ? @color/black99A0AD : @color/black141F33 (tvName)
                    androidxDatabindingViewDataBindingSafeUnboxTextTvNameAndroidColorBlackAndroidColorBlack141F33 = ((viewModelAdmin) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvName, R.color.black99A0AD)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvName, R.color.black141F33)));
                    // read viewModel.admin ? View.GONE : View.VISIBLE
                    viewModelAdminViewGONEViewVISIBLE = ((viewModelAdmin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.admin ? View.VISIBLE : View.GONE
                    viewModelAdminViewVISIBLEViewGONE = ((viewModelAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.admin ? @color/black99A0AD : @color/black141F33 (tvMobile)
                    viewModelAdminTvMobileColorBlack99A0ADTvMobileColorBlack141F33 = ((viewModelAdmin) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvMobile, R.color.black99A0AD)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvMobile, R.color.black141F33)));
            }
        }
        // Applies all admin-dependent state together under the same 0x43 mask used to compute it,
        // so every value written was read in this pass.
        if ((dirtyFlags & 0x43L) != 0) {

            this.btnSave.setVisibility(viewModelAdminViewGONEViewVISIBLE);
            this.ivStatus.setVisibility(viewModelAdminViewGONEViewVISIBLE);
            this.tvAccountStatus.setVisibility(viewModelAdminViewVISIBLEViewGONE);
            this.tvMobile.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin);
            this.tvMobile.setTextColor(viewModelAdminTvMobileColorBlack99A0ADTvMobileColorBlack141F33);
            this.tvName.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelAdmin);
            this.tvName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxTextTvNameAndroidColorBlackAndroidColorBlack141F33);
        }
        // The icon and the text both come from one isActive value read in this pass, and they are
        // set together.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivStatus, tvAccountStatusViewModelIsActiveTvAccountStatusAndroidDrawableIconStatusOnTvAccountStatusAndroidDrawableIconStatusOff);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountStatus, tvAccountStatusViewModelIsActiveTvAccountStatusAndroidStringString);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. A value that
        // came from the field's own watcher therefore neither resets the cursor nor fires the
        // watcher again.
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountName);
        }
        // Runs only on a full invalidation. tvAccount, tvName and tvMobile get watchers; the
        // status text has no path back to the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMobileandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, viewModelAccountMobile);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelContactName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.admin
        flag 2 (0x4L): viewModel.contactName
        flag 3 (0x8L): viewModel.accountName
        flag 4 (0x10L): viewModel.accountMobile
        flag 5 (0x20L): viewModel.isActive
        flag 6 (0x40L): null
        flags 7-12 and 15-16 (0x80L-0x1000L, 0x8000L-0x10000L): viewModel.admin branches
        flags 13-14 and 17-18 (0x2000L-0x4000L, 0x20000L-0x40000L): viewModel.isActive branches
    flag mapping end*/
}
