/*
 * Keeps the team-member add form and a TeamMemberEditInfo view model in step, both ways. Property
 * changes of the view model arrive through onFieldChange and set bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears those bits and copies only the
 * affected values into the five text fields and the save button's enabled state. In the other
 * direction, a text watcher on each field pushes edits back through the matching setter.
 * mDirtyFlags is shared between these paths under synchronized(this), and the watchers are
 * attached only on a full invalidation, which the constructor triggers.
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

public class ActivityTeamMemberAddBindingImpl extends ActivityTeamMemberAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that are only referenced, not bound, to slots 7–17 of the bindings
        // array. Slots 0–6 hold the root and the six tagged bound views, which is why mapBindings
        // is asked for 18 entries.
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
        sViewsWithIds.put(R.id.tv_passwordAgainLabel, 16);
        sViewsWithIds.put(R.id.v_line5, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvAccountandroidTextAttrChanged = new InverseBindingListener() {
        // Each listener below reads its field's current text and writes it into the view model
        // through the setter named in its comment. While no view model is set, the edit is dropped
        // and lives only in the view.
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
    private InverseBindingListener tvPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push tvPassword's text back into viewModel.password
            String text = TextViewBindingAdapter.getTextString(tvPassword);
            TeamMemberEditInfo viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPassword(text);
            }
        }
    };
    private InverseBindingListener tvPasswordAgainandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push tvPasswordAgain's text back into viewModel.passwordConfirm
            String text = TextViewBindingAdapter.getTextString(tvPasswordAgain);
            TeamMemberEditInfo viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setPasswordConfirm(text);
            }
        }
    };

    public ActivityTeamMemberAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 18-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityTeamMemberAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the view model is observed, as local
        // field 0. The order of the casts must match the superclass constructor's parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnSave.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.tvMobile.setTag(null);
        this.tvName.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPasswordAgain.setTag(null);
        setRootTag(root);
        // Starts with everything dirty, so the first executeBindings fills every field and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit that only this method sets. Every mask in executeBindings
                // includes it, so one pass refreshes every view and also attaches the watchers,
                // which nothing else triggers. Assigning instead of OR-ing is enough because 0x80
                // already covers all other bits.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued; executeBindings resets the field to
            // 0 under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is handled here. Any other id returns false so the caller can tell
        // it was not used, and a value of the wrong type fails at the cast.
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
        // Moves the change listener at local field 0 to the new view model before storing it, so
        // later property changes of that object reach onFieldChange. A null argument leaves
        // nothing registered.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every read mask, so a new view model refreshes every field and the
            // save button. Example: a null view model leaves all strings null and viewModelValid
            // false, which empties the fields and disables save.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the view-model variable, id 69, changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo ViewModel, int fieldId) {
        // Turns the view model's property id into one dirty bit and returns true to request a
        // rebind; unknown ids return false and cause no work. Example: fieldId 45 sets 0x8, which
        // only the 0x89 mask in executeBindings contains, so only tvMobile's text is read and set
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step. A change that arrives while the views
            // are being updated then sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountName = null;
        java.lang.String viewModelAccountMobile = null;
        java.lang.String viewModelPasswordConfirm = null;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelContactName = null;
        boolean viewModelValid = false;
        // Reads mViewModel once into a local, so every value in this pass comes from the same
        // object even if setViewModel runs meanwhile.
        com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo viewModel = mViewModel;

        // 0xff is the union of all eight bits. Each inner mask combines one property bit with 0x1
        // (new view model) and 0x80 (full refresh); for example 0x85 = 0x80 | 0x04 | 0x01 gates
        // accountName.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x85L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountName
                        viewModelAccountName = viewModel.getAccountName();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.accountMobile
                        viewModelAccountMobile = viewModel.getAccountMobile();
                    }
            }
            // viewModelValid defaults to false, so without a view model the save button ends up
            // disabled.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isValid
                        viewModelValid = viewModel.isValid();
                    }
            }
            if ((dirtyFlags & 0x83L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contactName
                        viewModelContactName = viewModel.getContactName();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.passwordConfirm
                        viewModelPasswordConfirm = viewModel.getPasswordConfirm();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
            }
        }
        // View writes use the same masks as the reads, so a view is only touched when the value
        // read for it in this pass is current.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.btnSave.setEnabled(viewModelValid);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. A value
        // that just came from the field's own watcher therefore does not reset the cursor or fire
        // the watcher again.
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, viewModelAccountName);
        }
        // Only a full invalidation carries 0x80, so each field gets its inverse-binding watcher
        // once per invalidateAll rather than on every change.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPasswordAgain, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPasswordAgainandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, viewModelAccountMobile);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelContactName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewModelPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPasswordAgain, viewModelPasswordConfirm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.contactName
        flag 2 (0x4L): viewModel.accountName
        flag 3 (0x8L): viewModel.accountMobile
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.passwordConfirm
        flag 6 (0x40L): viewModel.valid
        flag 7 (0x80L): null
    flag mapping end*/
}
