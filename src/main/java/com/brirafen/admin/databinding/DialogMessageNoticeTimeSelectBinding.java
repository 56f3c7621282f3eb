/*
 * Declares typed references to two WheelView pickers from the bigkoo pickerview library for the
 * dialog_message_notice_time_select layout, plus the static ways to create or attach a binding for
 * it. A subclass finds both wheels and passes them to the protected constructor. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind,
 * both with this layout id.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;

public abstract class DialogMessageNoticeTimeSelectBinding extends ViewDataBinding {

    @NonNull
    public final WheelView wheelView1;
    @NonNull
    public final WheelView wheelView2;

    /**
     * wheelView1 and wheelView2 are stored in the order given; swapping the arguments would swap
     * the fields.
     */
    protected DialogMessageNoticeTimeSelectBinding(Object _bindingComponent, View _root,
        int _localFieldCount, WheelView wheelView1, WheelView wheelView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelView1 = wheelView1;
        this.wheelView2 = wheelView2;
    }

    /**
     * Uses DataBindingUtil's default component and keeps root and attachToRoot as passed.
     */
    @NonNull
    public static DialogMessageNoticeTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, getDefaultComponent());
    }

    /**
     * Inflates without a parent and without attaching, so the caller places the root.
     */
    @NonNull
    public static DialogMessageNoticeTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMessageNoticeTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogMessageNoticeTimeSelectBinding>inflateInternal(inflater, R.layout.dialog_message_notice_time_select, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogMessageNoticeTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogMessageNoticeTimeSelectBinding>inflateInternal(inflater, R.layout.dialog_message_notice_time_select, null, false, dataBindingComponent);
    }

    /**
     * Returns null when no default component has been set.
     */
    @Nullable
    private static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }

    /**
     * Wraps a view already inflated from this layout with the default component.
     */
    @NonNull
    public static DialogMessageNoticeTimeSelectBinding bind(@NonNull View view) {
        return bind(view, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogMessageNoticeTimeSelectBinding bind(@NonNull View view,
            @Nullable Object dataBindingComponent) {
        return (DialogMessageNoticeTimeSelectBinding)bind(dataBindingComponent, view, R.layout.dialog_message_notice_time_select);
    }
}
