/*
 * Abstract binding for the dialog_permission_info layout. It holds final references to six
 * TextViews, two LinearLayouts and one RecyclerView, and offers static factories that inflate or
 * bind that layout. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_permission_info. Each bind overload ends in the inherited bind call with the
 * same layout id, and the result is cast to this type. A concrete subclass supplies the views
 * through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class DialogPermissionInfoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final TextView btnReject;

    @NonNull
    public final LinearLayout llBtns;

    @NonNull
    public final LinearLayout llPer;

    @NonNull
    public final RecyclerView rvPremissions;

    @NonNull
    public final TextView tvDialogTitle;

    @NonNull
    public final TextView tvRegisterLine;

    @NonNull
    public final TextView tvRegisterPrivacy;

    /**
     * The views are stored exactly as passed, in parameter order. A subclass must hand over
     * non-null views from this layout, because the fields are final and marked NonNull.
     */
    protected DialogPermissionInfoBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, TextView btnCancel, TextView btnCommit, TextView btnReject,
                                          LinearLayout llBtns, LinearLayout llPer, RecyclerView rvPremissions,
                                          TextView tvDialogTitle, TextView tvRegisterLine, TextView tvRegisterPrivacy) {
        // _localFieldCount is the number of observable fields the parent class tracks.
        // DialogPermissionInfoBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCommit = btnCommit;
        this.btnReject = btnReject;
        this.llBtns = llBtns;
        this.llPer = llPer;
        this.rvPremissions = rvPremissions;
        this.tvDialogTitle = tvDialogTitle;
        this.tvRegisterLine = tvRegisterLine;
        this.tvRegisterPrivacy = tvRegisterPrivacy;
    }

    public static DialogPermissionInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // This resolves to the two-argument overload below, so the layout is inflated with no
        // parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPermissionInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one has been set
        // there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With root null, it stays
        // detached and no parent layout parameters are applied.
        return (DialogPermissionInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_info, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This behaves like the four-argument overload called with a null root and attachToRoot
        // false.
        return (DialogPermissionInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_info, null, false, component);
    }

    public static DialogPermissionInfoBinding bind(@NonNull View view) {
        // Uses the default component; the cast happens in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionInfoBinding bind(@NonNull View view,
                                                   @Nullable Object bindingComponent) {
        // Expects view to be the root of a dialog_permission_info layout. The binding returned for
        // it is cast to this abstract type.
        return (DialogPermissionInfoBinding)bind(bindingComponent, view, R.layout.dialog_permission_info);
    }
}
