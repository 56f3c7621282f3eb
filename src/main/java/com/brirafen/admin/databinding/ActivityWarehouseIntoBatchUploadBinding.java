/*
 * Typed access to the fourteen views of R.layout.activity_warehouse_into_batch_upload, created by
 * inflating the layout or by binding a view already inflated from it. Every static factory reaches
 * ViewDataBinding.inflateInternal or the inherited bind with that layout id, defaulting the
 * component to DataBindingUtil.getDefaultComponent(). ActivityWarehouseIntoBatchUploadBindingImpl
 * resolves the views and passes them to the protected constructor, which sets each final field
 * once. The fields cover three widget kinds besides plain layouts: TextViews, a CardView and an
 * app-specific SpannalEdittext.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.textwatch.SpannalEdittext;

public abstract class ActivityWarehouseIntoBatchUploadBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final LinearLayout llMessageMode;

  /**
   * Despite its ll prefix, this field is typed CardView, so LinearLayout-specific calls are not
   * available on it without a cast that would fail.
   */
  @NonNull
  public final CardView llUpload;

  @NonNull
  public final RelativeLayout rlMessageNoticeMethod;

  @NonNull
  public final RelativeLayout rlMessageSMSModel;

  @NonNull
  public final RelativeLayout rlMessageSendTime;

  @NonNull
  public final RelativeLayout rlMessageVoiceModel;

  /**
   * SpannalEdittext is a class from this app's com.brirafen.admin.widget.textwatch package, not a
   * framework widget.
   */
  @NonNull
  public final SpannalEdittext tvMessageModeByText;

  @NonNull
  public final TextView tvMessageNoticeType;

  @NonNull
  public final TextView tvMessageNoticeTypeHint;

  @NonNull
  public final TextView tvMessageSMSModel;

  @NonNull
  public final TextView tvMessageSendTime;

  @NonNull
  public final TextView tvMessageSendTimeHint;

  @NonNull
  public final TextView tvMessageVoiceModel;

  /**
   * Parameters follow alphabetical field order. _localFieldCount is 0 from the subclass, so no
   * observable slots are allocated.
   */
  protected ActivityWarehouseIntoBatchUploadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnUpload, LinearLayout llMessageMode, CardView llUpload,
      RelativeLayout rlMessageNoticeMethod, RelativeLayout rlMessageSMSModel,
      RelativeLayout rlMessageSendTime, RelativeLayout rlMessageVoiceModel,
      SpannalEdittext tvMessageModeByText, TextView tvMessageNoticeType,
      TextView tvMessageNoticeTypeHint, TextView tvMessageSMSModel, TextView tvMessageSendTime,
      TextView tvMessageSendTimeHint, TextView tvMessageVoiceModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpload = btnUpload;
    this.llMessageMode = llMessageMode;
    this.llUpload = llUpload;
    this.rlMessageNoticeMethod = rlMessageNoticeMethod;
    this.rlMessageSMSModel = rlMessageSMSModel;
    this.rlMessageSendTime = rlMessageSendTime;
    this.rlMessageVoiceModel = rlMessageVoiceModel;
    this.tvMessageModeByText = tvMessageModeByText;
    this.tvMessageNoticeType = tvMessageNoticeType;
    this.tvMessageNoticeTypeHint = tvMessageNoticeTypeHint;
    this.tvMessageSMSModel = tvMessageSMSModel;
    this.tvMessageSendTime = tvMessageSendTime;
    this.tvMessageSendTimeHint = tvMessageSendTimeHint;
    this.tvMessageVoiceModel = tvMessageVoiceModel;
  }

  @NonNull
  public static ActivityWarehouseIntoBatchUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseIntoBatchUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the returned
    // root.
    return ViewDataBinding.<ActivityWarehouseIntoBatchUploadBinding>inflateInternal(inflater, R.layout.activity_warehouse_into_batch_upload, null, false, component);
  }

  @NonNull
  public static ActivityWarehouseIntoBatchUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot unchanged and supplies only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseIntoBatchUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, its layout parameters are applied to the inflated root; attachToRoot
    // true also adds the tree to root.
    return ViewDataBinding.<ActivityWarehouseIntoBatchUploadBinding>inflateInternal(inflater, R.layout.activity_warehouse_into_batch_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarehouseIntoBatchUploadBinding bind(@NonNull View view) {
    // Default-component form of bind, for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseIntoBatchUploadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class is produced for the view, so the view must come
    // from activity_warehouse_into_batch_upload for the cast to hold.
    return (ActivityWarehouseIntoBatchUploadBinding)bind(component, view, R.layout.activity_warehouse_into_batch_upload);
  }
}
