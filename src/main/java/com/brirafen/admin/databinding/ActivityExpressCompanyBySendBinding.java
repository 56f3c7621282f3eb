/*
 * Declares the typed view references for a layout with a list, a bottom bar and a refresh
 * container, plus the static entry points that create them. Every inflate and bind overload
 * funnels into ViewDataBinding with R.layout.activity_express_company_by_send and casts the result
 * to this type, so callers never handle the concrete subclass. The overloads that take no
 * component fill it in from DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Every field is final and set once in the constructor, so a subclass must supply every view at
 * construction.
 */
public abstract class ActivityExpressCompanyBySendBinding extends ViewDataBinding {

    public final TextView expressCompanyMeAddTv;
    public final LinearLayout expressCompanyMeBottom;
    public final RecyclerView expressCompanyMeRecy;
    /**
     * In ActivityExpressCompanyBySendBindingImpl this is slot 0, the root view of the layout.
     */
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount is the number of observable fields the binding watches; the concrete
     * subclass passes 0.
     */
    protected ActivityExpressCompanyBySendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView expressCompanyMeAddTv
            , LinearLayout expressCompanyMeBottom
            , RecyclerView expressCompanyMeRecy
            , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expressCompanyMeAddTv = expressCompanyMeAddTv;
        this.expressCompanyMeBottom = expressCompanyMeBottom;
        this.expressCompanyMeRecy = expressCompanyMeRecy;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. With false, root only supplies
     * layout parameters.
     */
    public static ActivityExpressCompanyBySendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyBySendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        // The cast relies on this layout resource being bound to a subclass of this type.
        return (ActivityExpressCompanyBySendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_company_by_send, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root's layout attributes are not resolved against any
     * container until the caller attaches the view.
     */
    public static ActivityExpressCompanyBySendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyBySendBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityExpressCompanyBySendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_company_by_send, null, false, component);
    }

    /**
     * The view must be the root of activity_express_company_by_send for the cast to succeed.
     */
    public static ActivityExpressCompanyBySendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyBySendBinding bind(View view, Object component) {
        return (ActivityExpressCompanyBySendBinding) bind(component, view, R.layout.activity_express_company_by_send);
    }
}
