/*
 * Gives typed access to nine views of the activity_my_wallet layout: two RelativeLayouts, an
 * ImageView and six TextViews, each final and assigned once in the constructor. Static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind attaches to an
 * existing view. All of them use the default DataBindingComponent and cast the result to this
 * type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  public final RelativeLayout myWalletOutMoney;

  public final RelativeLayout myWalletRecharge;

  public final TextView myWalletSmsPrice;

  public final ImageView tvBack;

  public final TextView tvDetailed;

  public final TextView tvRemainProfit;

  public final TextView tvRemainRecharge;

  public final TextView tvRemainSum;

  public final TextView tvVoicePrice;

  /**
   * Parameters follow the field order, and the implementing class passes its bindings array slots
   * in that same order, so reordering parameters here means reordering the casts there.
   */
  protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout myWalletOutMoney, RelativeLayout myWalletRecharge, TextView myWalletSmsPrice, ImageView tvBack, TextView tvDetailed, TextView tvRemainProfit, TextView tvRemainRecharge, TextView tvRemainSum, TextView tvVoicePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myWalletOutMoney = myWalletOutMoney;
    this.myWalletRecharge = myWalletRecharge;
    this.myWalletSmsPrice = myWalletSmsPrice;
    this.tvBack = tvBack;
    this.tvDetailed = tvDetailed;
    this.tvRemainProfit = tvRemainProfit;
    this.tvRemainRecharge = tvRemainRecharge;
    this.tvRemainSum = tvRemainSum;
    this.tvVoicePrice = tvVoicePrice;
  }

  /**
   * Casts the ViewDataBinding returned for activity_my_wallet to this type.
   */
  public static ActivityMyWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMyWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyWalletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyWalletBinding bind(View view) {
    return (ActivityMyWalletBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_wallet);
  }
}
