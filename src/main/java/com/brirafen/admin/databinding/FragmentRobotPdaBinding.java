/*
 * Declares the typed view fields and the view-model holder for the fragment_robot_pda layout,
 * leaving setViewModel to a subclass. The inflate overloads hand the layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads hand it to ViewDataBinding.bind; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Each casts the result
 * to this type, so callers get the fields filled and can then set the view model.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class FragmentRobotPdaBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBatchUpload;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View emptyLayout;
    @NonNull
    public final ClearEditTextView etExpressNumber;
    @NonNull
    public final ClearEditTextView etPhone;
    @NonNull
    public final LinearLayout headerView;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivPull;
    @NonNull
    public final CoordinatorLayout prentView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlDeliverAddress;
    @NonNull
    public final TextView tvDeliverAddress;
    @NonNull
    public final TextView tvDeliverAddressHint;
    @NonNull
    public final TextView tvExpressCompany;
    @NonNull
    public final TextView tvPhone;
    /**
     * Written by the subclass's setViewModel; stays null until a view model is set.
     */
    protected OrderViewModel mViewModel;

    /**
     * Stores each view passed in; _localFieldCount goes to the parent to size the slots for
     * observed objects.
     */
    protected FragmentRobotPdaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnBatchUpload
            , LinearLayout container
            , View emptyLayout
            , ClearEditTextView etExpressNumber
            , ClearEditTextView etPhone
            , LinearLayout headerView
            , ImageView ivPhone
            , ImageView ivPull
            , CoordinatorLayout prentView
            , RecyclerView recyclerView
            , RelativeLayout rlDeliverAddress
            , TextView tvDeliverAddress
            , TextView tvDeliverAddressHint
            , TextView tvExpressCompany
            , TextView tvPhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBatchUpload = btnBatchUpload;
        this.container = container;
        this.emptyLayout = emptyLayout;
        this.etExpressNumber = etExpressNumber;
        this.etPhone = etPhone;
        this.headerView = headerView;
        this.ivPhone = ivPhone;
        this.ivPull = ivPull;
        this.prentView = prentView;
        this.recyclerView = recyclerView;
        this.rlDeliverAddress = rlDeliverAddress;
        this.tvDeliverAddress = tvDeliverAddress;
        this.tvDeliverAddressHint = tvDeliverAddressHint;
        this.tvExpressCompany = tvExpressCompany;
        this.tvPhone = tvPhone;
    }

    /**
     * An implementation stores the value, marks it dirty and requests a rebind, so views update
     * later rather than inside this call.
     */
    public abstract void setViewModel(@Nullable OrderViewModel ViewModel);

    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRobotPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false the parent only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRobotPdaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentRobotPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null as parent and false for attach is what gives the single-argument overload
        // its detached result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_robot_pda, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentRobotPdaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_robot_pda, root, attachToRoot, component);
    }

    /**
     * The view must come from fragment_robot_pda, since the result is cast to this binding type.
     */
    public static FragmentRobotPdaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRobotPdaBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view and casts it; a view from
        // another layout fails at the cast.
        return (FragmentRobotPdaBinding) bind(component, view, R.layout.fragment_robot_pda);
    }
}
