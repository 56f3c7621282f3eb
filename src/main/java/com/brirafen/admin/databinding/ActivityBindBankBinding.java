/*
 * Declares the typed view references for the bank-binding layout and its two bound variables, a
 * BindBankInfo and a nullable Boolean editable flag, plus the static entry points that produce a
 * concrete binding. The inflate overloads without a component fill in DataBindingUtil's default
 * component, and every overload ends in inflateInternal with R.layout.activity_bind_bank; bind
 * wraps a view that is already inflated. A subclass supplies the setters, which store the values
 * these getters read back, and decides when the views are refreshed.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.withdraw.BindBankInfo;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityBindBankBinding extends ViewDataBinding {

    @NonNull public final Button btnBankinfoChange;

    @NonNull public final Button btnBankinfoSetedit;

    @NonNull public final ImageView btnBanklist;

    @NonNull public final ImageView btnBanklistv2;

    @NonNull public final Button btnBindbank;

    @NonNull public final LinearLayout btnChoseBanklist;

    @NonNull public final Button btnMessage;

    @NonNull public final Button btnRealnameCheck;

    @NonNull public final Button btnRealnameRecheck;

    @NonNull public final ImageView cbCheckPermission;

    @NonNull public final EditText etBankName;

    @NonNull public final EditText etBankNumber;

    @NonNull public final TextView etBanktitle;

    @NonNull public final EditText etIdcard;

    @NonNull public final EditText etLoginuser;

    @NonNull public final EditText etMessage;

    @NonNull public final EditText etPhone;

    @NonNull public final EditText etUsername;

    @NonNull public final LinearLayout llBankL2;

    @NonNull public final LinearLayout llInfopage;

    @NonNull public final TextInputLayout tilBankl2;

    @NonNull public final TextView tvRegisterLine;

    @NonNull public final TextView tvRemark;

    @NonNull public final TextView tvSyscode;

    /**
     * Holds the last value passed to setBankInfo; null is a valid state that the concrete binding
     * renders as an empty form with the identity fields enabled.
     */
    protected BindBankInfo mBankInfo;

    /**
     * Boxed so it can be null; the concrete binding unboxes it with safeUnbox, which turns null
     * into false.
     */
    protected Boolean mStateBankEditable;

    /**
     * Keeps the view references handed over by the subclass, which takes each one from its mapped
     * bindings array; they are final, so they stay fixed for the life of the binding. The subclass
     * passes 0 for _localFieldCount, matching its onFieldChange that always returns false.
     */
    protected ActivityBindBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBankinfoChange, Button btnBankinfoSetedit, ImageView btnBanklist,
        ImageView btnBanklistv2, Button btnBindbank, LinearLayout btnChoseBanklist,
        Button btnMessage, Button btnRealnameCheck, Button btnRealnameRecheck,
        ImageView cbCheckPermission, EditText etBankName, EditText etBankNumber, TextView etBanktitle,
        EditText etIdcard, EditText etLoginuser, EditText etMessage, EditText etPhone,
        EditText etUsername, LinearLayout llBankL2, LinearLayout llInfopage,
        TextInputLayout tilBankl2, TextView tvRegisterLine, TextView tvRemark, TextView tvSyscode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBankinfoChange = btnBankinfoChange;
        this.btnBankinfoSetedit = btnBankinfoSetedit;
        this.btnBanklist = btnBanklist;
        this.btnBanklistv2 = btnBanklistv2;
        this.btnBindbank = btnBindbank;
        this.btnChoseBanklist = btnChoseBanklist;
        this.btnMessage = btnMessage;
        this.btnRealnameCheck = btnRealnameCheck;
        this.btnRealnameRecheck = btnRealnameRecheck;
        this.cbCheckPermission = cbCheckPermission;
        this.etBankName = etBankName;
        this.etBankNumber = etBankNumber;
        this.etBanktitle = etBanktitle;
        this.etIdcard = etIdcard;
        this.etLoginuser = etLoginuser;
        this.etMessage = etMessage;
        this.etPhone = etPhone;
        this.etUsername = etUsername;
        this.llBankL2 = llBankL2;
        this.llInfopage = llInfopage;
        this.tilBankl2 = tilBankl2;
        this.tvRegisterLine = tvRegisterLine;
        this.tvRemark = tvRemark;
        this.tvSyscode = tvSyscode;
    }

    /**
     * The implementation stores the value in mBankInfo and schedules a rebind, so the views change
     * on the next binding pass rather than during this call.
     */
    public abstract void setBankInfo(@Nullable BindBankInfo bankInfo);

    @Nullable
    public BindBankInfo getBankInfo() {
        return mBankInfo;
    }

    public abstract void setStateBankEditable(@Nullable Boolean stateBankEditable);

    @Nullable
    public Boolean getStateBankEditable() {
        return mStateBankEditable;
    }

    @NonNull
    public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindBankBinding>inflateInternal(inflater, R.layout.activity_bind_bank, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBindBankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBindBankBinding>inflateInternal(inflater, R.layout.activity_bind_bank, null, false, component);
    }

    /**
     * For a view already inflated from this layout; the default component is filled in the same
     * way as for inflate.
     */
    public static ActivityBindBankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindBankBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBindBankBinding)bind(component, view, R.layout.activity_bind_bank);
    }
}
