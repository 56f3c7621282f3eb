/*
 * Declares the typed view references for the desk box selection dialog layout and the static ways
 * to get a binding for it. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_desk_box_select. Each bind overload ends in ViewDataBinding.bind with the same
 * layout id, so callers always get a binding tied to that layout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class DialogDeskBoxSelectBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the close icon, list and title views that a subclass has already found in the
     * inflated tree.
     */
    protected DialogDeskBoxSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivClose, RecyclerView recyclerView, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    /**
     * Fills in the default component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static DialogDeskBoxSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching, so the caller must add the returned root to a view
     * hierarchy itself.
     */
    @NonNull
    public static DialogDeskBoxSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeskBoxSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogDeskBoxSelectBinding>inflateInternal(inflater, R.layout.dialog_desk_box_select, root, attachToRoot, dataBindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogDeskBoxSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent) {
        return ViewDataBinding.<DialogDeskBoxSelectBinding>inflateInternal(inflater, R.layout.dialog_desk_box_select, null, false, dataBindingComponent);
    }

    /**
     * Returns null when no default component has been set; the null is passed on unchanged.
     */
    @Nullable
    private static DataBindingComponent getDefaultComponent() {
        return DataBindingUtil.getDefaultComponent();
    }

    @NonNull
    public static DialogDeskBoxSelectBinding bind(@NonNull View view) {
        return bind(view, getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDeskBoxSelectBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        // Looks up the binding for the view with this layout id and narrows it to this class.
        return (DialogDeskBoxSelectBinding)bind(dataBindingComponent, view, R.layout.dialog_desk_box_select);
    }
}
