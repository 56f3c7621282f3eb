/*
 * Declares typed references for the lock type selection dialog: a title, a radio group with three
 * radio buttons, and cancel and commit controls that are plain TextViews rather than Buttons. The
 * protected constructor stores views that a subclass has found. The static inflate and bind
 * overloads all tie a binding to R.layout.dialog_lock_box_select_type through ViewDataBinding. The
 * deprecated overloads take an explicit component as Object, while the others fill it in from
 * DataBindingUtil.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class DialogLockBoxSelectTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final RadioButton rbLock0;
    @NonNull
    public final RadioButton rbLock1;
    @NonNull
    public final RadioButton rbLock2;
    @NonNull
    public final RadioGroup rgLocktype;
    @NonNull
    public final TextView tvTitleJd;

    /**
     * Each view is stored in the field of the matching name; a subclass has to pass them in this
     * order, cancel first and title last.
     */
    protected DialogLockBoxSelectTypeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView btnCancel, TextView btnCommit, RadioButton rbLock0,
        RadioButton rbLock1, RadioButton rbLock2, RadioGroup rgLocktype, TextView tvTitleJd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnCommit = btnCommit;
        this.rbLock0 = rbLock0;
        this.rbLock1 = rbLock1;
        this.rbLock2 = rbLock2;
        this.rgLocktype = rgLocktype;
        this.tvTitleJd = tvTitleJd;
    }

    /**
     * Delegates with the default component; root and attachToRoot reach inflateInternal unchanged.
     */
    @NonNull
    public static DialogLockBoxSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, getDefaultComponent());
    }

    @NonNull
    public static DialogLockBoxSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLockBoxSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogLockBoxSelectTypeBinding>inflateInternal(inflater, R.layout.dialog_lock_box_select_type, root, attachToRoot, dataBindingComponent);
    }

    /**
     * Inflates with no parent and does not attach, leaving the returned root detached.
     */
    @Deprecated
    @NonNull
    public static DialogLockBoxSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogLockBoxSelectTypeBinding>inflateInternal(inflater, R.layout.dialog_lock_box_select_type, null, false, dataBindingComponent);
    }

    /**
     * Returns null when no default component has been set; callers pass it on as is.
     */
    @Nullable
    private static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }

    /**
     * Wraps an existing view of this layout, using the default component.
     */
    @NonNull
    public static DialogLockBoxSelectTypeBinding bind(@NonNull View view) {
        return bind(view, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogLockBoxSelectTypeBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        return (DialogLockBoxSelectTypeBinding)bind(dataBindingComponent, view, R.layout.dialog_lock_box_select_type);
    }
}
