/*
 * Holds the content frame, back icon, two right-hand icons, title layout, and right and title text
 * views of the layout_base_title_activity layout, so code can reach them by field. The static
 * inflate and bind methods create an instance through the default DataBindingComponent.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class LayoutBaseTitleActivityBinding extends ViewDataBinding {
  public final FrameLayout fullBaseContent;

  public final ImageView ivBack;

  public final ImageView ivRight;

  public final ImageView ivRight1;

  public final RelativeLayout rlTitleLayout2;

  public final TextView tvRight;

  public final TextView tvTitle;

  /**
   * The seven views are stored as passed; _localFieldCount goes to ViewDataBinding as the number
   * of observable fields to watch.
   */
  protected LayoutBaseTitleActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fullBaseContent, ImageView ivBack, ImageView ivRight, ImageView ivRight1, RelativeLayout rlTitleLayout2, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullBaseContent = fullBaseContent;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.rlTitleLayout2 = rlTitleLayout2;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  public static LayoutBaseTitleActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view.
    return (LayoutBaseTitleActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_base_title_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBaseTitleActivityBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  public static LayoutBaseTitleActivityBinding bind(View view) {
    // The view should be the root of an inflated layout_base_title_activity layout.
    return (LayoutBaseTitleActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_base_title_activity);
  }
}
