/*
 * Abstract binding for the dialog_select_mobile layout. It keeps two TextViews and a RecyclerView
 * as final, non-null fields set through a protected constructor. Its static inflate and bind
 * factories pass R.layout.dialog_select_mobile to ViewDataBinding and cast the result to this
 * type. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class DialogSelectMobileBinding extends ViewDataBinding {

    @NonNull
    public final TextView dialogMsgCancel;

    @NonNull
    public final TextView dialogMsgEnter;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three views are stored in parameter order; a subclass must pass non-null views from this
     * layout.
     */
    protected DialogSelectMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        TextView dialogMsgCancel, TextView dialogMsgEnter, RecyclerView recyclerView) {
        // DialogSelectMobileBindingImpl passes 0, so the parent class tracks no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMsgCancel = dialogMsgCancel;
        this.dialogMsgEnter = dialogMsgEnter;
        this.recyclerView = recyclerView;
    }

    public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the (inflater, component) overload, so the result has no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot as given and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root. With root null, it stays
        // detached.
        return (DialogSelectMobileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_mobile, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogSelectMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixed to a null parent and attachToRoot false.
        return (DialogSelectMobileBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_mobile, null, false, component);
    }

    public static DialogSelectMobileBinding bind(@NonNull View view) {
        // Uses the default component; the cast happens in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectMobileBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a dialog_select_mobile layout.
        return (DialogSelectMobileBinding)bind(bindingComponent, view, R.layout.dialog_select_mobile);
    }
}
