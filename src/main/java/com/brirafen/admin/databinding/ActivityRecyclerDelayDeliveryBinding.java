/*
 * Declares typed references to the views of the activity_recycler_delay_delivery layout and a
 * RecycleDelayDeliveryViewModel slot, plus static factories that either bind an already inflated
 * view or inflate the layout. Each non-deprecated factory fills in DataBindingUtil's default
 * component and forwards to a deprecated overload that takes a component explicitly. Those
 * overloads call ViewDataBinding to do the work and cast the result. The view model is read
 * through getViewModel, while writing it is left to the abstract setViewModel, whose subclass also
 * schedules the rebind.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle.RecycleDelayDeliveryViewModel;

public abstract class ActivityRecyclerDelayDeliveryBinding extends ViewDataBinding {
    public final TextView btnRecycle;
    public final View cardView;
    public final RecyclerView recyclerView;
    /**
     * Null until a view model is set; the subclass's setViewModel assigns it.
     */
    protected RecycleDelayDeliveryViewModel mViewModel;
    public final TextView tvFailCount;
    public final TextView tvFailCountName;
    public final TextView tvWaitCount;
    public final TextView tvWaitCountName;

    
    /**
     * Receives views already resolved from the layout; _localFieldCount tells ViewDataBinding how
     * many observable sources the subclass can register.
     */
    protected ActivityRecyclerDelayDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRecycle, View cardView, RecyclerView recyclerView, TextView tvFailCount, TextView tvFailCountName, TextView tvWaitCount, TextView tvWaitCountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecycle = btnRecycle;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.tvFailCount = tvFailCount;
        this.tvFailCountName = tvFailCountName;
        this.tvWaitCount = tvWaitCount;
        this.tvWaitCountName = tvWaitCountName;
    }

    public static ActivityRecyclerDelayDeliveryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclerDelayDeliveryBinding bind(View view, Object component) {
        return (ActivityRecyclerDelayDeliveryBinding) ViewDataBinding.bind(component, view, R.layout.activity_recycler_delay_delivery);
    }

    public static ActivityRecyclerDelayDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * view hierarchy itself.
     */
    public static ActivityRecyclerDelayDeliveryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclerDelayDeliveryBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityRecyclerDelayDeliveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycler_delay_delivery, null, false, component);
    }

    @Deprecated
    public static ActivityRecyclerDelayDeliveryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityRecyclerDelayDeliveryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_recycler_delay_delivery, root, attachToRoot, component);
    }

    public RecycleDelayDeliveryViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(RecycleDelayDeliveryViewModel viewModel);
}
