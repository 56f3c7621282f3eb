/*
 * Declares the views of the all-network waybill search layout as final typed fields, together with
 * static factories for the binding. A subclass supplies the eight views to the protected
 * constructor. inflate builds R.layout.activity_waybill_search_all_newtork through
 * ViewDataBinding.inflateInternal. bind attaches a binding to a view already built from that
 * layout. The shorter overloads add DataBindingUtil.getDefaultComponent and then call the
 * deprecated forms, which do the actual work.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWaybillSearchAllNewtorkBinding extends ViewDataBinding {
    /**
     * The query control is a TextView, not a Button, so code using it gets TextView methods only.
     */
    @NonNull
    public final TextView btnQuery;
    @NonNull
    public final EditText etExpressNumber;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final LinearLayout llSearchEmpty;
    /**
     * This list sits inside the SmartRefreshLayout field below in the layout's slot order, and
     * llSearchEmpty is a separate view alongside them.
     */
    @NonNull
    public final RecyclerView recyclerViewShelfNumberOutWarehouse;
    @NonNull
    public final SmartRefreshLayout refreshLayoutNumberOutWarehouse;
    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Stores the views exactly as given. The implementation casts each one from its slot before
     * calling this.
     */
    protected ActivityWaybillSearchAllNewtorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     TextView btnQuery, EditText etExpressNumber, ImageView imageView, ImageView ivSearch
            , LinearLayout llSearchEmpty, RecyclerView recyclerViewShelfNumberOutWarehouse, SmartRefreshLayout refreshLayoutNumberOutWarehouse, RelativeLayout relativeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnQuery = btnQuery;
        this.etExpressNumber = etExpressNumber;
        this.imageView = imageView;
        this.ivSearch = ivSearch;
        this.llSearchEmpty = llSearchEmpty;
        this.recyclerViewShelfNumberOutWarehouse = recyclerViewShelfNumberOutWarehouse;
        this.refreshLayoutNumberOutWarehouse = refreshLayoutNumberOutWarehouse;
        this.relativeLayout = relativeLayout;
    }

    @NonNull
    public static ActivityWaybillSearchAllNewtorkBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, through the overload that passes null and false to
        // inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWaybillSearchAllNewtorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWaybillSearchAllNewtorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, a non-null root still supplies layout parameters for the
        // inflated root view.
        return ViewDataBinding.<ActivityWaybillSearchAllNewtorkBinding>inflateInternal(inflater, R.layout.activity_waybill_search_all_newtork, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWaybillSearchAllNewtorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as parent and false as attachToRoot.
        return ViewDataBinding.<ActivityWaybillSearchAllNewtorkBinding>inflateInternal(inflater, R.layout.activity_waybill_search_all_newtork, null, false, component);
    }

    public static ActivityWaybillSearchAllNewtorkBinding bind(@NonNull View view) {
        // The view must be inflated from this layout, because the lookup below uses its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWaybillSearchAllNewtorkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general result of ViewDataBinding.bind to this binding type.
        return (ActivityWaybillSearchAllNewtorkBinding) bind(component, view, R.layout.activity_waybill_search_all_newtork);
    }
}
