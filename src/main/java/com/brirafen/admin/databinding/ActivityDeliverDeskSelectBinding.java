/*
 * Holds typed references to the views of the activity_deliver_desk_select layout, and offers
 * static factories that inflate that layout or attach to a view already inflated from it. The two
 * inflate overloads without a component fill in DataBindingUtil's default, then reach
 * inflateInternal through the deprecated overloads with R.layout.activity_deliver_desk_select. A
 * concrete subclass resolves each view and passes it to the protected constructor, which assigns
 * every public final field exactly once. Screens read and update widgets such as btnOpenBox or the
 * count TextViews through these fields.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeliverDeskSelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOpenBox;

  @NonNull
  public final ConstraintLayout clDeskInfo;

  @NonNull
  public final TextView fragmentPackageOpenTishi;

  /**
   * Declared as a plain View, so only View methods are available unless the caller casts it.
   */
  @NonNull
  public final View fragmentPackageViewOne;

  @NonNull
  public final TextView fragmentPackageViewOneInfo;

  /**
   * Also a plain View, unlike its neighbouring Info fields, which are TextViews.
   */
  @NonNull
  public final View fragmentPackageViewThree;

  @NonNull
  public final TextView fragmentPackageViewThreeInfo;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvBigZhu;

  @NonNull
  public final TextView tvBigZhuInfo;

  @NonNull
  public final TextView tvDeskBigNumInfo;

  @NonNull
  public final TextView tvDeskMidNumInfo;

  @NonNull
  public final TextView tvDeskSmallNumInfo;

  @NonNull
  public final TextView tvDeskSuperBigNumInfo;

  @NonNull
  public final TextView tvDeskSuperSmallNumInfo;

  @NonNull
  public final TextView tvFugui;

  @NonNull
  public final TextView tvFuguiSum;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvMidZhu;

  @NonNull
  public final TextView tvMidZhuInfo;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSmallZhu;

  @NonNull
  public final TextView tvSmallZhuInfo;

  @NonNull
  public final TextView tvSuperBig;

  @NonNull
  public final TextView tvSuperSmall;

  @NonNull
  public final TextView tvSuperSmallZhu;

  @NonNull
  public final TextView tvSuperSmallZhuInfo;

  @NonNull
  public final TextView tvSupperBigZhu;

  @NonNull
  public final TextView tvSupperBigZhuInfo;

  @NonNull
  public final TextView tvTotalDeskInfo;

  @NonNull
  public final TextView tvTotalboxNumInfo;

  @NonNull
  public final TextView tvZhugui;

  /**
   * Plain View, distinct from tvDeskSuperBigNumInfo, which is a TextView.
   */
  @NonNull
  public final View viewDeskSuperBigNumInfo;

  /**
   * Plain View, paired with the TextView tvDeskSuperSmallNumInfo.
   */
  @NonNull
  public final View viewDeskSuperSmallNumInfo;

  /**
   * Arguments follow field declaration order. Many are TextViews, so a subclass that passes two of
   * them in swapped positions still compiles but shows the wrong widget. _localFieldCount sets how
   * many observable fields the base class tracks.
   */
  protected ActivityDeliverDeskSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOpenBox, ConstraintLayout clDeskInfo,
      TextView fragmentPackageOpenTishi, View fragmentPackageViewOne,
      TextView fragmentPackageViewOneInfo, View fragmentPackageViewThree,
      TextView fragmentPackageViewThreeInfo, TextView tvBig, TextView tvBigZhu,
      TextView tvBigZhuInfo, TextView tvDeskBigNumInfo, TextView tvDeskMidNumInfo,
      TextView tvDeskSmallNumInfo, TextView tvDeskSuperBigNumInfo,
      TextView tvDeskSuperSmallNumInfo, TextView tvFugui, TextView tvFuguiSum, TextView tvMid,
      TextView tvMidZhu, TextView tvMidZhuInfo, TextView tvSmall, TextView tvSmallZhu,
      TextView tvSmallZhuInfo, TextView tvSuperBig, TextView tvSuperSmall,
      TextView tvSuperSmallZhu, TextView tvSuperSmallZhuInfo, TextView tvSupperBigZhu,
      TextView tvSupperBigZhuInfo, TextView tvTotalDeskInfo, TextView tvTotalboxNumInfo,
      TextView tvZhugui, View viewDeskSuperBigNumInfo, View viewDeskSuperSmallNumInfo) {
    // Base setup receives the component and root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpenBox = btnOpenBox;
    this.clDeskInfo = clDeskInfo;
    this.fragmentPackageOpenTishi = fragmentPackageOpenTishi;
    this.fragmentPackageViewOne = fragmentPackageViewOne;
    this.fragmentPackageViewOneInfo = fragmentPackageViewOneInfo;
    this.fragmentPackageViewThree = fragmentPackageViewThree;
    this.fragmentPackageViewThreeInfo = fragmentPackageViewThreeInfo;
    this.tvBig = tvBig;
    this.tvBigZhu = tvBigZhu;
    this.tvBigZhuInfo = tvBigZhuInfo;
    this.tvDeskBigNumInfo = tvDeskBigNumInfo;
    this.tvDeskMidNumInfo = tvDeskMidNumInfo;
    this.tvDeskSmallNumInfo = tvDeskSmallNumInfo;
    this.tvDeskSuperBigNumInfo = tvDeskSuperBigNumInfo;
    this.tvDeskSuperSmallNumInfo = tvDeskSuperSmallNumInfo;
    this.tvFugui = tvFugui;
    this.tvFuguiSum = tvFuguiSum;
    this.tvMid = tvMid;
    this.tvMidZhu = tvMidZhu;
    this.tvMidZhuInfo = tvMidZhuInfo;
    this.tvSmall = tvSmall;
    this.tvSmallZhu = tvSmallZhu;
    this.tvSmallZhuInfo = tvSmallZhuInfo;
    this.tvSuperBig = tvSuperBig;
    this.tvSuperSmall = tvSuperSmall;
    this.tvSuperSmallZhu = tvSuperSmallZhu;
    this.tvSuperSmallZhuInfo = tvSuperSmallZhuInfo;
    this.tvSupperBigZhu = tvSupperBigZhu;
    this.tvSupperBigZhuInfo = tvSupperBigZhuInfo;
    this.tvTotalDeskInfo = tvTotalDeskInfo;
    this.tvTotalboxNumInfo = tvTotalboxNumInfo;
    this.tvZhugui = tvZhugui;
    this.viewDeskSuperBigNumInfo = viewDeskSuperBigNumInfo;
    this.viewDeskSuperSmallNumInfo = viewDeskSuperSmallNumInfo;
  }

  /**
   * Uses the default component. Passing a parent with attachToRoot false gives the root the
   * parent's layout params without adding it to the parent.
   */
  @NonNull
  public static ActivityDeliverDeskSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root has no parent layout params and must be added by
   * the caller.
   */
  @NonNull
  public static ActivityDeliverDeskSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path with a parent ends here. The layout id given to inflateInternal selects
   * activity_deliver_desk_select.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverDeskSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverDeskSelectBinding>inflateInternal(inflater, R.layout.activity_deliver_desk_select, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverDeskSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverDeskSelectBinding>inflateInternal(inflater, R.layout.activity_deliver_desk_select, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from this layout, using the default component.
   */
  public static ActivityDeliverDeskSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliverDeskSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper returns a plain ViewDataBinding. The cast depends on the view having come
    // from activity_deliver_desk_select.
    return (ActivityDeliverDeskSelectBinding)bind(component, view, R.layout.activity_deliver_desk_select);
  }
}
