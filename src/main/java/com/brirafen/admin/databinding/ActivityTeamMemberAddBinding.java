/*
 * Holds the handles to the team member add screen's views and a bindable view-model reference, and
 * supplies static factories that bind or inflate R.layout.activity_team_member_add. The screen has
 * five EditText inputs (account, mobile, name, password and repeated password), each with a
 * TextView label, plus a save Button and six plain Views. A concrete subclass passes the views to
 * the protected constructor, which stores them in public final fields. The subclass must also
 * implement setViewModel, while getViewModel only reads the protected field.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.mine.team.viewmodel.TeamMemberEditInfo;

public abstract class ActivityTeamMemberAddBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText tvAccount;
    @NonNull
    public final TextView tvAccountLabel;
    @NonNull
    public final EditText tvMobile;
    @NonNull
    public final TextView tvMobileLabel;
    @NonNull
    public final EditText tvName;
    @NonNull
    public final TextView tvNameLabel;
    @NonNull
    public final EditText tvPassword;
    @NonNull
    public final EditText tvPasswordAgain;
    @NonNull
    public final TextView tvPasswordAgainLabel;
    @NonNull
    public final TextView tvPasswordLabel;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;
    @NonNull
    public final View vLine3;
    @NonNull
    public final View vLine4;
    @NonNull
    public final View vLine5;
    @NonNull
    public final View vTop;
    @Bindable
    protected TeamMemberEditInfo mViewModel;

    /**
     * The seventeen view parameters follow the field order exactly. Several share a type, such as
     * five EditTexts, five TextViews and six Views, so swapping two of them compiles but wires the
     * wrong widget.
     */
    protected ActivityTeamMemberAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnSave, EditText tvAccount, TextView tvAccountLabel, EditText tvMobile
            , TextView tvMobileLabel, EditText tvName, TextView tvNameLabel, EditText tvPassword
            , EditText tvPasswordAgain, TextView tvPasswordAgainLabel, TextView tvPasswordLabel
            , View vLine1, View vLine2, View vLine3, View vLine4, View vLine5, View vTop) {
        // The base class receives the component, the root and the observable-field count before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.tvAccount = tvAccount;
        this.tvAccountLabel = tvAccountLabel;
        this.tvMobile = tvMobile;
        this.tvMobileLabel = tvMobileLabel;
        this.tvName = tvName;
        this.tvNameLabel = tvNameLabel;
        this.tvPassword = tvPassword;
        this.tvPasswordAgain = tvPasswordAgain;
        this.tvPasswordAgainLabel = tvPasswordAgainLabel;
        this.tvPasswordLabel = tvPasswordLabel;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
        this.vLine4 = vLine4;
        this.vLine5 = vLine5;
        this.vTop = vTop;
    }

    public static ActivityTeamMemberAddBinding bind(View view) {
        // The view must already be inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamMemberAddBinding bind(View view, Object component) {
        return (ActivityTeamMemberAddBinding) bind(component, view, R.layout.activity_team_member_add);
    }

    public static ActivityTeamMemberAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamMemberAddBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot set to false returns a detached root, which the caller
        // attaches.
        return (ActivityTeamMemberAddBinding) inflateInternal(inflater, R.layout.activity_team_member_add, null, false, component);
    }

    public static ActivityTeamMemberAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeamMemberAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root gives layout parameters; the tree joins root only if attachToRoot is true.
        return (ActivityTeamMemberAddBinding) inflateInternal(inflater, R.layout.activity_team_member_add, root, attachToRoot, component);
    }

    /**
     * Each concrete subclass decides how a new view model is stored and applied. A null argument
     * is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable TeamMemberEditInfo viewModel);

    @Nullable
    public TeamMemberEditInfo getViewModel() {
        return mViewModel;
    }
}
