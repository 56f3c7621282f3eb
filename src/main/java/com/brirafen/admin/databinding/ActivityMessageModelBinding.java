/*
 * Exposes the views of R.layout.activity_message_model: six RelativeLayout rows, a ToggleButton
 * from the app's widget package and five text views. Instances are built only through inflate or
 * bind, which forward the layout id and the default component to the data-binding runtime. The
 * runtime creates a concrete subclass that passes these views to the protected constructor, so
 * every final field is set once and never changes.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public abstract class ActivityMessageModelBinding extends ViewDataBinding {
  public final RelativeLayout rlDelayPickupConditionSetting;

  public final RelativeLayout rlDelayPickupEnable;

  public final RelativeLayout rlMessageNoticeMethod;

  public final RelativeLayout rlMessageSMSModel;

  public final RelativeLayout rlMessageSendTime;

  public final RelativeLayout rlMessageVoiceModel;

  /**
   * This is the app's own ToggleButton from its widget package, not android.widget.ToggleButton,
   * as the import shows.
   */
  public final ToggleButton tbDelayPickupEnable;

  public final TextView tvDelayPickupCondition;

  public final TextView tvMessageNoticeType;

  public final TextView tvMessageSMSModel;

  public final TextView tvMessageSendTime;

  public final TextView tvMessageVoiceModel;

  /**
   * The parameter order is fixed: any caller must pass the twelve views in exactly this order,
   * since several share a type and a swap would still compile.
   */
  protected ActivityMessageModelBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlDelayPickupConditionSetting, RelativeLayout rlDelayPickupEnable, RelativeLayout rlMessageNoticeMethod, RelativeLayout rlMessageSMSModel, RelativeLayout rlMessageSendTime, RelativeLayout rlMessageVoiceModel, ToggleButton tbDelayPickupEnable, TextView tvDelayPickupCondition, TextView tvMessageNoticeType, TextView tvMessageSMSModel, TextView tvMessageSendTime, TextView tvMessageVoiceModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDelayPickupConditionSetting = rlDelayPickupConditionSetting;
    this.rlDelayPickupEnable = rlDelayPickupEnable;
    this.rlMessageNoticeMethod = rlMessageNoticeMethod;
    this.rlMessageSMSModel = rlMessageSMSModel;
    this.rlMessageSendTime = rlMessageSendTime;
    this.rlMessageVoiceModel = rlMessageVoiceModel;
    this.tbDelayPickupEnable = tbDelayPickupEnable;
    this.tvDelayPickupCondition = tvDelayPickupCondition;
    this.tvMessageNoticeType = tvMessageNoticeType;
    this.tvMessageSMSModel = tvMessageSMSModel;
    this.tvMessageSendTime = tvMessageSendTime;
    this.tvMessageVoiceModel = tvMessageVoiceModel;
  }

  public static ActivityMessageModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMessageModelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_model, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageModelBinding inflate(LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static ActivityMessageModelBinding bind(View view) {
    return (ActivityMessageModelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_model);
  }
}
