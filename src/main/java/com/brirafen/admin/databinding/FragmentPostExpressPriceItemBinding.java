/*
 * Holds the four views of the fragment_post_express_price_item layout: an ImageView, a
 * LinearLayout, a RecyclerView and a SmartRefreshLayout. Static inflate and bind methods create
 * the binding through the data binding library.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPostExpressPriceItemBinding extends ViewDataBinding {
  public final ImageView ivPriceTag;

  public final LinearLayout llAddPrice;

  public final RecyclerView recyclerViewPrice;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores each view argument once in a final field; the subclass supplies slots 1 to 4 in this
   * parameter order and passes 0 observed fields.
   */
  protected FragmentPostExpressPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPriceTag, LinearLayout llAddPrice, RecyclerView recyclerViewPrice, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPriceTag = ivPriceTag;
    this.llAddPrice = llAddPrice;
    this.recyclerViewPrice = recyclerViewPrice;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentPostExpressPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The cast relies on the library returning this layout's binding for
    // R.layout.fragment_post_express_price_item.
    return (FragmentPostExpressPriceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_express_price_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns an unattached root; the caller adds it to a parent.
   */
  public static FragmentPostExpressPriceItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps an already inflated fragment_post_express_price_item view instead of inflating again.
   */
  public static FragmentPostExpressPriceItemBinding bind(View view) {
    return (FragmentPostExpressPriceItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_post_express_price_item);
  }
}
