/*
 * Typed handle on layout activity_post_mode_setting. It holds the RelativeLayouts and
 * ToggleButtons named for Station and Door, the ConstraintLayout selectTimeLayout, and the
 * TextViews tvStartTime, tvEndTime, tvTag and tvTop. The static inflate and bind factories call
 * ViewDataBinding with R.layout.activity_post_mode_setting and cast the result to this type.
 * ActivityPostModeSettingBindingImpl passes each mapped view to the protected constructor, which
 * assigns every field exactly once.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

/**
 * Binding for activity_post_mode_setting. Each final field is the view with the same id.
 * ToggleButton is com.brirafen.admin.widget.ToggleButton, not the platform widget.
 */
public abstract class ActivityPostModeSettingBinding extends ViewDataBinding {
    public final RelativeLayout rlDoorEnable;

    public final RelativeLayout rlStationEnable;

    public final ConstraintLayout selectTimeLayout;

    public final ToggleButton tbDoorEnable;

    public final ToggleButton tbStationEnable;

    public final TextView tvEndTime;

    public final TextView tvStartTime;

    public final TextView tvTag;

    public final TextView tvTop;

    /**
     * Parameters are sorted by field name, while slot numbers come from sViewsWithIds. That is why
     * the subclass passes bindings[3] first, as rlDoorEnable, and both sides must be changed
     * together.
     */
    protected ActivityPostModeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RelativeLayout rlDoorEnable, RelativeLayout rlStationEnable, ConstraintLayout selectTimeLayout,
                                             ToggleButton tbDoorEnable, ToggleButton tbStationEnable, TextView tvEndTime, TextView tvStartTime,
                                             TextView tvTag, TextView tvTop) {
        // The subclass passes 0 for the local field count, so the base class tracks no observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.rlDoorEnable = rlDoorEnable;
        this.rlStationEnable = rlStationEnable;
        this.selectTimeLayout = selectTimeLayout;
        this.tbDoorEnable = tbDoorEnable;
        this.tbStationEnable = tbStationEnable;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.tvTag = tvTag;
        this.tvTop = tvTop;
    }

    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * parameters.
     */
    public static ActivityPostModeSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostModeSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                         Object bindingComponent) {
        return (ActivityPostModeSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_mode_setting, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and no attachment, leaving the returned view detached.
     */
    public static ActivityPostModeSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostModeSettingBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityPostModeSettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_mode_setting, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated activity_post_mode_setting root instead of inflating a new one;
     * the cast requires that layout.
     */
    public static ActivityPostModeSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostModeSettingBinding bind(View view, Object bindingComponent) {
        return (ActivityPostModeSettingBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_post_mode_setting);
    }
}
