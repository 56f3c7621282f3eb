/*
 * Holds a NetworkDetectionView, a RecyclerView and two TextViews from the
 * activity_network_detection layout in final fields. Static inflate and bind entry points create
 * or attach the binding through the default DataBindingComponent.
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
import com.brirafen.admin.widget.NetworkDetectionView;

public abstract class ActivityNetworkDetectionBinding extends ViewDataBinding {
  public final NetworkDetectionView networkView;

  public final RecyclerView recyclerView;

  public final TextView tvDelayTime;

  public final TextView tvPacketLossRate;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
   * binding tracks; the implementing class passes 0.
   */
  protected ActivityNetworkDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkDetectionView networkView, RecyclerView recyclerView, TextView tvDelayTime, TextView tvPacketLossRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.tvDelayTime = tvDelayTime;
    this.tvPacketLossRate = tvPacketLossRate;
  }

  public static ActivityNetworkDetectionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityNetworkDetectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_network_detection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNetworkDetectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNetworkDetectionBinding bind(View view) {
    // Binds a view already inflated from activity_network_detection; the layout id tells
    // DataBindingUtil which binding to build.
    return (ActivityNetworkDetectionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_network_detection);
  }
}
