/*
 * Gives typed access to five views of the activity_all_express_company layout, plus static helpers
 * that either attach to an existing view or inflate that layout. The helpers without a component
 * argument fetch the default binding component and delegate to the deprecated overloads. Those
 * overloads pass this layout's resource id to the binding library and cast the result. Because the
 * constructor is protected, instances come from the library through a concrete subclass that
 * supplies each view in parameter order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.WaveSideBar;

public abstract class ActivityAllExpressCompanyBinding extends ViewDataBinding {

    public static ActivityAllExpressCompanyBinding bind(View view) {
        // Passing the view and the default component ties this binding to the app-wide component
        // set through DataBindingUtil.
        return ActivityAllExpressCompanyBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAllExpressCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ActivityAllExpressCompanyBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllExpressCompanyBinding bind(View view, Object component) {
        // The cast holds only when the library's mapper returns this class, or a subclass of it,
        // for this layout id.
        return (ActivityAllExpressCompanyBinding) ViewDataBinding.bind(component, view, R.layout.activity_all_express_company);
    }

    @Deprecated
    public static ActivityAllExpressCompanyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // When attachToParent is true the inflated root is added to parent; when false, parent
        // only supplies layout parameters.
        return (ActivityAllExpressCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_express_company, parent, attachToParent, component);
    }

    public static ActivityAllExpressCompanyBinding inflate(LayoutInflater inflater) {
        return ActivityAllExpressCompanyBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAllExpressCompanyBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a detached tree, so the caller must
        // place the root view itself.
        return (ActivityAllExpressCompanyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_express_company, null, false, component);
    }

    /**
     * Each view field is assigned once in the constructor and never changes afterwards.
     */
    public final EditText et;
    public final ImageView ivSearch;
    public final RelativeLayout rlSearch;
    public final RecyclerView rv;
    /**
     * WaveSideBar is this app's own widget class, not an Android framework view.
     */
    public final WaveSideBar sideBar;

    protected ActivityAllExpressCompanyBinding(Object component, View root, int localFieldCount, EditText et, ImageView ivSearch, RelativeLayout rlSearch, RecyclerView rv, WaveSideBar sideBar) {
        // The superclass records the root and the count of observable fields before the view
        // fields are set.
        super(component, root, localFieldCount);
        this.et = et;
        this.ivSearch = ivSearch;
        this.rlSearch = rlSearch;
        this.rv = rv;
        this.sideBar = sideBar;
    }
}
