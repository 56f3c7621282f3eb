package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Typed access to the views of activity_express_company_manage: the tab strip, the pager and the
 * edit label.
 */
public abstract class ActivityExpressCompanyManageBinding extends ViewDataBinding {

    public final SlidingTabLayout stl;
    public final TextView tvEdit;
    public final ViewPager vp;

    /**
     * Subclasses must pass the views in this order. stl and vp differ in type, but any change to
     * the order must be mirrored in every caller.
     */
    protected ActivityExpressCompanyManageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , SlidingTabLayout stl
            , TextView tvEdit
            , ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stl = stl;
        this.tvEdit = tvEdit;
        this.vp = vp;
    }

    /**
     * root supplies the layout params. attachToRoot decides whether the new view is also added to
     * it.
     */
    public static ActivityExpressCompanyManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        // The cast depends on this layout resource matching this binding class.
        return (ActivityExpressCompanyManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_company_manage, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root element's layout_* attributes are dropped.
     */
    public static ActivityExpressCompanyManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyManageBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityExpressCompanyManageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_company_manage, null, false, component);
    }

    /**
     * view must be this layout's root with its layout tag intact, or binding is rejected.
     */
    public static ActivityExpressCompanyManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyManageBinding bind(View view, Object component) {
        return (ActivityExpressCompanyManageBinding) bind(component, view, R.layout.activity_express_company_manage);
    }
}
