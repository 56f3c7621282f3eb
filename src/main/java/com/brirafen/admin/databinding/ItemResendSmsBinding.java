/*
 * Holds final references to the item_resend_sms layout's logo and edit images, phone-number row
 * and text views, plus the MessageBean it displays. The static inflate and bind methods create an
 * instance through the default DataBindingComponent, and a subclass supplies setViewModel.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.MessageBean;

public abstract class ItemResendSmsBinding extends ViewDataBinding {
  public final ImageView ivCompanyLogo;

  public final ImageView ivEditMobile;

  public final LinearLayout llPhoneNumber;

  public final TextView tvCompanyName;

  public final TextView tvDefault;

  public final TextView tvExpressNo;

  public final TextView tvExpressNoLabel;

  public final TextView tvInTime;

  public final TextView tvInTimeLabel;

  public final TextView tvMsgStatus;

  public final TextView tvPhoneNumber;

  public final TextView tvPhoneNumberLabel;

  public final TextView tvPickupCode;

  public final TextView tvPickupCodeLabel;

  public final TextView tvUsernamer;

  /**
   * This class never assigns the field itself; getViewModel returns whatever a subclass has
   * stored, or null if nothing has been stored.
   */
  @Bindable
  protected MessageBean mViewModel;

  /**
   * The view arguments come in alphabetical order of field name and are stored unchanged. A view
   * added to the layout must be slotted into this order.
   */
  protected ItemResendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCompanyLogo, ImageView ivEditMobile, LinearLayout llPhoneNumber, TextView tvCompanyName, TextView tvDefault, TextView tvExpressNo, TextView tvExpressNoLabel, TextView tvInTime, TextView tvInTimeLabel, TextView tvMsgStatus, TextView tvPhoneNumber, TextView tvPhoneNumberLabel, TextView tvPickupCode, TextView tvPickupCodeLabel, TextView tvUsernamer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivEditMobile = ivEditMobile;
    this.llPhoneNumber = llPhoneNumber;
    this.tvCompanyName = tvCompanyName;
    this.tvDefault = tvDefault;
    this.tvExpressNo = tvExpressNo;
    this.tvExpressNoLabel = tvExpressNoLabel;
    this.tvInTime = tvInTime;
    this.tvInTimeLabel = tvInTimeLabel;
    this.tvMsgStatus = tvMsgStatus;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvPickupCode = tvPickupCode;
    this.tvPickupCodeLabel = tvPickupCodeLabel;
    this.tvUsernamer = tvUsernamer;
  }

  public abstract void setViewModel(MessageBean viewModel);

  public MessageBean getViewModel() {
    return mViewModel;
  }

  public static ItemResendSmsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // row itself.
    return (ItemResendSmsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_resend_sms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemResendSmsBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root element are dropped,
    // which matters for rows placed in a list.
    return inflate(inflater, null, false);
  }

  public static ItemResendSmsBinding bind(View view) {
    // The view should be the root of an inflated item_resend_sms layout; the layout id tells the
    // default component which binding to create.
    return (ItemResendSmsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_resend_sms);
  }
}
