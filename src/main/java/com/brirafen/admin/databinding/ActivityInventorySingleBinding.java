/*
 * Holds the single-item inventory layout's card, container frame, ViewFinderView and two images as
 * final fields set by the protected constructor. The static inflate overloads create the layout
 * through the data binding library with the default component. bind wraps a view already inflated
 * from that layout, and every result is cast to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.ViewFinderView;

public abstract class ActivityInventorySingleBinding extends ViewDataBinding {
  public final CardView cdPrentView;

  public final FrameLayout container;

  public final ViewFinderView finderView;

  public final ImageView ivPda;

  public final ImageView ivPull;

  protected ActivityInventorySingleBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cdPrentView, FrameLayout container, ViewFinderView finderView, ImageView ivPda, ImageView ivPull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdPrentView = cdPrentView;
    this.container = container;
    this.finderView = finderView;
    this.ivPda = ivPda;
    this.ivPull = ivPull;
  }

  public static ActivityInventorySingleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityInventorySingleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inventory_single, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment, so the caller has to add the root view to a
   * hierarchy itself.
   */
  public static ActivityInventorySingleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInventorySingleBinding bind(View view) {
    return (ActivityInventorySingleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inventory_single);
  }
}
