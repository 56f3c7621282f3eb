/*
 * Holds 31 views of the activity_deliver_code layout as public final fields, so callers reach
 * widgets directly instead of calling findViewById. The static inflate and bind methods are the
 * entry points. Each one hands R.layout.activity_deliver_code to ViewDataBinding.inflateInternal
 * or bind. ActivityDeliverCodeBindingImpl then fills the fields through the protected constructor.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate to the ones that take a component, so every path ends at the same layout resource.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public abstract class ActivityDeliverCodeBinding extends ViewDataBinding {
    public final ImageView barCode;

    public final Button btnSave;

    public final EditText etDeliverCode;

    public final EditText etNoOne;

    public final EditText etNoThree;

    public final ImageView ivScanOne;

    public final ImageView ivScanTwo;

    public final LinearLayout llBarCode;

    public final RelativeLayout rlAutoNumber;

    /**
     * Typed as LinearLayout, as rlNumber is, despite the rl prefix, so layout parameters set on
     * its children must be LinearLayout ones.
     */
    public final LinearLayout rlDeliverCode;

    public final RelativeLayout rlDeliverRule;

    public final RelativeLayout rlDeliverSize;

    public final LinearLayout rlNumber;

    public final RelativeLayout rlPackageBind;

    public final RelativeLayout rlPackageState;

    public final RelativeLayout rlPrintAuto;

    public final RelativeLayout rlPrintSetting;

    /**
     * This is the app's own com.brirafen.admin.widget.ToggleButton, not
     * android.widget.ToggleButton, so only that class's API applies.
     */
    public final ToggleButton toggleButton;

    public final TextView tvAutoNumber;

    public final TextView tvDeliverRule;

    public final TextView tvDeliverRuleHint;

    public final TextView tvNo;

    public final TextView tvNoFour;

    public final TextView tvNoThree;

    public final TextView tvNoTwo;

    public final TextView tvPackageTip;

    public final TextView tvPagerSize;

    public final TextView tvPrintState;

    public final TextView tvSmallNo;

    public final View view;

    public final View viewTwo;

    /**
     * Receives each view already found in the inflated tree and stores it once. Because the fields
     * are final, the references stay fixed for the life of the binding. _localFieldCount goes to
     * the superclass as the number of observable fields to track, and
     * ActivityDeliverCodeBindingImpl passes 0.
     */
    protected ActivityDeliverCodeBinding(Object _bindingComponent, View _root,
                                         int _localFieldCount, ImageView barCode, Button btnSave, EditText etDeliverCode,
                                         EditText etNoOne, EditText etNoThree, ImageView ivScanOne,
                                         ImageView ivScanTwo, LinearLayout llBarCode,
                                         RelativeLayout rlAutoNumber, LinearLayout rlDeliverCode,
                                         RelativeLayout rlDeliverRule,
                                         RelativeLayout rlDeliverSize, LinearLayout rlNumber,
                                         RelativeLayout rlPackageBind, RelativeLayout rlPackageState,
                                         RelativeLayout rlPrintAuto, RelativeLayout rlPrintSetting,
                                         ToggleButton toggleButton, TextView tvAutoNumber,
                                         TextView tvDeliverRule, TextView tvDeliverRuleHint,
                                         TextView tvNo, TextView tvNoFour, TextView tvNoThree,
                                         TextView tvNoTwo, TextView tvPackageTip,
                                         TextView tvPagerSize, TextView tvPrintState,
                                         TextView tvSmallNo, View view, View viewTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barCode = barCode;
        this.btnSave = btnSave;
        this.etDeliverCode = etDeliverCode;
        this.etNoOne = etNoOne;
        this.etNoThree = etNoThree;
        this.ivScanOne = ivScanOne;
        this.ivScanTwo = ivScanTwo;
        this.llBarCode = llBarCode;
        this.rlAutoNumber = rlAutoNumber;
        this.rlDeliverCode = rlDeliverCode;
        this.rlDeliverRule = rlDeliverRule;
        this.rlDeliverSize = rlDeliverSize;
        this.rlNumber = rlNumber;
        this.rlPackageBind = rlPackageBind;
        this.rlPackageState = rlPackageState;
        this.rlPrintAuto = rlPrintAuto;
        this.rlPrintSetting = rlPrintSetting;
        this.toggleButton = toggleButton;
        this.tvAutoNumber = tvAutoNumber;
        this.tvDeliverRule = tvDeliverRule;
        this.tvDeliverRuleHint = tvDeliverRuleHint;
        this.tvNo = tvNo;
        this.tvNoFour = tvNoFour;
        this.tvNoThree = tvNoThree;
        this.tvNoTwo = tvNoTwo;
        this.tvPackageTip = tvPackageTip;
        this.tvPagerSize = tvPagerSize;
        this.tvPrintState = tvPrintState;
        this.tvSmallNo = tvSmallNo;
        this.view = view;
        this.viewTwo = viewTwo;
    }

    /**
     * The usual entry point. With attachToRoot false, root only supplies layout parameters, and
     * the caller must add getRoot() to a parent itself. With true, the inflated tree is added to
     * root at once.
     */
    public static ActivityDeliverCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. The component is passed unchanged to inflateInternal together with the
     * fixed layout id, and both inflate overloads that take a root end here.
     */
    @Deprecated

    public static ActivityDeliverCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_code, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the layout root's own layout
     * parameters are not resolved against any parent.
     */
    public static ActivityDeliverCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeliverCodeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_code, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from activity_deliver_code, for example by
     * setContentView, instead of inflating a new one.
     */
    public static ActivityDeliverCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDeliverCodeBinding bind(View view, Object component) {
        // The library's bind returns a plain ViewDataBinding. The cast holds only when view was
        // inflated from activity_deliver_code, the layout id passed alongside it.
        return (ActivityDeliverCodeBinding) bind(component, view, R.layout.activity_deliver_code);
    }
}
