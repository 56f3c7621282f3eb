/*
 * Holds the views of one item_logistics_exception row, the ImageView ivCompanyLogo and ten
 * TextViews, together with the LogisticExceptionOrder the row shows. getViewModel returns the
 * stored order, while setViewModel is left to ItemLogisticsExceptionBindingImpl, which copies the
 * order's fields into the views on the next binding pass. Static inflate overloads create the
 * layout and bind wraps an existing view, with the shorter overloads supplying
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.LogisticExceptionOrder;

public abstract class ItemLogisticsExceptionBinding extends ViewDataBinding {

    // bindings
    public final android.widget.ImageView ivCompanyLogo;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvExpressNo;
    /**
     * The Label views are found by id only and get no bound text, while their paired value views
     * are filled from the view model.
     */
    public final android.widget.TextView tvExpressNoLabel;
    public final android.widget.TextView tvInTime;
    public final android.widget.TextView tvInTimeLabel;
    public final android.widget.TextView tvMsgStatus;
    public final android.widget.TextView tvPhoneNumber;
    public final android.widget.TextView tvPhoneNumberLabel;
    public final android.widget.TextView tvPickupCode;
    public final android.widget.TextView tvPickupCodeLabel;
    // variables
    protected LogisticExceptionOrder mViewModel;

    /**
     * The view order here is fixed by ItemLogisticsExceptionBindingImpl, which passes layout slots
     * 1, 2, 5, 9, 7, 11, 3, 4, 8, 6, 10 in this sequence.
     */
    protected ItemLogisticsExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCompanyLogo
        , android.widget.TextView tvCompanyName
        , android.widget.TextView tvExpressNo
        , android.widget.TextView tvExpressNoLabel
        , android.widget.TextView tvInTime
        , android.widget.TextView tvInTimeLabel
        , android.widget.TextView tvMsgStatus
        , android.widget.TextView tvPhoneNumber
        , android.widget.TextView tvPhoneNumberLabel
        , android.widget.TextView tvPickupCode
        , android.widget.TextView tvPickupCodeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCompanyLogo = ivCompanyLogo;
        this.tvCompanyName = tvCompanyName;
        this.tvExpressNo = tvExpressNo;
        this.tvExpressNoLabel = tvExpressNoLabel;
        this.tvInTime = tvInTime;
        this.tvInTimeLabel = tvInTimeLabel;
        this.tvMsgStatus = tvMsgStatus;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPhoneNumberLabel = tvPhoneNumberLabel;
        this.tvPickupCode = tvPickupCode;
        this.tvPickupCodeLabel = tvPickupCodeLabel;
    }
    /**
     * Implementations store the order in mViewModel and schedule a rebind; a null order is
     * accepted and leaves the bound texts null.
     */
    public abstract void setViewModel(LogisticExceptionOrder viewModel);
    /**
     * Returns the last order passed to setViewModel, or null before any was set.
     */
    public LogisticExceptionOrder getViewModel() {
        return mViewModel;
    }

    public static ItemLogisticsExceptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLogisticsExceptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemLogisticsExceptionBinding>inflateInternal(inflater, R.layout.item_logistics_exception, root, attachToRoot, component);
    }
    public static ItemLogisticsExceptionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLogisticsExceptionBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemLogisticsExceptionBinding>inflateInternal(inflater, R.layout.item_logistics_exception, null, false, component);
    }
    /**
     * Wraps a view already inflated from item_logistics_exception; the view model starts out null
     * until setViewModel is called.
     */
    public static ItemLogisticsExceptionBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLogisticsExceptionBinding bind(android.view.View view, Object component) {
        return (ItemLogisticsExceptionBinding)androidx.databinding.ViewDataBinding.<ItemLogisticsExceptionBinding>bind(component, view, R.layout.item_logistics_exception);}
}
