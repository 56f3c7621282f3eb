/*
 * Declares the typed view references for an express company settings layout with toggle icons, a
 * mode choice, stay-time rows and a report-status block, and the static factories that build the
 * binding. Each factory routes to ViewDataBinding with R.layout.activity_express_company_price and
 * casts the result to this type. The overloads without a component take DataBindingUtil's default.
 * The constructor receives all 34 views in a fixed order and stores them in final fields, so the
 * set of views is fixed for the life of the binding.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

/**
 * Only holds references. No view state is set here, so text, images and checked states all come
 * from callers.
 */
public abstract class ActivityExpressCompanyPriceBinding extends ViewDataBinding {

    /**
     * 保存
     */
    public final TextView btnSave;
    /**
     * A CardView, so only CardView or View methods apply without a cast.
     */
    public final CardView card;
    /**
     * The ImageView fields carry no images from this class; whatever they show is set by the
     * screen that uses the binding.
     */
    public final ImageView ivDeliveryAutoTimeOutCancel;
    public final ImageView ivDeliveryAutoTimeOutSignTime;
    public final ImageView ivDeliveryReportState;
    public final ImageView ivExpressCompanyEnable;
    public final ImageView ivExpressCompanyLogo;
    public final ImageView ivFixexpress;
    public final ImageView ivFixexpressMode;
    public final ImageView ivIsClosedJDSync;
    /**
     * 滞留时长
     */
    public final ImageView ivStayTime;
    /**
     * Despite sharing a suffix with rlDeliveryAutoTimeOutSignTime, this is a separate LinearLayout
     * and must be shown or hidden on its own.
     */
    public final LinearLayout llDeliveryAutoTimeOutSignTime;
    public final LinearLayout llFixexpress;
    /**
     * The group and its two buttons are separate fields, so callers can read the group's checked
     * id or test each RadioButton directly.
     */
    public final RadioGroup rbFixexpressmode;
    public final RadioButton rbFixmode1;
    public final RadioButton rbFixmode2;
    /**
     * 滞留超时自动取消
     */
    public final RelativeLayout rlDeliveryAutoTimeOutCancel;
    public final RelativeLayout rlDeliveryAutoTimeOutSignTime;
    public final RelativeLayout rlDeliveryEnable;
    public final RelativeLayout rlFixexpress;
    /**
     * Typed as LinearLayout, unlike the RelativeLayout rows around it, so code that casts it or
     * its layout parameters to RelativeLayout types would fail.
     */
    public final LinearLayout rlFixexpressMode;
    public final RelativeLayout rlIsClosedJDSync;
    /**
     * A ConstraintLayout, the only one here. Children placed in it need constraint layout
     * parameters.
     */
    public final ConstraintLayout rlReportStatus;
    /**
     * 滞留设置
     */
    public final RelativeLayout rlStayTime;
    /**
     * The Tag TextViews sit beside their value TextViews, so a label and its value can be changed
     * separately.
     */
    public final TextView tvDeliveryAutoTimeOutSignTime;
    public final TextView tvDeliveryAutoTimeOutSignTimeTag;
    public final TextView tvDeliveryReportSetting;
    public final TextView tvDeliveryReportState;
    public final TextView tvDeliveryReportStateHint;
    public final TextView tvExpressCompanyName;
    public final TextView tvFixexpressMode;
    public final TextView tvFixexpressModeTag;
    public final TextView tvIsClosedJDSyncHint;
    /**
     * 滞留时长
     */
    public final TextView tvStayTime;
    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View view4;

    /**
     * The parameter order must match the field list exactly. Many parameters share the TextView or
     * ImageView type, so a swapped argument compiles and silently wires the wrong view.
     */
    protected ActivityExpressCompanyPriceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnSave
            , CardView card
            , ImageView ivDeliveryAutoTimeOutCancel
            , ImageView ivDeliveryAutoTimeOutSignTime
            , ImageView ivDeliveryReportState
            , ImageView ivExpressCompanyEnable
            , ImageView ivExpressCompanyLogo
            , ImageView ivFixexpress
            , ImageView ivFixexpressMode
            , ImageView ivIsClosedJDSync
            , ImageView ivStayTime
            , LinearLayout llDeliveryAutoTimeOutSignTime
            , LinearLayout llFixexpress
            , RadioGroup rbFixexpressmode
            , RadioButton rbFixmode1
            , RadioButton rbFixmode2
            , RelativeLayout rlDeliveryAutoTimeOutCancel
            , RelativeLayout rlDeliveryAutoTimeOutSignTime
            , RelativeLayout rlDeliveryEnable
            , RelativeLayout rlFixexpress
            , LinearLayout rlFixexpressMode
            , RelativeLayout rlIsClosedJDSync
            , ConstraintLayout rlReportStatus
            , RelativeLayout rlStayTime
            , TextView tvDeliveryAutoTimeOutSignTime
            , TextView tvDeliveryAutoTimeOutSignTimeTag
            , TextView tvDeliveryReportSetting
            , TextView tvDeliveryReportState
            , TextView tvDeliveryReportStateHint
            , TextView tvExpressCompanyName
            , TextView tvFixexpressMode
            , TextView tvFixexpressModeTag
            , TextView tvIsClosedJDSyncHint
            , TextView tvStayTime
            , View view4) {
        // The parent must receive the root and field count first; the final fields below can only
        // be assigned in this constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.card = card;
        this.ivDeliveryAutoTimeOutCancel = ivDeliveryAutoTimeOutCancel;
        this.ivDeliveryAutoTimeOutSignTime = ivDeliveryAutoTimeOutSignTime;
        this.ivDeliveryReportState = ivDeliveryReportState;
        this.ivExpressCompanyEnable = ivExpressCompanyEnable;
        this.ivExpressCompanyLogo = ivExpressCompanyLogo;
        this.ivFixexpress = ivFixexpress;
        this.ivFixexpressMode = ivFixexpressMode;
        this.ivIsClosedJDSync = ivIsClosedJDSync;
        this.ivStayTime = ivStayTime;
        this.llDeliveryAutoTimeOutSignTime = llDeliveryAutoTimeOutSignTime;
        this.llFixexpress = llFixexpress;
        this.rbFixexpressmode = rbFixexpressmode;
        this.rbFixmode1 = rbFixmode1;
        this.rbFixmode2 = rbFixmode2;
        this.rlDeliveryAutoTimeOutCancel = rlDeliveryAutoTimeOutCancel;
        this.rlDeliveryAutoTimeOutSignTime = rlDeliveryAutoTimeOutSignTime;
        this.rlDeliveryEnable = rlDeliveryEnable;
        this.rlFixexpress = rlFixexpress;
        this.rlFixexpressMode = rlFixexpressMode;
        this.rlIsClosedJDSync = rlIsClosedJDSync;
        this.rlReportStatus = rlReportStatus;
        this.rlStayTime = rlStayTime;
        this.tvDeliveryAutoTimeOutSignTime = tvDeliveryAutoTimeOutSignTime;
        this.tvDeliveryAutoTimeOutSignTimeTag = tvDeliveryAutoTimeOutSignTimeTag;
        this.tvDeliveryReportSetting = tvDeliveryReportSetting;
        this.tvDeliveryReportState = tvDeliveryReportState;
        this.tvDeliveryReportStateHint = tvDeliveryReportStateHint;
        this.tvExpressCompanyName = tvExpressCompanyName;
        this.tvFixexpressMode = tvFixexpressMode;
        this.tvFixexpressModeTag = tvFixexpressModeTag;
        this.tvIsClosedJDSyncHint = tvIsClosedJDSyncHint;
        this.tvStayTime = tvStayTime;
        this.view4 = view4;
    }

    /**
     * With attachToRoot true the new tree is added to root; with false root only resolves layout
     * parameters.
     */
    public static ActivityExpressCompanyPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
            , Object component) {
        // The cast depends on activity_express_company_price being bound to a subclass of this
        // type.
        return (ActivityExpressCompanyPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_company_price, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root's layout attributes stay unresolved until the caller adds
     * the view to a container.
     */
    public static ActivityExpressCompanyPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyPriceBinding inflate(LayoutInflater inflater, Object component) {
        // Passes null and false, so the inflated tree is returned detached.
        return (ActivityExpressCompanyPriceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_express_company_price, null, false, component);
    }

    /**
     * The view must be the root of activity_express_company_price, or the cast in the overload
     * fails.
     */
    public static ActivityExpressCompanyPriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives an DataBindingComponent instance, which is the Activity or Fragment
     * where data binding should be bound from.
     */
    @Deprecated
    public static ActivityExpressCompanyPriceBinding bind(View view, Object component) {
        // Hands the component, view and layout id to ViewDataBinding's bind, then narrows the
        // result to this type.
        return (ActivityExpressCompanyPriceBinding) bind(component, view, R.layout.activity_express_company_price);
    }
}
