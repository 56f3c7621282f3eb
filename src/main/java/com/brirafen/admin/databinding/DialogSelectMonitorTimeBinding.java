/*
 * Abstract binding for the dialog_select_monitor_time layout. It holds one RecyclerView and three
 * TextViews as final, non-null fields, assigned only through the protected constructor. Each
 * static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_select_monitor_time. Each bind overload ends in the inherited bind with that id.
 * Both cast the result to this type, and the shorter overloads fill in DataBindingUtil's default
 * component.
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

public abstract class DialogSelectMonitorTimeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvExpressIn;

    @NonNull
    public final TextView tvExpressOnStation;

    @NonNull
    public final TextView tvExpressOut;

    /**
     * The four views are stored exactly as passed, in parameter order. They must be non-null and
     * come from this layout.
     */
    protected DialogSelectMonitorTimeBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, RecyclerView recyclerView, TextView tvExpressIn, TextView tvExpressOnStation,
                                             TextView tvExpressOut) {
        // _localFieldCount tells the parent how many observable fields to track for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvExpressIn = tvExpressIn;
        this.tvExpressOnStation = tvExpressOnStation;
        this.tvExpressOut = tvExpressOut;
    }

    public static DialogSelectMonitorTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // This resolves to the two-argument overload, so the layout is inflated with no parent and
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged; only the default component is added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root. With root null, it is
        // returned detached.
        return (DialogSelectMonitorTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_monitor_time, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static DialogSelectMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with a null root and attachToRoot false.
        return (DialogSelectMonitorTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_monitor_time, null, false, component);
    }

    public static DialogSelectMonitorTimeBinding bind(@NonNull View view) {
        // Uses the default component; the cast is done in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSelectMonitorTimeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // view is expected to be the root of a dialog_select_monitor_time layout, so the returned
        // binding can be cast to this type.
        return (DialogSelectMonitorTimeBinding)bind(bindingComponent, view, R.layout.dialog_select_monitor_time);
    }
}
