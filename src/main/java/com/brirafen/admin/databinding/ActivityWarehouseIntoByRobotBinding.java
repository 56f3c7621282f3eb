/*
 * Declares typed view fields for the robot warehouse-entry layout, plus static ways to get a
 * binding for it. The protected constructor only stores the views a subclass passes in. The
 * inflate overloads create the views from R.layout.activity_warehouse_into_by_robot through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * that layout. The overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated forms.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

public abstract class ActivityWarehouseIntoByRobotBinding extends ViewDataBinding {
    /**
     * Each view field is final and set exactly once, by the constructor, from views found in the
     * inflated layout.
     */
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final DyOcrView dyOcrView;
    @NonNull
    public final ViewFinderView finderView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivOpenLight;
    @NonNull
    public final RelativeLayout rlWarehouseToolbar;
    @NonNull
    public final TextView tvTitle;

    protected ActivityWarehouseIntoByRobotBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  FrameLayout container, DyOcrView dyOcrView, ViewFinderView finderView
            , ImageView ivBack, ImageView ivOpenLight, RelativeLayout rlWarehouseToolbar, TextView tvTitle) {
        // _localFieldCount is how many observable fields the subclass tracks. The implementation
        // passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dyOcrView = dyOcrView;
        this.finderView = finderView;
        this.ivBack = ivBack;
        this.ivOpenLight = ivOpenLight;
        this.rlWarehouseToolbar = rlWarehouseToolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityWarehouseIntoByRobotBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the layout with no parent and does not attach it. This routes through the
        // two-argument overload, which passes null and false to inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWarehouseIntoByRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWarehouseIntoByRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new views are added to root. Otherwise root only supplies
        // layout parameters, or none when it is null.
        return ViewDataBinding.<ActivityWarehouseIntoByRobotBinding>inflateInternal(inflater, R.layout.activity_warehouse_into_by_robot, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityWarehouseIntoByRobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This is the same as the four-argument form with no parent and attachToRoot false.
        return ViewDataBinding.<ActivityWarehouseIntoByRobotBinding>inflateInternal(inflater, R.layout.activity_warehouse_into_by_robot, null, false, component);
    }

    public static ActivityWarehouseIntoByRobotBinding bind(@NonNull View view) {
        // The view must come from this layout, since the lookup below is keyed by its layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWarehouseIntoByRobotBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the general binding that ViewDataBinding.bind returns for this layout
        // id.
        return (ActivityWarehouseIntoByRobotBinding) bind(component, view, R.layout.activity_warehouse_into_by_robot);
    }
}
