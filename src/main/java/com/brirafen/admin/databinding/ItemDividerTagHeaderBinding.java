/*
 * Declares the view-holding type for the item_divider_tag_header layout: twenty-five public final
 * references, eight LinearLayouts and seventeen TextViews, set once through the protected
 * constructor, plus static factories. inflate creates the layout through
 * ViewDataBinding.inflateInternal and bind attaches to a view already inflated from that layout.
 * The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take a component. The class declares no variables, so callers read or write
 * the exposed views directly.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemDividerTagHeaderBinding extends ViewDataBinding {

    // bindings
    public final android.widget.LinearLayout llDeviceName;
    /**
     * Container rows of the header; like all fields here they are final and set only by the
     * constructor, so they keep pointing at the views of the one inflated layout.
     */
    public final android.widget.LinearLayout llOptionDesk;
    public final android.widget.LinearLayout llPulllight;
    public final android.widget.LinearLayout llPulllightTime;
    public final android.widget.LinearLayout llPulllightWay;
    public final android.widget.LinearLayout llPushlight;
    public final android.widget.LinearLayout llPushlightTime;
    public final android.widget.LinearLayout llPushlightWay;
    /**
     * Text views of the header; tvId, tvElectricquantity, tvShelfNo and tvCheck use the same view
     * ids as the row views held by ItemDividerTagBindingImpl.
     */
    public final android.widget.TextView tvCheck;
    public final android.widget.TextView tvCheckall;
    public final android.widget.TextView tvDelliverStatus;
    public final android.widget.TextView tvDeviceCode;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvDevicestate;
    public final android.widget.TextView tvElectricquantity;
    public final android.widget.TextView tvId;
    public final android.widget.TextView tvOptionDesk;
    public final android.widget.TextView tvPickStatus;
    public final android.widget.TextView tvPulllightTime;
    public final android.widget.TextView tvPulllightWay;
    public final android.widget.TextView tvPushlightTime;
    public final android.widget.TextView tvPushlightWay;
    public final android.widget.TextView tvShelfNo;
    public final android.widget.TextView tvTagcount;
    public final android.widget.TextView tvUnbind;

    /**
     * ItemDividerTagHeaderBindingImpl passes 0 for _localFieldCount, as it observes no fields; the
     * views must arrive in exactly this parameter order, since each is stored in the field of the
     * same name.
     */
    protected ItemDividerTagHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout llDeviceName
        , android.widget.LinearLayout llOptionDesk
        , android.widget.LinearLayout llPulllight
        , android.widget.LinearLayout llPulllightTime
        , android.widget.LinearLayout llPulllightWay
        , android.widget.LinearLayout llPushlight
        , android.widget.LinearLayout llPushlightTime
        , android.widget.LinearLayout llPushlightWay
        , android.widget.TextView tvCheck
        , android.widget.TextView tvCheckall
        , android.widget.TextView tvDelliverStatus
        , android.widget.TextView tvDeviceCode
        , android.widget.TextView tvDeviceName
        , android.widget.TextView tvDevicestate
        , android.widget.TextView tvElectricquantity
        , android.widget.TextView tvId
        , android.widget.TextView tvOptionDesk
        , android.widget.TextView tvPickStatus
        , android.widget.TextView tvPulllightTime
        , android.widget.TextView tvPulllightWay
        , android.widget.TextView tvPushlightTime
        , android.widget.TextView tvPushlightWay
        , android.widget.TextView tvShelfNo
        , android.widget.TextView tvTagcount
        , android.widget.TextView tvUnbind
    ) {
        // The superclass constructor must run first, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llDeviceName = llDeviceName;
        this.llOptionDesk = llOptionDesk;
        this.llPulllight = llPulllight;
        this.llPulllightTime = llPulllightTime;
        this.llPulllightWay = llPulllightWay;
        this.llPushlight = llPushlight;
        this.llPushlightTime = llPushlightTime;
        this.llPushlightWay = llPushlightWay;
        this.tvCheck = tvCheck;
        this.tvCheckall = tvCheckall;
        this.tvDelliverStatus = tvDelliverStatus;
        this.tvDeviceCode = tvDeviceCode;
        this.tvDeviceName = tvDeviceName;
        this.tvDevicestate = tvDevicestate;
        this.tvElectricquantity = tvElectricquantity;
        this.tvId = tvId;
        this.tvOptionDesk = tvOptionDesk;
        this.tvPickStatus = tvPickStatus;
        this.tvPulllightTime = tvPulllightTime;
        this.tvPulllightWay = tvPulllightWay;
        this.tvPushlightTime = tvPushlightTime;
        this.tvPushlightWay = tvPushlightWay;
        this.tvShelfNo = tvShelfNo;
        this.tvTagcount = tvTagcount;
        this.tvUnbind = tvUnbind;
    }

    /**
     * Inflates a new header layout under root, attached only when attachToRoot is true, with the
     * default binding component.
     */
    public static ItemDividerTagHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through as given; when attachToRoot is false root still supplies
     * layout parameters for the new view.
     */
    @Deprecated
    public static ItemDividerTagHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemDividerTagHeaderBinding>inflateInternal(inflater, R.layout.item_divider_tag_header, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the returned root view has no container layout parameters
     * until it is added to one.
     */
    public static ItemDividerTagHeaderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDividerTagHeaderBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemDividerTagHeaderBinding>inflateInternal(inflater, R.layout.item_divider_tag_header, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_divider_tag_header instead of inflating a
     * new one.
     */
    public static ItemDividerTagHeaderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDividerTagHeaderBinding bind(android.view.View view, Object component) {
        // The layout id R.layout.item_divider_tag_header tells ViewDataBinding which binding type
        // to build for the given view.
        return (ItemDividerTagHeaderBinding)androidx.databinding.ViewDataBinding.<ItemDividerTagHeaderBinding>bind(component, view, R.layout.item_divider_tag_header);}
}
