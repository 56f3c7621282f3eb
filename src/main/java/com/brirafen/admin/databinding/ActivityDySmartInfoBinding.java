/*
 * Exposes the views of the activity_dy_smart_info layout as typed final fields, and offers static
 * ways to get a binding for it, either by inflating the layout or by binding a root view that is
 * already inflated. The public bind and inflate overloads add DataBindingUtil's default component
 * and call the deprecated overloads. Those pass the layout id to the ViewDataBinding base class
 * and cast the result to this type. A concrete subclass finds and casts the views, then hands them
 * to the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityDySmartInfoBinding extends ViewDataBinding {
  /**
   * Root view of the layout. The subclass fills it from slot 0 of the mapped view array, not from
   * an entry in its id table.
   */
  public final ConstraintLayout constraintLayout;

  public final FrameLayout flContainer;

  public final ConstraintLayout layout;

  public final LinearLayout linear;

  public final ImageView problem;

  public final RecyclerView recyclerView;

  public final AppCompatButton scanDropBox;

  public final Spinner spNullbox;

  /**
   * The views arrive already found and cast by the subclass. _localFieldCount is the number of
   * observed fields and goes straight to the base class.
   */
  protected ActivityDySmartInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, FrameLayout flContainer, ConstraintLayout layout,
      LinearLayout linear, ImageView problem, RecyclerView recyclerView,
      AppCompatButton scanDropBox, Spinner spNullbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.flContainer = flContainer;
    this.layout = layout;
    this.linear = linear;
    this.problem = problem;
    this.recyclerView = recyclerView;
    this.scanDropBox = scanDropBox;
    this.spNullbox = spNullbox;
  }

  public static ActivityDySmartInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDySmartInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  public static ActivityDySmartInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDySmartInfoBinding bind(View view, Object component) {
    return (ActivityDySmartInfoBinding)bind(component, view, R.layout.activity_dy_smart_info);
  }

  @Deprecated
  public static ActivityDySmartInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityDySmartInfoBinding)inflateInternal(inflater, R.layout.activity_dy_smart_info, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDySmartInfoBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityDySmartInfoBinding)inflateInternal(inflater, R.layout.activity_dy_smart_info, null, false, component);
  }
}
