/*
 * Holds the views of the fragment_retention_list layout: three FrameLayouts, four ImageViews, two
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout, four TextViews and a ViewStub wrapped in a
 * ViewStubProxy. Each view reaches code through a final field set once in the constructor. Static
 * inflate and bind methods build the binding from the layout id or an existing view, and the
 * stub's content gets its own binding only after it is inflated.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRetentionListBinding extends ViewDataBinding {
  /**
   * The fl_, iv_ and tv_ fields come in parallel sets (company, date, device); the subclass fills
   * them from slots 1 to 15 in this declared order.
   */
  public final FrameLayout flCompanySelect;

  public final FrameLayout flDateSelect;

  public final FrameLayout flDeviceSelect;

  public final ImageView ivAll;

  public final ImageView ivDateArrow;

  public final ImageView ivDeviceArrow;

  public final ImageView ivExpressCompanyArrow;

  public final LinearLayout llBottom;

  public final LinearLayout llCheckAll;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvDataSelect;

  public final TextView tvDeviceSelect;

  public final TextView tvExpressCompany;

  public final TextView tvOneKeyOut;

  /**
   * Holds the ViewStub from slot 16; its inflated content is reached through
   * viewStub.getBinding(), which is null until the stub is inflated.
   */
  public final ViewStubProxy viewStub;

  /**
   * Sixteen view arguments are assigned in order; the subclass passes 0 observed fields, so the
   * binding watches nothing for changes.
   */
  protected FragmentRetentionListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCompanySelect, FrameLayout flDateSelect, FrameLayout flDeviceSelect, ImageView ivAll, ImageView ivDateArrow, ImageView ivDeviceArrow, ImageView ivExpressCompanyArrow, LinearLayout llBottom, LinearLayout llCheckAll, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvDataSelect, TextView tvDeviceSelect, TextView tvExpressCompany, TextView tvOneKeyOut, ViewStubProxy viewStub) {
    // The base class must be set up first because it keeps the root view that rebind scheduling
    // uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.flCompanySelect = flCompanySelect;
    this.flDateSelect = flDateSelect;
    this.flDeviceSelect = flDeviceSelect;
    this.ivAll = ivAll;
    this.ivDateArrow = ivDateArrow;
    this.ivDeviceArrow = ivDeviceArrow;
    this.ivExpressCompanyArrow = ivExpressCompanyArrow;
    this.llBottom = llBottom;
    this.llCheckAll = llCheckAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDataSelect = tvDataSelect;
    this.tvDeviceSelect = tvDeviceSelect;
    this.tvExpressCompany = tvExpressCompany;
    this.tvOneKeyOut = tvOneKeyOut;
    this.viewStub = viewStub;
  }

  /**
   * Inflates fragment_retention_list with the default component; with attachToRoot true the view
   * is added to root, otherwise root only provides layout params.
   */
  public static FragmentRetentionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (FragmentRetentionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_retention_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortcut for a detached inflate with no parent; the caller adds the root to a container.
   */
  public static FragmentRetentionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view that already came from fragment_retention_list; the layout id picks the binding
   * class.
   */
  public static FragmentRetentionListBinding bind(View view) {
    return (FragmentRetentionListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_retention_list);
  }
}
