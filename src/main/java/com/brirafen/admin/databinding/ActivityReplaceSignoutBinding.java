/*
 * Declares typed references to nine views of the activity_replace_signout layout and a
 * SignOutViewEditModel slot, with static factories to bind an inflated view or inflate the layout.
 * The overloads without a component pass DataBindingUtil's default one on to the deprecated
 * variants, which delegate to ViewDataBinding and cast the result to this type. Reading the view
 * model goes through getViewModel. Assigning it is left to the subclass, whose setViewModel also
 * registers for property changes and requests a rebind.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.replace.SignOutViewEditModel;

public abstract class ActivityReplaceSignoutBinding extends ViewDataBinding {
    public final ImageView btnEditExpressNumber;
    public final ImageView btnSwitchLight;
    public final ImageView ivBack;
    public final LinearLayout llPdaType;
    public final FrameLayout parentView;
    public final RelativeLayout rlTitle;
    public final TextView textView7;
    public final TextView tvShowtip;
    public final TextView tvTitle;
    /**
     * Null until setViewModel is called; the subclass reads it on every rebind to decide
     * visibility.
     */
    protected SignOutViewEditModel mViewModel;

    /**
     * The field order here matches the subclass's constructor call, which pulls each view from its
     * slot in the mapped bindings array.
     */
    protected ActivityReplaceSignoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnEditExpressNumber, ImageView btnSwitchLight, ImageView ivBack, LinearLayout llPdaType, FrameLayout parentView, RelativeLayout rlTitle, TextView textView7, TextView tvShowtip, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEditExpressNumber = btnEditExpressNumber;
        this.btnSwitchLight = btnSwitchLight;
        this.ivBack = ivBack;
        this.llPdaType = llPdaType;
        this.parentView = parentView;
        this.rlTitle = rlTitle;
        this.textView7 = textView7;
        this.tvShowtip = tvShowtip;
        this.tvTitle = tvTitle;
    }

    public static ActivityReplaceSignoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReplaceSignoutBinding bind(View view, Object component) {
        // Binds an existing view from activity_replace_signout rather than inflating a new one.
        return (ActivityReplaceSignoutBinding) ViewDataBinding.bind(component, view, R.layout.activity_replace_signout);
    }

    public static ActivityReplaceSignoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReplaceSignoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReplaceSignoutBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent, so layout params from a container are not applied and the
        // root is not attached.
        return (ActivityReplaceSignoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_signout, null, false, component);
    }

    @Deprecated
    public static ActivityReplaceSignoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityReplaceSignoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_signout, root, attachToRoot, component);
    }

    public SignOutViewEditModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(SignOutViewEditModel viewModel);
}
