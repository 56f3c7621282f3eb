/*
 * Holds the handles to the station send-order manager screen's views: a text field, a scan icon, a
 * search label, a sliding tab strip and a view pager. It also supplies static factories that
 * either bind an existing view or inflate R.layout.activity_station_send_order_manager. A concrete
 * subclass finds the views and passes them to the protected constructor, which stores them in
 * public final fields. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated overload, which makes the
 * call and casts the result.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityStationSendOrderManagerBinding extends ViewDataBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivScan;
    @NonNull
    public final SlidingTabLayout stlTab;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it goes
     * straight to ViewDataBinding. The view arguments arrive already cast by the subclass.
     */
    protected ActivityStationSendOrderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etContent, ImageView ivScan, SlidingTabLayout stlTab, TextView tvSearch
            , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.ivScan = ivScan;
        this.stlTab = stlTab;
        this.tvSearch = tvSearch;
        this.viewPager = viewPager;
    }

    public static ActivityStationSendOrderManagerBinding bind(View view) {
        // The view must already be inflated from this layout, because bind works on an existing
        // tree and does not inflate one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStationSendOrderManagerBinding bind(View view, Object component) {
        return (ActivityStationSendOrderManagerBinding) bind(component, view, R.layout.activity_station_send_order_manager);
    }

    public static ActivityStationSendOrderManagerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStationSendOrderManagerBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot set to false, the returned root has no parent, and
        // the caller must add it to a hierarchy.
        return (ActivityStationSendOrderManagerBinding) inflateInternal(inflater, R.layout.activity_station_send_order_manager, null, false, component);
    }

    public static ActivityStationSendOrderManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStationSendOrderManagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Even when attachToRoot is false, root still supplies layout parameters for the inflated
        // root view.
        return (ActivityStationSendOrderManagerBinding) inflateInternal(inflater, R.layout.activity_station_send_order_manager, root, attachToRoot, component);
    }
}
