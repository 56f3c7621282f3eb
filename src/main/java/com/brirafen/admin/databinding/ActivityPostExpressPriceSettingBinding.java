/*
 * Exposes the views of layout activity_post_express_price_setting as public final fields:
 * flContainer, llTop, tvCommit, and the TextViews tvPostByArtificial, tvPostByBox and
 * tvPostByDoor, each paired with a matching Step view. Instances come from the static inflate and
 * bind methods, which all call ViewDataBinding with this one layout id. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 * The generated ActivityPostExpressPriceSettingBindingImpl passes each view to the protected
 * constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPostExpressPriceSettingBinding extends ViewDataBinding {
    public final FrameLayout flContainer;

    public final LinearLayout llTop;

    public final TextView tvCommit;

    public final TextView tvPostByArtificial;

    public final TextView tvPostByArtificialStep;

    public final TextView tvPostByBox;

    public final TextView tvPostByBoxStep;

    public final TextView tvPostByDoor;

    public final TextView tvPostByDoorStep;

    /**
     * Parameters are in alphabetical order of field name and must match the subclass's super call
     * argument for argument. Because seven of them are TextViews, a swap still compiles but puts
     * each view in the wrong field.
     */
    protected ActivityPostExpressPriceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     FrameLayout flContainer, LinearLayout llTop, TextView tvCommit, TextView tvPostByArtificial,
                                                     TextView tvPostByArtificialStep, TextView tvPostByBox, TextView tvPostByBoxStep, TextView tvPostByDoor,
                                                     TextView tvPostByDoorStep) {
        // The subclass passes 0 here because the layout has no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.llTop = llTop;
        this.tvCommit = tvCommit;
        this.tvPostByArtificial = tvPostByArtificial;
        this.tvPostByArtificialStep = tvPostByArtificialStep;
        this.tvPostByBox = tvPostByBox;
        this.tvPostByBoxStep = tvPostByBoxStep;
        this.tvPostByDoor = tvPostByDoor;
        this.tvPostByDoorStep = tvPostByDoorStep;
    }

    /**
     * With attachToRoot true, the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    public static ActivityPostExpressPriceSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostExpressPriceSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                 boolean attachToRoot, Object bindingComponent) {
        return (ActivityPostExpressPriceSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_express_price_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the returned root is detached until the caller adds it.
     */
    public static ActivityPostExpressPriceSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostExpressPriceSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPostExpressPriceSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_express_price_setting, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated activity_post_express_price_setting, because the result
     * is cast to this type.
     */
    public static ActivityPostExpressPriceSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostExpressPriceSettingBinding bind(View view, Object bindingComponent) {
        return (ActivityPostExpressPriceSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_post_express_price_setting);
    }
}
