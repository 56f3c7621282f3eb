/*
 * Exposes the four views of the item_facesheet_company layout, two ImageViews, a LinearLayout and
 * a TextView, as final fields set by the protected constructor, and offers static inflate and bind
 * factories. Overloads without a component use DataBindingUtil.getDefaultComponent() and delegate
 * to the deprecated ones, which call ViewDataBinding with R.layout.item_facesheet_company.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemFacesheetCompanyBinding extends ViewDataBinding {

    // bindings
    public final android.widget.ImageView ivCompanyLogo;
    public final android.widget.ImageView ivNormal;
    public final android.widget.LinearLayout llNormal;
    public final android.widget.TextView tvName;

    /**
     * ItemFacesheetCompanyBindingImpl passes views in this parameter order, which differs from
     * their slot numbers: ivCompanyLogo 2, ivNormal 4, llNormal 1, tvName 3.
     */
    protected ItemFacesheetCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCompanyLogo
        , android.widget.ImageView ivNormal
        , android.widget.LinearLayout llNormal
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.ivNormal = ivNormal;
        this.llNormal = llNormal;
        this.tvName = tvName;
    }

    public static ItemFacesheetCompanyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFacesheetCompanyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemFacesheetCompanyBinding>inflateInternal(inflater, R.layout.item_facesheet_company, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view gets no container layout parameters until it is added
     * to one.
     */
    public static ItemFacesheetCompanyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFacesheetCompanyBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemFacesheetCompanyBinding>inflateInternal(inflater, R.layout.item_facesheet_company, null, false, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of creating a new one.
     */
    public static ItemFacesheetCompanyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFacesheetCompanyBinding bind(android.view.View view, Object component) {
        return (ItemFacesheetCompanyBinding)androidx.databinding.ViewDataBinding.<ItemFacesheetCompanyBinding>bind(component, view, R.layout.item_facesheet_company);}
}
